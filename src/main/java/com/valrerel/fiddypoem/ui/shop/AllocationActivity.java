/*
 * Builds a transfer order between two shops. The user picks a source shop and a destination shop,
 * adds products from the source shop, and submits them all in one request. Shops and products come
 * back through onActivityResult from child screens, which are started by the click listener handed
 * to AllocationAdapter. That adapter also shares the three SparseArrays. A title-bar toggle flips
 * the static isDelete flag, which turns the bottom button from submit into remove-checked-items.
 * list and sparseArray are put, removed and cleared together, so each product key also carries a
 * checked flag.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.AllocationAdapter;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllocationActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;

    @Bind(R.id.title_right_text)
    TextView title_right_text;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.btn)
    TextView btn;

    private LinearLayoutManager layoutManager;
    private AllocationAdapter adapter;
    /**
     * Key 0 holds the source shop, from request 2222, and key 1 holds the destination shop, from
     * request 3333. The submit needs both.
     */
    private SparseArray<Member> shopList;
    /**
     * Holds a checked-for-removal flag for each product key, using the same keys as list.
     */
    private SparseArray<Boolean> sparseArray;
    /**
     * Holds the products to transfer. SparseArray iterates them in ascending key order, which
     * fixes the order of every comma list sent to the server.
     */
    private SparseArray<Product> list;
    /**
     * Static, so the adapter can read it; each new screen starts out of delete mode.
     */
    public static boolean isDelete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocation);
        ButterKnife.bind(this);
        title_text.setText("调拨单管理");
        title_right_text.setText("删除");
        isDelete = false;
        shopList = new SparseArray<>();
        sparseArray = new SparseArray<>();
        list = new SparseArray<>();
        // The adapter receives these same SparseArray instances, so changes made here appear after
        // notifyDataSetChanged without passing the data again.
        adapter = new AllocationAdapter(mContext, list, shopList, onClickListener, sparseArray);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).drawable(R.drawable.shape_divider).build());
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.btn)
    void btn() {
        if (isDelete) {

            // Walks from the end so that removing an entry does not shift the indexes still to be
            // visited. The bound uses list.size(), which relies on sparseArray holding the same
            // keys as list.
            for (int i = list.size() - 1; i >= 0; i--) {
                int key = sparseArray.keyAt(i);
                if (sparseArray.get(key)) {
                    sparseArray.remove(key);
                    list.remove(key);
                }
            }

            adapter.notifyDataSetChanged();

        } else {

            // size() counts the keys present, so picking only the destination shop (key 1) still
            // gives 1 and stops here.
            if (shopList.size() < 2) {
                ToastUtils.showToast(mContext, "请选择门店");
                return;
            }
            if (list.size() == 0) {
                ToastUtils.showToast(mContext, "请添加产品");
                return;
            }


            // The source and destination ids are followed by four comma lists, all built from list
            // in the same key order, so the nth item of each list describes the same product.
            Call<ResultDO>
                    call =
                    HttpClient.getHttpService()
                            .ApAllotted(BaseApp.getInstance().getMember().getId(), shopList.get(0).getId(), shopList.get(1).getId(), getProductIds(), getParamIds(), getColorIds(), getNumArr());
            call.enqueue(new Callback<ResultDO>() {
                @Override
                public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                    if (response.body() == null || isFinish) {
                        return;
                    }

                    if (response.body().getCode() == 0) {
                        ToastUtils.showToast(mContext, "提交成功");
                        finish();
                    } else {
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResultDO> call, Throwable t) {

                }
            });
        }

    }

    /**
     * Joins product ids with commas in ascending key order. For example, ids 5 and 8 give 5,8, and
     * an empty list gives an empty string.
     */
    private String getProductIds() {
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            if (str.equals("")) {
                str = str + list.get(list.keyAt(i)).getProductId();
            } else {
                str = str + "," + list.get(list.keyAt(i)).getProductId();
            }
        }
        return str;
    }

    /**
     * Uses the same join as getProductIds, for paramId values; getColorIds and getNumArr do the
     * same for color ids and quantities.
     */
    private String getParamIds() {
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            if (str.equals("")) {
                str = str + list.get(list.keyAt(i)).getParamId();
            } else {
                str = str + "," + list.get(list.keyAt(i)).getParamId();
            }
        }
        return str;
    }

    private String getColorIds() {
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            if (str.equals("")) {
                str = str + list.get(list.keyAt(i)).getColorId();
            } else {
                str = str + "," + list.get(list.keyAt(i)).getColorId();
            }
        }
        return str;
    }

    private String getNumArr() {
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            if (str.equals("")) {
                str = str + list.get(list.keyAt(i)).getNum();
            } else {
                str = str + "," + list.get(list.keyAt(i)).getNum();
            }
        }
        return str;
    }

    /**
     * Handed to the adapter, so taps on item views land here. The head and foot rows pick the
     * source and destination shop, add_product picks a product, and check_btn toggles a row's
     * flag.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_head:

                    intent = new Intent(mContext, AllocationShopListActivity.class);
                    startActivityForResult(intent, 2222);
                    break;
                case R.id.item_foot:
                    intent = new Intent(mContext, AllocationShopListActivity.class);
                    startActivityForResult(intent, 3333);
                    break;
                case R.id.add_product:
                    // Products are chosen for the source shop, whose id is sent as the id extra,
                    // so a source shop must be picked first.
                    if (shopList.size() >= 1 && shopList.get(0) != null) {
                        intent = new Intent(mContext, AllocationProductActivity.class);
                        intent.putExtra("id", shopList.get(0).getId());
                        startActivityForResult(intent, 1111);
                    } else {
                        ToastUtils.showToast(mContext, "请先选择门店");
                    }
                    break;
                case R.id.check_btn:
                    // The view's tag holds the row's key into sparseArray; the flag is flipped and
                    // the list redrawn.
                    int position = (int) v.getTag();

                    sparseArray.put(position, !sparseArray.get(position));
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick(R.id.title_right_text)
    void title_right_text() {
        // Outside delete mode, the action text reads delete and the button reads confirm. Entering
        // delete mode switches them to done and delete, and the redraw lets the adapter read the
        // new isDelete.
        if (isDelete) {
            title_right_text.setText("删除");
            btn.setText("确定");
        } else {
            title_right_text.setText("完成");
            btn.setText("删除");
        }
        isDelete = !isDelete;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of a child screen, leaves
        // everything unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2222:
                    Member member = (Member) data.getSerializableExtra("shop");
                    // A new source shop drops every chosen product and flag, since those were
                    // picked under the previous source shop's id.
                    shopList.put(0, member);
                    list.clear();
                    sparseArray.clear();
                    break;
                case 3333:
                    Member member1 = (Member) data.getSerializableExtra("shop");
                    shopList.put(1, member1);
                    break;
                case 1111:

                    Product product = (Product) data.getSerializableExtra("product");
                    if (product != null) {
                        // A new product goes under the key after the last one (keys stay free
                        // after removals) unless a matching one already exists.
                        int index = list.size() == 0 ? 0 : list.keyAt(list.size() - 1) + 1;

                        for (int i = 0; i < list.size(); i++) {
                            int key = list.keyAt(i);
                            Product p = list.get(key);
                            // A product with the same paramId and colorId replaces the old entry
                            // at that entry's key instead of being appended. For example, with
                            // keys 0, 1 and 3 the default index is 4, but a match at key 1 puts
                            // the new product at key 1.
                            if (p.getParamId() == product.getParamId() && p.getColorId() == product.getColorId()) {
                                list.remove(key);
                                sparseArray.remove(key);
                                adapter.notifyDataSetChanged();
                                index = key;
                            }
                        }

                        list.put(index, product);
                        // New and replaced entries both start unchecked.
                        sparseArray.put(index, false);
                    }
                    break;
            }
            adapter.notifyDataSetChanged();
        }
    }

}
