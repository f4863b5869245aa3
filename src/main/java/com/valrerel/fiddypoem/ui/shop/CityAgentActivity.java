/*
 * Lists city agents for the logged-in member with pull-to-refresh and an empty-state view.
 * onCreate sets up the adapter over a list that is refilled in place and then loads. Refreshing
 * calls the same getData. The title's right text opens AddCityAndShopActivity with type 0. The
 * search view opens SearchActivity with type 3 and the member id, with no result expected back.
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
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.CityAgentAdapter;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.SearchActivity;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityAgentActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_right_text)
    TextView title_right_text;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.to_search)
    TextView to_search;
    @Bind(R.id.no_data)
    View noData;

    private LinearLayoutManager layoutManager;
    /**
     * The same instance is held by CityAgentAdapter. getData mutates it and then calls
     * notifyDataSetChanged.
     */
    private List<Member> list;
    private CityAgentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_agent);
        ButterKnife.bind(this);
        to_search.setText("搜索市代");
        title_text.setText("市代管理");
        title_right_text.setText("添加");
        list = new ArrayList<>();
        adapter = new CityAgentAdapter(list);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green, R.color.material_blue,
                R.color.material_yellow);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).drawable(R.drawable.shape_divider).build());
        recyclerView.setAdapter(adapter);
        handlerRecyclerView();
        getData();
    }

    @OnClick(R.id.title_right_text)
    void title_right_text() {
        // type 0 is the only value this screen passes to AddCityAndShopActivity.
        intent = new Intent(mContext, AddCityAndShopActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @OnClick(R.id.to_search)
    void toSearch() {
        intent = new Intent(mContext, SearchActivity.class);
        // type 3 and the "title" extra tell SearchActivity what to search. Compare type 5 in
        // AllocationShopListActivity.
        intent.putExtra("type", 3);
        intent.putExtra("title", "搜索市代");
        intent.putExtra("id", BaseApp.getInstance().getMember().getId());
        // Plain startActivity, so nothing the search screen returns comes back here.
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
        // Stops the refresh spinner right away, before the request completes.
        swipeRefreshLayout.setRefreshing(false);
        // Unlike AllocationShopListActivity, the member id is read from BaseApp again on every
        // request instead of being cached.
        Call<ResultDO<List<Member>>> call = HttpClient.getHttpService().getCityList(BaseApp.getInstance().getMember().getId(), null);
        call.enqueue(new Callback<ResultDO<List<Member>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Member>>> call, Response<ResultDO<List<Member>>> response) {
                // Any missing body, finishing activity, nonzero code or null result returns early
                // and keeps the old rows.
                if (response.body() == null) {
                    return;
                }
                if (isFinish) {
                    return;
                }
                if (response.body().getCode() != 0 || response.body().getResult() == null) {
                    return;
                }
                list.clear();
                list.addAll(response.body().getResult());
                // An empty result shows noData, and any member hides it. The adapter is then told
                // to redraw everything.
                if (list.size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ResultDO<List<Member>>> call, Throwable t) {

            }
        });
    }

}
