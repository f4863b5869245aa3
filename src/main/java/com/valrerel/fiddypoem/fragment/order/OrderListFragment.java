/*
 * Shows one status's orders for the logged-in member in a paged list with pull-to-refresh,
 * load-more on scroll and an empty-state placeholder. onCreateView reads the status argument,
 * onActivityCreated builds the list, adapter and listeners and loads page 1, and onResume loads
 * page 1 again. Every load goes through getData, which requests pageNo and, in its callback,
 * replaces or extends the shared list, sets isCanloadMore and redraws the adapter. The scroll
 * listener keeps lastVisibleItem and isScrollDown current so onScrollStateChanged can decide when
 * to advance pageNo.
 */
package com.valrerel.fiddypoem.fragment.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.EmptyLayout;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.OrderListAdapter;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderListFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    /**
     * 1-based page the next getData asks for: reset to 1 on every reload, raised on load-more,
     * stepped back when a later page fails.
     */
    private int pageNo = 1;
    /**
     * Sent with each request; null when the type argument is -1 or missing.
     */
    private Integer status;
    /**
     * Filled in place by getData's callback, which clears or appends and then notifies the adapter
     * built on it.
     */
    private List<Order> list;
    private OrderListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter position of the last row on screen, updated on every scroll event.
     */
    private int lastVisibleItem;
    /**
     * True only after a successful reply that held at least 15 orders.
     */
    private boolean isCanloadMore = false;
    /**
     * Reflects only the latest scroll event: true when its dy was positive.
     */
    private boolean isScrollDown = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_list, null);
        // getInt yields -1 both for a missing key and for OrderFragment's last tab, and both
        // become a null status.
        status = getArguments().getInt("type", -1);
        if (status == -1) {
            status = null;
        }
        // Fills the bound fields from rootView; they are null until this call.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // list and adapter exist only from here on, and getData's callback writes into list.
        list = new ArrayList<>();
        adapter = new OrderListAdapter(list);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green, R.color.material_blue, R.color.material_yellow);

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.shape_divider)
                .build());

        recyclerView.setAdapter(adapter);

        // pageNo is still 1 here, so this loads the first page before any listener is attached.
        getData();
        handlerRecyclerView();
    }

    private void handlerRecyclerView() {
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                pageNo = 1;
                getData();
            }
        });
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
                // Loads the next page only when scrolling stops on the last adapter row after a
                // downward drag, and the last response was a full page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && isCanloadMore && isScrollDown) {
                    // Example: pages 1 and 2 gave 30 rows, positions 0–29; stopping with row 29
                    // visible after a downward drag, with page 2 full, raises pageNo to 3.
                    pageNo++;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // A final upward nudge before the scroll stops makes this false and blocks
                // loading.
                if (dy > 0) {
                    isScrollDown = true;
                } else {
                    isScrollDown = false;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so the reply replaces any later pages already shown.
        pageNo = 1;
        getData();
    }

    private void getData() {
        // Stops the pull-to-refresh spinner at once for every load, before any reply arrives.
        swipeRefreshLayout.setRefreshing(false);
        // Page size 15 must match the threshold that re-enables loading more below.
        // The page asked for: a later page's reply that comes after a reload is dropped.
        final int page = pageNo;
        Call<ResultDO<List<Order>>> call = HttpClient.getHttpService().getOrderList(BaseApp.getInstance().getMember().getId(), status, page, 15);
        call.enqueue(new Callback<ResultDO<List<Order>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Order>>> call, Response<ResultDO<List<Order>>> response) {
                // Example: page 3 was sent, then a refresh reset pageNo to 1; page 3 is not 1 and
                // not pageNo, so its late reply is dropped. Page 1 replies are taken whenever the
                // body is present and isFinish is false.
                if (response.body() != null && !isFinish && (page == 1 || page == pageNo)) {
                    // A non-zero code or a null result leaves the list, placeholder and
                    // isCanloadMore unchanged.
                    if (response.body().getCode() == 0) {
                        if (response.body().getResult() != null) {
                            // Page 1 replaces the contents; later pages append.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(response.body().getResult());

                            // The no-data state depends on the whole list, so an empty later page
                            // after full ones keeps the rows shown.
                            if (list.size() == 0) {
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                                emptyLayout.setErrorImag(R.mipmap.no_order);
                            } else {
                                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            }

                            // A full page may have more after it; a shorter one is the last.
                            if (response.body().getResult().size() >= 15) {
                                isCanloadMore = true;
                            } else {
                                isCanloadMore = false;
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Order>>> call, Throwable t) {
                // The page is asked for again on the next scroll to the end.
                if (page > 1 && page == pageNo) {
                    // Example: a scroll raised pageNo from 2 to 3 and page 3 failed; pageNo
                    // returns to 2, so the next trigger requests 3 again. A failed page 1 leaves
                    // pageNo and the placeholder as they were.
                    pageNo--;
                }
            }
        });
    }
}
