/*
 * Shows a scrolling purchase screen fed by three network requests: getData loads product
 * categories and advert images, and getList loads products five per page. The lists are cleared
 * and refilled in place, never reassigned, so the adapter built in onActivityCreated sees current
 * data after each notifyDataSetChanged. pageNo is shared by three parts: the scroll listener
 * raises it to fetch the next page, the refresh listener resets it to 1, and the getList callbacks
 * drop stale replies and step it back on failure. onCreateView must run before onActivityCreated,
 * which uses the views bound there.
 */
package com.valrerel.fiddypoem.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.PurchaseAdapter;
import com.valrerel.fiddypoem.entity.Category;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.product.CartActivity;
import com.valrerel.member.base.BaseFragment;
import com.valrerel.member.entity.Image;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseFragment extends BaseFragment {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_image)
    ImageView title_image;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private PurchaseAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Next product page to ask for. It starts at 1 and a pull to refresh resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Position of the last visible row, updated on every scroll and read when scrolling stops.
     */
    private int lastVisibleItem;
    private List<Image> imageList = new ArrayList<Image>();
    private List<com.valrerel.fiddypoem.entity.Category> categoryList = new ArrayList<com.valrerel.fiddypoem.entity.Category>();
    private List<Product> productList = new ArrayList<Product>();
    private boolean isCanloadMore = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_purchase, null);
        // Binding must come before the three lines below, which use the fields it fills.
        ButterKnife.bind(this, rootView);
        back.setVisibility(View.GONE);
        title_text.setText("智能零售系统");
        title_image.setImageResource(R.mipmap.car);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built only here, after onCreateView has bound recyclerView, with the same three list
        // objects that the network callbacks later refill.
        adapter = new PurchaseAdapter(mContext, imageList, categoryList, productList);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green, R.color.material_blue, R.color.material_yellow);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).drawable(R.drawable.shape_divider).build());
        recyclerView.setAdapter(adapter);
        // getData and getList send their requests at once. The replies arrive later in any order,
        // and each one touches only its own list.
        getData();
        getList();
        handlerRecyclerView();
    }

    @OnClick(R.id.title_image)
    void toCar() {
        intent = new Intent(mContext, CartActivity.class);
        startActivity(intent);
    }

    private void handlerRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1, so the reply to the getList below clears the product list before
                // adding its items.
                pageNo = 1;
                getData();
                getList();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && isCanloadMore) {
                    // Example: with 12 items in the adapter, the last visible position is 11, so
                    // the check holds and pageNo goes from 1 to 2 before page 2 is asked for.
                    pageNo++;
                    getList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void getData() {
        // Hides the refresh indicator as soon as the requests are sent, not when their replies
        // come back.
        swipeRefreshLayout.setRefreshing(false);
        Call<ResultDO<List<com.valrerel.fiddypoem.entity.Category>>> call = HttpClient.getHttpService().getProductType(null);
        call.enqueue(new Callback<ResultDO<List<com.valrerel.fiddypoem.entity.Category>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<com.valrerel.fiddypoem.entity.Category>>> call, Response<ResultDO<List<com.valrerel.fiddypoem.entity.Category>>> response) {
                // Replies are ignored once isFinish is set. A reply with a non-zero code or no
                // result leaves the categories as they were, and failures are not reported.
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0 && null != response.body().getResult()) {
                        categoryList.clear();
                        categoryList.addAll(response.body().getResult());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<com.valrerel.fiddypoem.entity.Category>>> call, Throwable t) {

            }
        });

        // Adverts here are asked for with the argument 1; ShopFragment asks for them with 2.
        Call<ResultDO<List<Image>>> call2 = HttpClient.getHttpService().getAdveList(1);
        call2.enqueue(new Callback<ResultDO<List<Image>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Image>>> call, Response<ResultDO<List<Image>>> response) {
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0 && null != response.body().getResult()) {
                        imageList.clear();
                        imageList.addAll(response.body().getResult());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Image>>> call, Throwable t) {

            }
        });
    }

    private void getList() {
        swipeRefreshLayout.setRefreshing(false);
        // Five products per page, for the member held by BaseApp.
        // The page asked for: a later page's reply that comes after a refresh is dropped.
        final int page = pageNo;
        Call<ResultDO<List<Product>>> call = HttpClient.getHttpService().getNewProduct(BaseApp.getInstance().getMember().getId(), page, 5);
        call.enqueue(new Callback<ResultDO<List<Product>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Product>>> call, Response<ResultDO<List<Product>>> response) {
                // Example: pageNo is 3 and a refresh sets it to 1. The page 3 reply then carries
                // page 3 against pageNo 1 and is dropped, while the page 1 reply passes.
                if (response.body() != null && !isFinish && (page == 1 || page == pageNo)) {
                    if (response.body().getCode() == 0 && null != response.body().getResult()) {
                        // Page 1 replaces the list, even when the next page is already asked
                        // for. Later pages append to what is already loaded.
                        if (page == 1) {
                            productList.clear();
                        }
                        productList.addAll(response.body().getResult());
                        adapter.notifyDataSetChanged();
                    } else {
                        // A reply with a non-zero code shows the server's message but does not
                        // step pageNo back, so that page is not asked for again.
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Product>>> call, Throwable t) {
                // The page is asked for again on the next scroll to the end.
                if (page > 1 && page == pageNo) {
                    pageNo--;
                }
            }
        });
    }
}
