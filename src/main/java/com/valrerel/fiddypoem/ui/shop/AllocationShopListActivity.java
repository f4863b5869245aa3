/*
 * Shows a pull-to-refresh list of Member records fetched for the logged-in member and returns the
 * chosen one to the caller. onCreate binds the views, builds the adapter over a list it keeps and
 * refills in place, then loads data. The swipe refresh listener reloads through the same getData.
 * A shop tapped in the list, or one passed back from the search screen, is put into the result
 * intent under "shop" with RESULT_OK, and the activity finishes.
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
import com.valrerel.fiddypoem.adapter.ShopManageAdapter;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.SearchActivity;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllocationShopListActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.to_search)
    TextView to_search;
    @Bind(R.id.no_data)
    View noData;

    /**
     * Shared with the adapter. getData clears and refills this same instance rather than replacing
     * it, so the adapter always sees the current contents.
     */
    private List<Member> list;
    private ShopManageAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Member id from BaseApp, read once in onCreate. It is sent with the list request and passed
     * to the search screen.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manage);
        ButterKnife.bind(this);
        to_search.setText("搜索门店");
        title_text.setText("门店");
        list = new ArrayList<>();
        // onClickListener is a field initialised at construction, so it is already non-null when
        // the adapter receives it here.
        adapter = new ShopManageAdapter(list, onClickListener);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green, R.color.material_blue,
                R.color.material_yellow);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).drawable(R.drawable.shape_divider).build());
        recyclerView.setAdapter(adapter);
        // Must be set before getData below, because the request reads userId.
        userId = BaseApp.getInstance().getMember().getId();
        handlerRecyclerView();
        getData();
    }

    @OnClick(R.id.to_search)
    void toSearch() {
        // Started for a result with request code 1111, so onActivityResult can relay the shop that
        // the search screen picks.
        intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("title", "搜索门店");
        intent.putExtra("id", userId);
        startActivityForResult(intent, 1111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode, so any child finishing with RESULT_OK is
        // handled as a returned shop.
        if (resultCode == RESULT_OK) {
            Member shop = (Member) data.getSerializableExtra("shop");
            intent = new Intent();
            intent.putExtra("shop", shop);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Handles clicks from adapter rows. Only views with id R.id.item react, and each of them
     * carries its Member in the view tag.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item:
                    Member shop = (Member) v.getTag();
                    intent = new Intent();
                    intent.putExtra("shop", shop);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    };

    private void handlerRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    private void getData() {
        // Hides the refresh spinner as soon as the request is queued, not when the reply arrives.
        swipeRefreshLayout.setRefreshing(false);
        Call<ResultDO<List<Member>>> call = HttpClient.getHttpService().ApShopList(userId, null);
        call.enqueue(new Callback<ResultDO<List<Member>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Member>>> call, Response<ResultDO<List<Member>>> response) {
                // The reply is dropped in four cases: no body, the activity is finishing
                // (isFinish), a nonzero code, or a null result. In each case the list keeps its
                // previous contents.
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
                // For example, an empty result shows noData, while three members hide it and the
                // adapter redraws three rows.
                if (list.size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            // A network failure leaves the list and its views unchanged.
            @Override
            public void onFailure(Call<ResultDO<List<Member>>> call, Throwable t) {

            }
        });
    }
}
