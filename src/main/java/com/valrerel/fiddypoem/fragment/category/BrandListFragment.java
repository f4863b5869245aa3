/*
 * Shows all product brands in a four-column grid, and opens or returns a product list filtered by
 * the tapped brand. onCreateView inflates and binds the views. onActivityCreated then builds the
 * adapter over a shared list, loads the brands with getData and installs the refresh and scroll
 * listeners. getData replaces the whole list with the server's result and toggles the empty-state
 * view. When the fragment has arguments, a tap hands the filter back to the calling activity as
 * its result instead of starting a new screen.
 */
package com.valrerel.fiddypoem.fragment.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.BrandListAdapter;
import com.valrerel.fiddypoem.entity.Brand;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.product.ProductListActivity;
import com.valrerel.member.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandListFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.no_data)
    View noData;

    /**
     * Created in onActivityCreated and handed to the adapter. getData clears and refills this same
     * instance in place, so the adapter sees each change after notifyDataSetChanged.
     */
    private List<Brand> list;
    private BrandListAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Updated from the grid manager on every scroll and read when scrolling stops.
     */
    private int lastVisibleItem;
    private int pageNo = 1;
    private boolean isCanloadMore = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_recycleview, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        list = new ArrayList<>();
        adapter = new BrandListAdapter(mContext, list, onClickListener);
        // Four columns filled row by row, so position 5 sits in the second row, second column.
        gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green,
                R.color.material_blue, R.color.material_yellow);
        recyclerView.setAdapter(adapter);
        getData();
        handlerRecyclerView();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view's tag must be an Integer index into list. parentId and catId are
            // sent as -1, so only brandId narrows the product list.
            int position = (int) v.getTag();
            Intent intent = new Intent(mContext, ProductListActivity.class);
            intent.putExtra("parentId", -1);
            intent.putExtra("brandId", list.get(position).getId());
            intent.putExtra("catId", -1);
            intent.putExtra("name", list.get(position).getName());
            // With any arguments set, the intent becomes the activity's RESULT_OK data and the
            // activity finishes; otherwise ProductListActivity is started.
            if (getArguments() != null) {
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                startActivity(intent);
            }

        }
    };


    private void handlerRecyclerView() {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh reloads the full brand list, because getData always asks for
                // everything.
                pageNo = 1;
                getData();

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires only when scrolling stops, isCanloadMore is true and the last visible
                // position is exactly three less than the item count. For example, with 20 items,
                // lastVisibleItem must be 17.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 3 == adapter.getItemCount()
                        && isCanloadMore) {

                    getData();

                }

            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            }
        });

    }

    private void getData() {
        // The refresh spinner is hidden as soon as the request is queued, not when the reply
        // arrives.
        swipeRefreshLayout.setRefreshing(false);
        Call<ResultDO<List<Brand>>> call = HttpClient.getHttpService()
                .getProductBrand(null);
        call.enqueue(new Callback<ResultDO<List<Brand>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Brand>>> call, Response<ResultDO<List<Brand>>> response) {
                // Replies are dropped when isFinish is set, when the code is non-zero, or when the
                // result is null; in each case the current list stays as it is.
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0 && response.body().getResult() != null) {
                        list.clear();
                        list.addAll(response.body().getResult());
                        // An empty result shows noData over the emptied grid, and any other size
                        // hides it.
                        if (list.size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();
                    }
                }


            }

            @Override
            public void onFailure(Call<ResultDO<List<Brand>>> call, Throwable t) {
                // Failures show a toast unless isFinish is set.
                if (!isFinish) {
                    ToastUtils.showToast(mContext, "网络请求失败");
                }
            }
        });
    }


}
