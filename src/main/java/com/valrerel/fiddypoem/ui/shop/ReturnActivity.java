/*
 * Shows the signed-in member's return orders in two tabs and fetches them from the server ten at a
 * time. The selected tab's position indexes status to choose the filter. Pull-to-refresh and tab
 * changes restart at page 1, and stopping a downward scroll at the last row asks for the next
 * page. Each reply is checked against the tab and page it was requested for. Page 1 replaces the
 * shared list, and later pages append to it. ReturnListAdapter draws that list, so onCreate has to
 * create it before the first getData call.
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
import com.valrerel.fiddypoem.adapter.ReturnListAdapter;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnActivity extends BaseActivity {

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
     * This is the same list object ReturnListAdapter holds, so it is only cleared and appended in
     * place and never reassigned after onCreate.
     */
    private List<Order> list;

    /**
     * tabTitles and status are parallel arrays indexed by tab position, so adding a tab needs an
     * entry in both.
     */
    private String[] tabTitles = {"未处理", "待确认"};
    private int[] status = {0, 1};
    /**
     * pageNo is the 1-based page the next request asks for.
     */
    private int pageNo = 1;
    private boolean isCanloadMore = false;  //是否可以加载更多
    private LinearLayoutManager layoutManager;
    private int lastVisibleItem;

    /**
     * type is the selected tab position. It starts at 0, which matches the first tab.
     */
    private int type;

    private ReturnListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return);
        ButterKnife.bind(this);
        title_text.setText("退货管理");

        // The tabs are added before handlerRecyclerView registers the selection listener, so the
        // first tab being selected here starts no fetch. The getData call below loads tab 0.
        for (int i = 0; i < tabTitles.length; i++){
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitles[i]);
            tabLayout.addTab(tab);
        }

        list = new ArrayList<Order>();
        adapter = new ReturnListAdapter(list);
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
                // Going back to page 1 makes the reply clear the list instead of appending to it.
                pageNo = 1;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling stops with the last row visible after a
                // downward scroll; a failed page is asked again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()
                        && isCanloadMore){
                    // Example: page 1 fills 10 rows, so getItemCount returns 10. Stopping with
                    // position 9 visible gives 9 + 1 == 10 and asks for page 2.
                    pageNo ++;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // isCanloadMore is false after an upward or purely horizontal scroll, so reaching
                // the end that way loads nothing.
                isCanloadMore = dy > 0;
            }
        });
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is used directly as the index into status.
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

    private void getData(){
        swipeRefreshLayout.setRefreshing(false);
        // The tab and page in effect when the request starts are captured, so onResponse can tell
        // whether the user has since switched tab, refreshed or paged on.
        final int tab = type, page = pageNo;
        // The request sends the member id, the status filter of the current tab, pageNo and a page
        // size of 10.
        Call<ResultDO<List<Order>>> call = HttpClient.getHttpService().AlOrderList(BaseApp.getInstance().getMember().getId(), status[type], pageNo, 10);
        call.enqueue(new Callback<ResultDO<List<Order>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Order>>> call, Response<ResultDO<List<Order>>> response) {
                // isFinish guards against touching views after the activity has closed while the
                // request was in flight.
                // A reply for a tab or page the screen has left is dropped.
                if (response.body() != null && !isFinish && tab == type && page == pageNo){
                    // A reply counts as a success only with code 0 and a non-null result. Any
                    // other reply leaves the list and the noData view as they were.
                    boolean res = (response.body().getCode() == 0) & (response.body().getResult() != null);
                    if (res){
                        // Example: page 1 returns 10 orders and replaces the list, then page 2
                        // returns 4 orders and brings it to 14.
                        if (pageNo == 1){
                            list.clear();
                        }
                        list.addAll(response.body().getResult());
                        // noData depends on the whole list, so an empty later page keeps the rows
                        // already shown.
                        if (list.size() == 0){
                            noData.setVisibility(View.VISIBLE);
                        }else {
                            noData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Order>>> call, Throwable t) {
                // Example: page 3 fails while pageNo is still 3, so pageNo goes back to 2 and the
                // next scroll to the end asks for 3 again. A failed page 1 leaves pageNo at 1.
                if (page > 1 && page == pageNo)
                    pageNo--;
            }
        });
    }
}
