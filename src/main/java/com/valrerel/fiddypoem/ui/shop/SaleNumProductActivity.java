/*
 * Shows a list of products for one id taken from the intent, either as sales figures or as stock
 * depending on BaseApp.TYPE. onCreate binds the views, sets the title, and builds an adapter over
 * a shared list. It then fetches data and attaches a pull-to-refresh listener that calls getData
 * again. getData picks one of two service calls, and its callback refills the list in place,
 * toggles the empty-state view and notifies the adapter. A failed call leaves the list and the
 * screen as they were.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.common.model.ResultDO;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.SaleNumProductAdapter;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaleNumProductActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.num_head)
    TextView num_head;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.no_data)
    View noData;


    private LinearLayoutManager layoutManager;

    /**
     * getData refills this same list object with clear and addAll rather than replacing it, then
     * notifies the adapter it was handed to.
     */
    private List<Product> list;
    private SaleNumProductAdapter adapter;

    /**
     * 0 selects the sales request and title; any other value selects the stock request.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_num_product);
        ButterKnife.bind(this);
        // Read once here, so a later change to BaseApp.TYPE does not switch which request a
        // refresh sends.
        type = BaseApp.TYPE;
        // A value other than 0 or 1 leaves the title text as the layout defines it.
        if (type == 0) {
            title_text.setText("销量统计");
        }else if (type == 1){
            title_text.setText("库存统计");
        }
        list = new ArrayList<>();
        // The id extra defaults to -1 when absent, and getData reads it with the same default, so
        // the adapter and the request always agree on the id.
        adapter = new SaleNumProductAdapter(list, getIntent().getIntExtra("id", -1));
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red,
                R.color.material_green, R.color.material_blue, R.color.material_yellow);
        recyclerView.setAdapter(adapter);
        // The first fetch starts here; the refresh listener only adds later fetches triggered by
        // the user's pull gesture.
        getData();
        handlerRecyclerView();
    }

    private void handlerRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    private void getData() {
        // The spinner is cleared before the request rather than in the callback, because neither
        // callback touches it; without this line a pull would leave the indicator spinning.
        swipeRefreshLayout.setRefreshing(false);
        Call<ResultDO<List<Product>>> call;
        // type 0 sends getSaleNum with the id; otherwise getProductStore gets the same id with its
        // four other arguments null.
        if (type == 0) {
            call = HttpClient.getHttpService().getSaleNum(getIntent().getIntExtra("id", -1));
        }else{
            call = HttpClient.getHttpService().getProductStore(getIntent().getIntExtra("id", -1),null,null,null,null);
        }
        // enqueue runs the request asynchronously, and Retrofit on Android delivers these
        // callbacks on the main thread, which is why the views can be changed directly inside
        // them.
        call.enqueue(new Callback<ResultDO<List<Product>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Product>>> call, Response<ResultDO<List<Product>>> response) {
                // The list is updated only when a body exists, isFinish is false, the code is 0
                // and the result is non-null; in every other case the previous contents stay on
                // screen.
                if (response.body() != null && !isFinish)
                    if (response.body().getCode() == 0)
                        if (response.body().getResult() != null) {
                                list.clear();
                                list.addAll(response.body().getResult());
                                // An empty result still clears the old rows; for example, zero
                                // products empties the list and makes noData visible.
                                if (list.size() == 0){
                                    noData.setVisibility(View.VISIBLE);
                                }else{
                                    noData.setVisibility(View.GONE);
                                }
                                adapter.notifyDataSetChanged();
                        }
            }

            // Nothing is changed on failure, so whatever was last loaded remains displayed.
            @Override
            public void onFailure(Call<ResultDO<List<Product>>> call, Throwable t) {
            }
        });

    }
}
