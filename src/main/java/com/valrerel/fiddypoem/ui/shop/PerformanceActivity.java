/*
 * Shows the logged-in member's income statistics as one list: a summary header from orderIncome
 * above income rows from orderIncomeList, fetched ten per page. Both backing lists are handed to
 * the adapter once and then changed in place, so each update ends with notifyDataSetChanged.
 * Pulling to refresh resets to page 1 and reloads both the summary and the rows. Scrolling down to
 * the last item and letting the list come to rest loads the next page and appends it.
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
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.PerformanceAdapter;
import com.valrerel.fiddypoem.entity.Income;
import com.valrerel.fiddypoem.http.HttpClient;

import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 业绩统计 for the logged-in member: a header with the all / month / day income (orderIncome) over
 * the paged income rows of its orders (orderIncomeList), with pull-to-refresh and load-more.
 */
public class PerformanceActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Rows shown under the header. The list is cleared only when a page-1 answer arrives and is
     * otherwise appended to.
     */
    private List<Income> list;
    /**
     * The header's all, month and day figures, in that order.
     */
    private List<String> strings;
    private PerformanceAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Page requested by the next getData. It is 1 at start and after a refresh, and it goes up by
     * one for each load-more.
     */
    private int pageNo = 1;
    /**
     * Last visible adapter position, recorded on each scroll for the load-more check.
     */
    private int lastVisibleItem;
    /**
     * Set on each scroll and true only when the last movement went down (dy > 0), so an upward
     * movement or no movement never triggers a load.
     */
    private boolean isCanloadMore = true;
    /**
     * The header's answer: the all, month and day income.
     */
    private Income total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance);
        ButterKnife.bind(this);
        title_text.setText("业绩统计");
        list = new ArrayList<>();
        strings = new ArrayList<>();
        // The adapter is given these two list objects, and later code clears and fills the same
        // objects rather than assigning new ones.
        adapter = new PerformanceAdapter(list, strings);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.shape_divider).build());
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green,
                R.color.material_blue, R.color.material_yellow);
        // The adapter is set before the first requests go out, so their callbacks have it to
        // notify.
        recyclerView.setAdapter(adapter);
        getIncome();
        getData();
        handlerRecyclerView();
    }

    private void handlerRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getIncome();
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with getItemCount() at 11, a load fires only when position 10 is the
                // last visible, the list has come to rest and the last scroll was downward.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == adapter.getItemCount() && isCanloadMore) {
                    pageNo++;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                isCanloadMore = dy > 0;
            }
        });
    }

    /**
     * 获取订单收益汇总
     */
    private void getIncome() {
        Call<ResultDO<Income>> call = HttpClient.getHttpService().orderIncome(BaseApp.getInstance().getMember().getId());
        call.enqueue(new Callback<ResultDO<Income>>() {
            @Override
            public void onResponse(Call<ResultDO<Income>> call, Response<ResultDO<Income>> response) {
                if (response.body() != null && !isFinish) {
                    // A nonzero code or a null result leaves total and the header as they were.
                    if (response.body().getCode() == 0 && response.body().getResult() != null) {
                        total = response.body().getResult();
                        setHeader();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Income>> call, Throwable t) {

            }
        });
    }

    private void setHeader() {
        if (total == null)
            return;
        strings.clear();
        // Two decimals, so 1234.5 becomes "1234.50". The %.2f conversion needs a floating-point
        // value.
        strings.add(String.format("%.2f", total.getAllIncome()));
        strings.add(String.format("%.2f", total.getMonthIncome()));
        strings.add(String.format("%.2f", total.getDayIncome()));
        // One full notify redraws the header and the rows alike.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取订单收益列表
     */
    private void getData() {
        // The spinner is switched off when the request is sent, not when it answers.
        swipeRefreshLayout.setRefreshing(false);
        // Page size is fixed at 10, and pageNo is read here, when the call is built.
        Call<ResultDO<List<Income>>> call = HttpClient.getHttpService().orderIncomeList(BaseApp.getInstance().getMember().getId(), pageNo, 10);
        call.enqueue(new Callback<ResultDO<List<Income>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Income>>> call, Response<ResultDO<List<Income>>> response) {
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0 && response.body().getResult() != null) {
                        // pageNo is read again when the answer arrives, so a page-1 answer
                        // replaces the rows and later pages are appended.
                        if (pageNo == 1)
                            list.clear();
                        list.addAll(response.body().getResult());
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
