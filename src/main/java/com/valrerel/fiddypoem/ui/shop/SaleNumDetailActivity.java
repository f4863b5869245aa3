/*
 * Lists per-product detail for one record and shows the total of the quantities. BaseApp.TYPE,
 * read once in onCreate, picks the mode: 0 labels the screen for sales, 1 labels it for stock, and
 * getData chooses the matching endpoint. The record and product ids come from the "id" and
 * "productId" intent extras. Each successful reply replaces the whole list and recomputes the
 * total. Pull-to-refresh repeats the same request, because no paging is sent.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.common.model.ResultDO;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.SaleNumDetailAdapter;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaleNumDetailActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView title_text;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.num_head)
    TextView num_head;

    @Bind(R.id.num)
    TextView num;

    @Bind(R.id.text_view)
    TextView textView;

    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private List<Product> list;

    /**
     * type is copied from BaseApp.TYPE once, so a later change to that global does not affect a
     * screen that is already open.
     */
    private int type;

    private int pageNo = 1;
    private boolean isCanloadMore = false;  //是否可以加载更多
    private LinearLayoutManager layoutManager;

    private SaleNumDetailAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_num_detail);
        ButterKnife.bind(this);
        // This is the default title. A type other than 0 or 1 keeps it, along with the layout's
        // own header texts.
        title_text.setText("销量统计");

        type = BaseApp.TYPE;

        if (type == 0){
            title_text.setText("销量统计");
            num_head.setText("总销量(件)");
            textView.setText("销量明细");
        } else if (type == 1){
            title_text.setText("库存统计");
            num_head.setText("总库存(件)");
            textView.setText("库存明细");
        }

        list = new ArrayList<Product>();
        adapter = new SaleNumDetailAdapter(list);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green, R.color.material_blue, R.color.material_yellow);
        recyclerView.setAdapter(adapter);

        getData();
        handlerRecyclerView();

    }

    private void handlerRecyclerView(){
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }
        });
    }

    private void getData(){
        swipeRefreshLayout.setRefreshing(false);
        Call<ResultDO<List<Product>>> call;
        // Every type other than 0 goes to the stock endpoint, even though only type 1 gets stock
        // labels in onCreate.
        if (type == 0){
            // A missing extra is sent as -1.
            call = HttpClient.getHttpService().getSaleNumDetail(getIntent().getIntExtra("id", -1), getIntent().getIntExtra("productId", -1));
        }else {
            call = HttpClient.getHttpService().getProductStoreDetail(getIntent().getIntExtra("id", -1), getIntent().getIntExtra("productId", -1));
        }
        call.enqueue(new Callback<ResultDO<List<Product>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Product>>> call, Response<ResultDO<List<Product>>> response) {
                if (response.body() != null && !isFinish && response.body().getCode() == 0 && response.body().getResult() != null){
                    // The list is replaced rather than extended, because each reply holds the full
                    // detail.
                    list.clear();
                    list.addAll(response.body().getResult());
                    // The total is always summed from getSaleNum, in both modes. Example: rows of
                    // 2, 5 and 0 show 7.
                    int count = 0;
                    for(Product product : list){
                        count += product.getSaleNum();
                    }
                    // Formatting with "%s" leaves the number's text unchanged.
                    num.setText(String.format("%s", String.valueOf(count)));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Product>>> call, Throwable t) {

            }
        });
    }
}
