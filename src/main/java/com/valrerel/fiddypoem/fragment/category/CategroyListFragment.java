/*
 * Shows product categories as a vertical list with dividers, where each entry holds its own
 * sub-categories. Tapping a sub-category opens or returns a product list filtered by it.
 * onActivityCreated builds the adapter over a shared list, calls getData and sets up pull to
 * refresh. getData replaces the list with the server's result and toggles the empty-state view.
 * When fragment arguments are present, a tap hands the filter back to the calling activity instead
 * of starting a new screen.
 */
package com.valrerel.fiddypoem.fragment.category;

import android.app.Activity;
import android.content.Intent;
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
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.CategroyListAdapter;
import com.valrerel.fiddypoem.entity.Category;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.product.ProductListActivity;
import com.valrerel.member.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategroyListFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.no_data)
    View noData;

    /**
     * The adapter renders this same instance, and getData clears and refills it in place.
     */
    private List<Category> list;
    private CategroyListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int lastVisibleItem;
    private int pageNo = 1;
    private boolean isCanloadMore = false;
    private boolean type = false;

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
        adapter = new CategroyListAdapter(mContext, list, onClickListener);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green,
                R.color.material_blue, R.color.material_yellow);
        // Draws the shape_divider drawable between list rows.
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration
                .Builder(mContext)
                .drawable(R.drawable.shape_divider)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        getData();
        handlerRecyclerView();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Two keyed tags locate the tap: R.id.grid_view holds the category index and R.id.item
            // holds the index inside that category's sub-list. For example, with tags 1 and 3,
            // parentId is the id of list entry 1 and catId is the id of that entry's fourth child.
            int parentposition = (int) v.getTag(R.id.grid_view);
            int position = (int) v.getTag(R.id.item);
            Intent intent = new Intent(mContext, ProductListActivity.class);
            intent.putExtra("parentId", list.get(parentposition).getId());
            // brandId is -1, so only the category ids narrow the product list.
            intent.putExtra("brandId", -1);
            intent.putExtra("catId", list.get(parentposition).getList().get(position).getId());
            intent.putExtra("name", list.get(parentposition).getList().get(position).getName());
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
                // Pull to refresh reloads the full category list, because the request takes no
                // page.
                pageNo = 1;
                getData();
            }
        });
    }

    private void getData() {
        // The spinner is hidden as soon as the request is queued, not when the reply arrives.
        swipeRefreshLayout.setRefreshing(false);
        Call<ResultDO<List<Category>>> call = HttpClient.getHttpService()
                .getProductTypeMore( null);
        call.enqueue(new Callback<ResultDO<List<Category>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Category>>> call, Response<ResultDO<List<Category>>> response) {
                // Replies are ignored when isFinish is set, when the code is non-zero, or when the
                // result is null, leaving the list untouched.
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0 && response.body().getResult() != null) {
                        list.clear();
                        list.addAll(response.body().getResult());
                        // An empty result shows noData, and any entries hide it.
                        if (list.size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();
                    }
                }


            }

            // Failures here show no message and leave the list as it was.
            @Override
            public void onFailure(Call<ResultDO<List<Category>>> call, Throwable t) {

            }
        });
    }



}
