/*
 * Lists the shops (as Member entries) under one user id, with a header showing a name and a title
 * chosen by BaseApp.TYPE. It links to the product statistics screen and to a shop search, both
 * handed the same userId. onCreate sets the texts, builds the adapter over list and attaches the
 * refresh listener. It then resolves userId and calls getData. getData requests getshopList, and
 * its callback refills list in place, toggles the empty view and notifies the adapter. userId has
 * to be resolved before getData or either click sends it on.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.SaleNumAdapter;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.SearchActivity;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaleNumTwoActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.no_data)
    View noData;
    @Bind(R.id.to_search)
    TextView to_search;
    @Bind(R.id.text2)
    TextView text2;

    private LinearLayoutManager layoutManager;

    private int lastVisibleItem;

    private List<Member> list;
    private SaleNumAdapter adapter;

    /**
     * Taken from the intent's id extra, or the logged-in member's id when that extra is missing.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_num_two);
        ButterKnife.bind(this);
        // Local here, so it only chooses the two title texts; the shop request is the same for
        // both types.
        int type = BaseApp.TYPE;
        to_search.setText("搜索门店");
        if (type == 0){
            title_text.setText("销量查询");
            text2.setText("销量查询");
        }else if (type == 1){
            title_text.setText("库存查询");
            text2.setText("库存查询");
        }
        // Any extras at all select this branch, so a caller that passes only an id still reads the
        // "name" extra, and getStringExtra returns null for an absent key.
        if (getIntent().getExtras() != null){
            name.setText(getIntent().getStringExtra("name"));
        }else{
            // Without extras, the screen describes the current member, matching the userId
            // fallback below.
            name.setText(BaseApp.getInstance().getMember().getNickName());
        }
        list = new ArrayList<>();
        adapter = new SaleNumAdapter(1,list);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red,
                R.color.material_green, R.color.material_blue, R.color.material_yellow);
        recyclerView.setAdapter(adapter);
        handlerRecyclerView();
        // -1 marks a missing extra; for example, an intent with id 42 keeps 42, while one without
        // it falls back to the member's id.
        userId = getIntent().getIntExtra("id", -1);
        if (userId == -1)
            userId = BaseApp.getInstance().getMember().getId();
        // Called only after userId is final, because the request is built from it.
        getData();
    }

    @OnClick(R.id.to_product)
    void toProduct(){
        // intent is a field inherited from BaseActivity and is reassigned on each click.
        intent = new Intent(mContext, SaleNumProductActivity.class);
        // SaleNumProductActivity reads this "id" for both its adapter and its request.
        intent.putExtra("id",userId);
        startActivity(intent);
    }

    @OnClick(R.id.to_search)
    void toSearch(){
        // SearchActivity receives type 2, a title and the current userId as extras.
        intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra("type" ,2);
        intent.putExtra("title" ,"搜索门店");
        intent.putExtra("id" ,userId);
        startActivity(intent);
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
        // The spinner is cleared up front, because the callbacks never reset it.
        swipeRefreshLayout.setRefreshing(false);
                // getshopList receives the resolved userId and null as its second argument.
                Call<ResultDO<List<Member>>> call = HttpClient.getHttpService().getshopList(userId, null);
                call.enqueue(new Callback<ResultDO<List<Member>>>() {
                    @Override
                    public void onResponse(Call<ResultDO<List<Member>>> call, Response<ResultDO<List<Member>>> response) {
                        // Rows change only for a non-null body, isFinish false, code 0 and a
                        // non-null result; otherwise the earlier list stays.
                        if (response.body() != null && !isFinish) {
                            if (response.body().getCode() == 0) {
                                if (response.body().getResult() != null) {
                                    list.clear();
                                    list.addAll(response.body().getResult());
                                    // An empty result clears the old rows and shows noData
                                    // instead.
                                    if (list.size() == 0){
                                        noData.setVisibility(View.VISIBLE);
                                    }else{
                                        noData.setVisibility(View.GONE);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    // On failure the list and the empty view keep their previous state.
                    @Override
                    public void onFailure(Call<ResultDO<List<Member>>> call, Throwable t) {

                    }
                });
    }

}
