/*
 * Purchase-order list with three status tabs: each tab position indexes the status array, and
 * getData fetches one page of orders for the current tab and page. Page 1 is requested from
 * onCreate, onResume, the tab listener, pull-to-refresh and a tap on the empty layout, and
 * scrolling to the bottom requests the next page. type and pageNo are shared state, and each reply
 * is checked against the values captured when its request was sent.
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
import com.valrerel.common.widgets.EmptyLayout;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.PurchaseListAdapter;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Tabs are added in this order, so tab position i filters by status[i]: 0, 1, or null for the
     * 全部 tab.
     */
    private String[] tabTitles = {"待发货","待收货","全部"};
    private Integer[] status = {0,1,null};

    private int type = 0;
    /**
     * pageNo starts at 1 and only grows through the scroll listener; every other reload resets it
     * to 1.
     */
    private int pageNo = 1;
    private List<Order> list;
    private PurchaseListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int lastVisibleItem;
    /**
     * isCanloadMore is true only after a downward scroll (dy > 0), so reaching the end by
     * scrolling up loads nothing more.
     */
    private boolean isCanloadMore = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        ButterKnife.bind(this);
        title_text.setText("进货管理");

        for(int i = 0; i < tabTitles.length ;i++){
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitles[i]);
            tabLayout.addTab(tab);
        }

        list = new ArrayList<>();
        adapter = new PurchaseListAdapter(list);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green,
                R.color.material_blue, R.color.material_yellow);
        recyclerView.setAdapter(adapter);
        getData();
        handlerRecyclerView();
    }

    private void handlerRecyclerView(){
        //点空白处刷新
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading state is set before reloading from page 1.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageNo = 1;
                getData();
            }
        });
        //滑动刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, and getData turns the spinner off as soon as
                // the request is sent.
                pageNo = 1;
                getData();
            }
        });
        //监听RecycleView滚动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // More is loaded when scrolling stops with the last adapter item visible: with 15
                // items loaded, lastVisibleItem 14 plus 1 equals the count of 15.
                if(newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == adapter.getItemCount() && isCanloadMore){
                    // pageNo is advanced before the response arrives and stepped back if the call
                    // fails.
                    pageNo ++;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // lastVisibleItem is refreshed on every scroll step, so the idle check uses the
                // final position.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if(dy > 0)
                    isCanloadMore = true;
                else
                    isCanloadMore = false;
            }
        });
        //TabLayout监听
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs changes type, which also makes any reply still pending for the
                // old tab be dropped.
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

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the first display sends two page-1 requests; each
        // page-1 reply clears the list first, so rows are not doubled.
        pageNo = 1;
        getData();
    }

    /**
     * 获取进货管理列表数据
     */
    private void getData(){
        swipeRefreshLayout.setRefreshing(false);
        // tab and page are snapshots of the request's state; onResponse drops the reply if type or
        // pageNo changed meanwhile, for example a page-2 reply arriving after a refresh has reset
        // pageNo to 1.
        final int tab = type, page = pageNo;
        Call<ResultDO<List<Order>>> call = HttpClient.getHttpService().getPurchase(BaseApp.getInstance()
                .getMember().getId(),status[type],pageNo,15);
        call.enqueue(new Callback<ResultDO<List<Order>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Order>>> call, Response<ResultDO<List<Order>>> response) {
                if(response.body() != null && !isFinish && tab == type && page == pageNo){
                    if(response.body().getCode() == 0){
                        // A null result or a non-zero code changes nothing, and pageNo is not
                        // stepped back in those cases.
                        if(response.body().getResult() != null){
                            // Page 1 replaces the list and later pages append. A reply for a tab
                            // or page the screen has left is dropped.
                            if(pageNo == 1)
                                list.clear();
                            list.addAll(response.body().getResult());
                            // NODATA with the no-data image shows the empty state, and HIDE_LAYOUT
                            // is set once there are items.
                            if(list.size() == 0){
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                                emptyLayout.setErrorImag(R.mipmap.no_data);
                            }else
                                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Order>>> call, Throwable t) {
                // Only a later page that is still current is rolled back: if pageNo went from 2 to
                // 3 and page 3 fails, pageNo returns to 2, so the next bottom scroll asks for page
                // 3 again. A failed page 1 stays at 1.
                if(page > 1 && page == pageNo)
                    pageNo --;
            }
        });
    }
}
