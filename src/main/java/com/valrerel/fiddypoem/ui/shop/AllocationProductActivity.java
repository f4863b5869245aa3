/*
 * Lists the products of the user whose id arrives in the launching intent's "id" extra, and hands
 * a chosen product back to the caller. onCreate wires the list, adapter and RecyclerView, then
 * loads. Search, category filter, pull-to-refresh and scrolling to the bottom each reset the
 * shared fields pageNo, name, brandId and catId before calling getData again. Tapping an item
 * opens a detail screen with request 1111. If that screen returns a product, this activity returns
 * the product with RESULT_OK and finishes.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.AllocationProductAdapter;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.category.CategroyActivity;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllocationProductActivity extends BaseActivity {

/**
 * The adapter holds this same list, so results are cleared and appended in place and then
 * announced with notifyDataSetChanged. Assigning a new list here would leave the adapter on the
 * old one.
 */
private  List<Product> list;
private  AllocationProductAdapter adapter;

private  LinearLayoutManager layoutManager;

@Bind(R.id.title_text)
TextView title_text;

@Bind(R.id.recycler_view)
RecyclerView recyclerView;

@Bind(R.id.swipfresh_layout)
SwipeRefreshLayout swipeRefreshLayout;

@Bind(R.id.search)
EditText search;

@Bind(R.id.no_data)
View  noData;

/**
 * A value of 1 makes the next response replace the list, and a higher value makes it append.
 */
private  int pageNo=1;

private int lastVisibleItem;

//是否可继续刷新
   private  boolean isCanloadMore=false;

    /**
     * These are query filters where null means "not filtered". Each entry point clears the filters
     * it does not set, so a name search never combines with a brand or category.
     */
    private String name=null;//商品名称
    private Integer brandId=null;//品牌Id
    private Integer catId=null;//分类id


    @Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocation_product);
        // The view fields are null until this bind, so every view access below must come after it.
        ButterKnife.bind(this);
        title_text.setText("产品管理");


        search.setOnEditorActionListener(onEditorActionListener);

        list =new ArrayList<>();
        adapter=new AllocationProductAdapter(list,onClickListener);
        layoutManager=new LinearLayoutManager(mContext);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green, R.color.material_blue, R.color.material_yellow);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.shape_divider)
                .build());
        recyclerView.setAdapter(adapter);
        // getData runs before handlerRecyclerView, so the first load starts before the refresh and
        // scroll listeners are attached.
        getData();
        handlerRecyclerView();
    }
    //排序
    @OnClick(R.id.sort)
    void sort(){
        // Request code 2222 routes the chosen category back through onActivityResult into
        // setFilter.
        intent=new Intent(mContext,CategroyActivity.class);
        intent.putExtra("type",0);
        startActivityForResult(intent,2222);

    }


    private  View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){

                case R.id.item://选择商品-跳到商品详情界面

                    // Each item view is expected to carry its adapter position as an Integer tag,
                    // which indexes into list.
                    int position=(int)v.getTag();
                    intent=new Intent(mContext, AllocationProductDetailActivity.class);
                    intent.putExtra("id",list.get(position).getProductId());
                    startActivityForResult(intent,1111);
                    break;

          }
        }
    };

    /**
     * 处理软键盘相应动作
     */
    TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        // Returning true consumes every editor action. When the search text is empty, nothing is
        // requested.
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            //根据动作来执行代码
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                if(!TextUtils.isEmpty(search.getText().toString())) {
                    InputMethodManager imm = (InputMethodManager) search.getContext().getSystemService(AllocationProductActivity.this.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),   InputMethodManager.HIDE_NOT_ALWAYS);
                    pageNo = 1;
                    brandId=null;
                    catId=null;
                    name=search.getText().toString();
                    getData();
                }
            }
            return true;
        }
    };



    /**
     * A missing extra reads as -1, which is then stored as null. For example, a result carrying
     * only catId 5 gives brandId null and catId 5, with name cleared.
     */
    private void setFilter(Intent intent){
        if(intent.getExtras()!=null) {
            brandId = intent.getIntExtra("brandId",-1);
            catId=intent.getIntExtra("catId",-1);
        }
        if(brandId==-1){
            brandId=null;
        }
        if(catId==-1){
            catId=null;
        }
        name=null;
        pageNo = 1;
        getData();

    }

    private void handlerRecyclerView(){
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        pageNo=1;
                        brandId=null;
                        catId=null;
                        name=null;
                        getData();
                    }
                }
        );
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部
                    if (lastVisibleItem + 3 == adapter.getItemCount()&&isCanloadMore) {
                        pageNo++;
                        getData();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is recorded on every scroll so the idle check above sees the latest
                // position.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }



    private void getData(){
        // The refresh spinner is hidden as soon as the request is sent, not when it completes.
        swipeRefreshLayout.setRefreshing(false);
        int   userId = getIntent().getExtras().getInt("id");//用户id

        // The page argument is the literal 1. pageNo only decides in onResponse whether the list
        // is cleared before the results are added.
        Call<ResultDO<List<Product>>> call = HttpClient.getHttpService().getProductStore(userId,1,name,brandId,catId);
        call.enqueue(new Callback<ResultDO<List<Product>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Product>>> call, Response<ResultDO<List<Product>>> response) {
                // isFinish guards against touching views or the list after the activity has
                // finished. Responses with a null body, a nonzero code or a null result leave the
                // list unchanged.
                if (response.body() != null&&!isFinish){
                    if(response.body().getCode()==0){
                        //返回成功
                        if(response.body().getResult()!=null){
                            if(pageNo==1){
                                list.clear();
                            }
                            list.addAll(response.body().getResult());
                            // noData is shown only when the list is still empty after merging the
                            // results, so an empty later page keeps the earlier rows.
                            if(list.size()==0){
                                noData.setVisibility(View.VISIBLE);
                            }else{
                                noData.setVisibility(View.GONE);
                            }

                            adapter.notifyDataSetChanged();

                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResultDO<List<Product>>> call, Throwable t) {

            }
        });

    }


    @Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A product picked on the detail screen is forwarded unchanged to this activity's own
        // caller, which closes this screen.
        if(requestCode==1111&&resultCode== Activity.RESULT_OK) {

            Product product= (Product) data.getSerializableExtra("product");
            if(product!=null){
                intent=new Intent();
                intent.putExtra("product",product);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        }
    // The category screen's result becomes brand and category filters and restarts the list from
    // page 1.
    if(requestCode==2222&&resultCode==Activity.RESULT_OK) {
        //类目分类
        setFilter(data);//获得值

    }
}
}
