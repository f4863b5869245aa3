/*
 * Lists the logged-in member's maker applications under two hand-built tabs. The selected tab
 * index is stored in type and mapped through status to the value sent to AcApplyInfo. getData is
 * the single load path, shared by the first load, pull-to-refresh and tab changes. It refills one
 * list that MakerAdapter shares and switches the noData view on when the answer is empty.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.MakerAdapter;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 创客管理: the maker applications of the logged-in store (AcApplyInfo). The tab picks the type:
 * 0 the untreated ones (status 0, which MakerAdapter shows with agree/refuse), 1 the treated ones
 * (status 1 agreed or 2 refused).
 */
public class MakerActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.no_data)
    View noData;

    /**
     * Parallel to status by tab position.
     */
    private String[] tabTitles = {"未处理", "已处理"};
    /**
     * status[type] is the value sent to the server; type is the selected tab index.
     */
    private int[] status = {0, 1};
    private int type = 0;

    private List<Member> list;
    private MakerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maker);
        ButterKnife.bind(this);
        title_text.setText("创客管理");
        // Tabs are added by hand without a pager, so a selection is seen only through the listener
        // set below.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitles[i]);
            tabLayout.addTab(tab);
        }
        list = new ArrayList<>();
        // The adapter gets this list object, and getData refills it in place instead of replacing
        // it.
        adapter = new MakerAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.shape_divider).build());
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green,
                R.color.material_blue, R.color.material_yellow);
        recyclerView.setAdapter(adapter);
        // The first addTab has already selected tab 0. Because the listener is set afterwards,
        // this call is the only first load and is not repeated.
        getData();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 and 1 index status; a third tab would need a matching status entry.
                type = tab.getPosition();
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again does not reload; pull-to-refresh does.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 获取创客申请列表
     */
    private void getData() {
        // The spinner is stopped before the request is sent, so a pull shows no progress while the
        // list loads.
        swipeRefreshLayout.setRefreshing(false);
        // Sends the logged-in member's id and the current tab's status.
        Call<ResultDO<List<Member>>> call = HttpClient.getHttpService().AcApplyInfo(BaseApp.getInstance().getMember().getId(), status[type]);
        call.enqueue(new Callback<ResultDO<List<Member>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Member>>> call, Response<ResultDO<List<Member>>> response) {
                if (response.body() != null && !isFinish) {
                    // Only code 0 with a result replaces the rows; any other answer keeps the old
                    // rows and the old noData state.
                    if (response.body().getCode() == 0 && response.body().getResult() != null) {
                        list.clear();
                        list.addAll(response.body().getResult());
                        // noData is visible exactly when the new result is empty.
                        if (list.size() == 0)
                            noData.setVisibility(View.VISIBLE);
                        else
                            noData.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            // Failures leave the list and the noData state as they were.
            @Override
            public void onFailure(Call<ResultDO<List<Member>>> call, Throwable t) {

            }
        });
    }
}
