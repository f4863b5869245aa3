/*
 * Screen for editing one product: onCreate wires a RecyclerView to an adapter that is given three
 * lists, then getData fetches the product and fills those lists and the price text. The adapter
 * reports edits back through its sparseArray, myScale and name fields and through the checkbox
 * listener, which sets isCheck1 and isRecommend. btn validates the edited values against the price
 * range and sends them in one update call, while btn2 asks for confirmation and then deletes the
 * product. Both actions rely on productId from getData, and a successful action finishes the
 * screen.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.UIAlertView;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.ProductManageDetailAdapter;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.entity.Specifications;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductManageDetailActivity extends BaseActivity{

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.btn2)
    TextView btn2;
    @Bind(R.id.btn)
    TextView btn;
    @Bind(R.id.price)
    TextView price;

    /**
     * getData clears and refills these same list objects and then notifies the adapter, so they
     * are never reassigned after the adapter is built.
     */
    private List<Specifications> list;
    private List<String> scale;
    private List<Integer> integers;
    private ProductManageDetailAdapter adapter;
    private Product product;
    private int productId;
    private String name;
    private int type;
    /**
     * status and isRecommend stay null unless set, and null is passed as-is to the update call;
     * only the check2 checkbox sets isRecommend.
     */
    private Integer status = null;
    private Integer isRecommend = null;
    /**
     * startPrice and endPrice bound the allowed values; while either is null, checkPrice skips the
     * range test.
     */
    private Double startPrice;
    private Double endPrice;
    private boolean isCheck1 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manage_detail);
        ButterKnife.bind(this);
        title_text.setText(getIntent().getStringExtra("name"));
        list = new ArrayList<>();
        scale = new ArrayList<>();
        integers = new ArrayList<>();
        // The checkbox listener is a field initialised when the activity is constructed, so it
        // already exists when it is passed here.
        adapter = new ProductManageDetailAdapter(list,scale,integers,onCheckedChangeListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(mContext).drawable(R.drawable.shape_divider).build());
        recyclerView.setAdapter(adapter);
        getData();
    }

    //获取数据
    private void getData(){
        // The product id comes from the "id" extra and defaults to -1 when absent; the member id
        // comes from BaseApp's current member.
        Call<ResultDO<Product>> call = HttpClient.getHttpService().getProductEdit(BaseApp.getInstance().getMember()
                .getId(),getIntent().getIntExtra("id",-1));
        call.enqueue(new Callback<ResultDO<Product>>() {
            @Override
            public void onResponse(Call<ResultDO<Product>> call, Response<ResultDO<Product>> response) {
                // Replies with no body, a non-zero code or a null result are ignored, as is any
                // reply that arrives after isFinish is set.
                if(response.body() != null && !isFinish){
                    if(response.body().getCode() == 0){
                        if(response.body().getResult() != null){
                            product = response.body().getResult();
                            list.clear();
                            list.addAll(product.getParamList());
                            scale.clear();
                            // scale holds two strings in fixed order, the scale value and then the
                            // product name; integers holds status and then isRecommend.
                            scale.add(String.valueOf(product.getScale()));
                            scale.add(product.getProductName());
                            integers.clear();
                            integers.add(product.getStatus());
                            integers.add(product.getIsRecommend());
                            adapter.notifyDataSetChanged();
                            productId = product.getProductId();
                            startPrice = product.getStartPrice();
                            endPrice = product.getEndPrice();
                            // For a range of 10.0 to 20.0 the text reads 商品价格设置在10.0到20.0区间之内!
                            price.setText(String.format("%s%s%s%s%s","商品价格设置在",String.valueOf(startPrice),"到",
                                    String.valueOf(endPrice),"区间之内!"));
                            // The delete button appears only when the product's status is 0, and
                            // it becomes visible in the same success path that sets productId; the
                            // submit button is shown once any product has loaded.
                            if(product.getStatus() == 0){
                                btn2.setVisibility(View.VISIBLE);
                            }else
                                btn2.setVisibility(View.GONE);
                            btn.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Product>> call, Throwable t) {

            }
        });
    }
    //提交修改
    @OnClick(R.id.btn)
    void btn(){
        String skuId = "";
        String stock = "";
        // When any edited value falls outside the range, the same range message is shown as a
        // toast and nothing is sent.
        if(!checkPrice())
        {
            ToastUtils.showToast(mContext,String.format("%s%s%s%s%s","商品价格设置在",String.valueOf(startPrice),"到",
                    String.valueOf(endPrice),"区间之内!"));
        }
        else {
            // Keys of adapter.sparseArray become the skuId list and its values become the stock
            // list. For entries {12: 5, 15: 8} the loop builds ",12,15" and ",5,8", and the
            // substrings below drop the leading comma to give "12,15" and "5,8".
            for (int i = 0; i < adapter.sparseArray.size(); i++) {
                int key = adapter.sparseArray.keyAt(i);
                skuId += "," + adapter.sparseArray.keyAt(i);
                stock += "," + adapter.sparseArray.get(key);
            }
            if(skuId.length() != 0)
                skuId = skuId.substring(1, skuId.length());
            if(stock.length() != 0)
                stock = stock.substring(1, stock.length());
            // With no edited entries both strings are empty, so the method returns without a
            // request or a message.
            if (skuId.length() == 0 || stock.length() == 0)
                return;
            String myScale = null;
            // The adapter's myScale and name are sent only when BaseApp's type is "3"; otherwise
            // both go as null.
            if(BaseApp.getInstance().getType().equals("3"))
                myScale = adapter.myScale;
            String name = null;
            if(BaseApp.getInstance().getType().equals("3"))
                name = adapter.name;
            // A checked check1 asks to flip the status, so 1 becomes 0 and 0 becomes 1; any other
            // status, or an unchecked check1, sends null.
            if(isCheck1){
                if(product.getStatus() == 1)    status = 0;
                else if(product.getStatus() == 0)   status = 1;
                else    status = null;
            }else
                status = null;
            Call<ResultDO> call = HttpClient.getHttpService().productTop(BaseApp.getInstance().getMember().getId(), name,
                    productId, skuId, stock, status, isRecommend, myScale);
            call.enqueue(new Callback<ResultDO>() {
                @Override
                public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                    // Only a code-0 reply closes the screen; other codes and failures leave it
                    // open with no message.
                    if (response.body() != null && !isFinish) {
                        if (response.body().getCode() == 0) {
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResultDO> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Checks every sparseArray value against the inclusive range: with 10.0 to 20.0, a value of
     * 20.0 passes and 20.5 fails. An empty array returns true.
     */
    private boolean checkPrice(){
        for(int i = 0;i < adapter.sparseArray.size();i++){
            int key = adapter.sparseArray.keyAt(i);
            Double value = Double.valueOf(adapter.sparseArray.get(key));
            if(startPrice != null && endPrice != null){
                if(value < startPrice || value > endPrice)
                    return false;
            }
        }
        return true;
    }

    //删除商品
    @OnClick(R.id.btn2)
    void btn2(){
        // The confirmation dialog names the product from the "name" extra; its left button cancels
        // and its right button confirms.
        final UIAlertView delDialog = new UIAlertView(mContext, "温馨提示", "是否删除" + getIntent().
                getStringExtra("name") + "商品", "取消", "确定");
        delDialog.show();
        delDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void doLeft() {
                delDialog.dismiss();
            }

            @Override
            public void doRight() {
                delDialog.dismiss();
                Call<ResultDO> call = HttpClient.getHttpService().AabDeletePro(productId);
                call.enqueue(new Callback<ResultDO>() {
                    @Override
                    public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                        if(response.body() != null && !isFinish){
                            // On success it shows a toast and finishes; a non-zero code shows the
                            // server's message and keeps the screen open.
                            if(response.body().getCode() == 0){
                                ToastUtils.showToast(mContext,"删除成功");
                                finish();
                            }else
                                ToastUtils.showToast(mContext,response.body().getMessage());

                        }
                    }

                    @Override
                    public void onFailure(Call<ResultDO> call, Throwable t) {

                    }
                });
            }
        });
    }

    //CheckBox监听
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checkboxes are told apart by view id: check1 only records its state, which btn
            // applies later, while check2 sets isRecommend to 1 or 0 directly. Other ids are
            // ignored.
            switch (buttonView.getId()){
                case R.id.check1:
                    isCheck1 = isChecked;
                    break;
                case R.id.check2:
                    if(isChecked)
                        isRecommend = 1;
                    else
                        isRecommend = 0;
                    break;
                default:break;

            }
        }
    };
}
