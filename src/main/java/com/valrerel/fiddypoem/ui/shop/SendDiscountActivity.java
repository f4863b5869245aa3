/*
 * Sets up a list screen for issuing discount coupons, with a select-all check box and a button
 * that opens DiscountCouponActivity for a result. onCreate builds an adapter over an initially
 * empty list, adds a divider decoration and registers the refresh and scroll listeners. Refresh
 * resets pageNo to 1. Scrolling records the last visible position, which the idle-state check
 * compares with the item count together with isCanloadMore.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.SendDiscountAdapter;
import com.valrerel.member.Member;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SendDiscountActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.checkAll)
    CheckBox checkBox;

    private LinearLayoutManager layoutManager;

    /**
     * Updated on every scroll event from findLastVisibleItemPosition.
     */
    private int lastVisibleItem;//用于标记出来的item

    private List<Member> list;
    private SendDiscountAdapter adapter;

    /**
     * Starts at 1, and pulling to refresh sets it back to 1.
     */
    private int pageNo = 1;
    /**
     * Starts false; the end-of-list check in onScrollStateChanged requires it to be true.
     */
    private boolean isCanloadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_discount);
        ButterKnife.bind(this);
        title_text.setText("发放折扣券");
        list = new ArrayList<>();
        adapter = new SendDiscountAdapter(list);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red,
                R.color.material_green, R.color.material_blue, R.color.material_yellow);
        // Draws the shape_divider drawable between rows.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.shape_divider).build());
        recyclerView.setAdapter(adapter);
        handlerRecyclerView();
    }

    @OnClick(R.id.discount)
    void discount() {
        intent = new Intent(mContext, DiscountCouponActivity.class);
        intent.putExtra("type", 0);
        startActivityForResult(intent, 1111);
    }

    private void handlerRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The condition requires an idle list and an exact match; for example, with 20
                // items, a last visible position of 17 satisfies 17 + 3 == 20, but 18 does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 3 == adapter.getItemCount()
                        && isCanloadMore) {
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stored here because onScrollStateChanged receives no positions, only the new
                // state.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }


}
