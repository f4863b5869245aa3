/*
 * Shows the member's withdrawal records in two tabs, with pull-to-refresh and a scroll trigger
 * that loads more. The selected tab index is kept in type and mapped through status to the value
 * sent to AfWithdrawList. getData is the single fetch path, used by onCreate, pull-to-refresh, tab
 * changes and the scroll listener. Results go into a list shared with WithdrawAdapter, where page
 * 1 replaces the rows and later pages append, and noData is shown while the list is empty.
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
import com.valrerel.fiddypoem.adapter.WithdrawAdapter;
import com.valrerel.fiddypoem.entity.Income;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawActivity extends BaseActivity {


    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.no_data)
    View noData;

    /**
     * tabTitles and status must keep the same length and order, because tab position i is used as
     * an index into status.
     */
    private String[] tabTitles={"未处理","已处理"};
    private int[] status={0,1};



    @Bind(R.id.title_text)
    TextView title_text;

    private WithdrawAdapter adapter;

    private LinearLayoutManager layoutManager;

    private List<Income> list;

    /**
     * Selected tab position, starting at 0 to match the first tab added in onCreate.
     */
    private int type=0;

    /**
     * A value of 1 makes the next successful response replace the list; higher values make it
     * append.
     */
    private int pageNo=1;

    private int lastVisibleItem;

    /**
     * The scroll listener loads the next page only while this is true.
     */
    private boolean isCanloadMore=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        title_text.setText("提现管理");
        for (int i=0;i<tabTitles.length;i++){
            TabLayout.Tab tab=tabLayout.newTab();
            tab.setText(tabTitles[i]);
            tabLayout.addTab(tab);
        }
        list=new ArrayList<>();
        adapter=new WithdrawAdapter(list);
        layoutManager=new LinearLayoutManager(mContext);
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
                pageNo=1;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the last visible position exactly three
                // below the item count; for example, with 20 items it fires when position 17 is
                // the last visible, but not at 16, 18 or 19.
                if (newState==RecyclerView.SCROLL_STATE_IDLE&&lastVisibleItem+3==adapter.getItemCount()&&isCanloadMore){
                    pageNo++;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The position is saved on every scroll because onScrollStateChanged has no
                // position of its own to test.
                lastVisibleItem=layoutManager.findLastVisibleItemPosition();
            }
        });
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Going back to page 1 makes the new tab's results replace the old tab's rows
                // instead of being appended to them.
                type=tab.getPosition();
                pageNo=1;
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
        // Snapshot of the tab when the request starts; for example, a request made on tab 0 that
        // returns after a switch to tab 1 fails the tab==type check below.
        final int tab=type;
        // status[type] turns the tab position into the request value; with the current arrays,
        // position 0 sends 0 and position 1 sends 1.
        Call<ResultDO<List<Income>>> call=HttpClient.getHttpService().AfWithdrawList(BaseApp.getInstance().getMember().getId(),status[type]);
        call.enqueue(new Callback<ResultDO<List<Income>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Income>>> call, Response<ResultDO<List<Income>>> response) {
                // A reply for a tab the screen has left is dropped.
                if (response.body()!=null&&!isFinish&&tab==type){
                    if (response.body().getCode()==0&&response.body().getResult()!=null){
                        // pageNo is read when the response arrives, not when the request was made.
                        if (pageNo==1)
                            list.clear();
                        list.addAll(response.body().getResult());
                        if (list.size()==0)
                            noData.setVisibility(View.VISIBLE);
                        else
                            noData.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Income>>> call, Throwable t) {

            }
        });
    }
}
