/*
 * Lists transfer orders for the logged-in member under two tabs, each tab index mapping through
 * status to the order status sent to the server. getData is the single loader: a reply for page 1
 * replaces the shared list, later pages append, and the empty-state view shows whenever the list
 * ends up empty. Tab changes, pull-to-refresh and onResume set pageNo back to 1 and reload, while
 * stopping the scroll near the end can request the next page. The tab index captured at request
 * time guards each reply.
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
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.AllocationShopAdapter;
import com.valrerel.fiddypoem.entity.Allocation;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 调拨单管理
 */
public class AllocationShopActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.no_data)
    View noData;

    private AllocationShopAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<Allocation> list;
    /**
     * lastVisibleItem is refreshed on every scroll event for the idle check; pageNo 1 means the
     * next reply replaces the list.
     */
    private int lastVisibleItem, pageNo = 1;
    /**
     * Gates paging in onScrollStateChanged and starts false.
     */
    private boolean isCanloadMore = false;

    private String[] tabTitles = {"入库管理", "出库管理"};
    /**
     * Server status codes indexed by tab position: tab 0 sends 1 and tab 1 sends 2.
     */
    private int[] status = {1, 2};
    /**
     * The selected tab, static so the adapter can read it; each new screen starts on tab 0.
     */
    public static int type = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocation_shop);
        ButterKnife.bind(this);
        title_text.setText("调拨单管理");
        // type is static, so without this reset a reopened screen would query the tab selected
        // last time while the tab bar shows the first one.
        type = 0;

        // Tabs are added before handlerRecyclerView sets the tab listener, so adding them does not
        // trigger a reload.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitles[i]);
            tabLayout.addTab(tab);
        }

        list = new ArrayList<>();
        adapter = new AllocationShopAdapter(list);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green, R.color.material_blue, R.color.material_yellow);
        recyclerView.setAdapter(adapter);
        getData();
        handlerRecyclerView();
    }

    private void handlerRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // E.g. with 20 items, paging starts when the scroll stops with item 17 as the last
                // visible one and isCanloadMore is true; because the test is an equality, stopping
                // at any other position does nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 3) == adapter.getItemCount() && isCanloadMore) {
                    ++pageNo;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes status, so it must stay within the two entries.
                type = tab.getPosition();
                pageNo = 1;
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getData() {
        // The refresh spinner is hidden as soon as the request is sent, not when it answers.
        swipeRefreshLayout.setRefreshing(false);
        // Kept for the comparison with type in onResponse.
        final int tab = type;
        // Only the member id and the current tab's status code go into the request.
        Call<ResultDO<List<Allocation>>> call = HttpClient.getHttpService().AjGetOrder(BaseApp.getInstance().getMember().getId(), status[type]);
        call.enqueue(new Callback<ResultDO<List<Allocation>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Allocation>>> call, Response<ResultDO<List<Allocation>>> response) {
                // A reply for a tab the screen has left is dropped.
                if (response.body() == null || isFinish || tab != type)
                    return;
                if (response.body().getCode() == 0 && response.body().getResult() != null) {
                    // E.g. a refresh with pageNo 1 clears the old rows first, while a later page
                    // keeps them and appends.
                    if (pageNo == 1)
                        list.clear();
                    list.addAll(response.body().getResult());
                    // The empty view reflects the whole list, not just this reply.
                    if (list.size() == 0) {
                        noData.setVisibility(View.VISIBLE);
                    } else {
                        noData.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Allocation>>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen reloads from the first page, so the rows are replaced rather
        // than appended.
        pageNo = 1;
        getData();
    }
}
