/*
 * Shows a two-column grid of products fetched 15 per page from the HTTP service for the current
 * member, filtered by optional brand, parent and category ids and ordered by the selected tab's
 * status value. onCreate builds the tabs, list, adapter and grid, then readIntent sets the filters
 * and the tab listener, getData loads the first page, and handlerRecyclerView wires
 * pull-to-refresh and load-on-scroll-end. All three triggers share pageNo and the list: a tab
 * change or refresh resets pageNo to 1, and a reply for page 1 replaces the list. Scrolling to the
 * end advances pageNo, and that page's reply is appended.
 */
package com.valrerel.fiddypoem.ui.product;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.common.model.ResultDO;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.ProductListAdapter;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListActivity  extends BaseActivity {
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
     * Parallel to status: tab i shows tabTitles[i] and sends status[i], so both arrays must stay
     * the same length.
     */
    private String[] tabTitles = new String[]{"综合", "新品", "销量", "价格"};
    private Integer[] status = new Integer[]{-1, 1, 2, 3};//-1综合
    private int pageNo = 1;
    private boolean isCanloadMore = true;
    /**
     * Adapter index of the last visible grid item, refreshed on every scroll and compared with the
     * item count to detect the end of the list.
     */
    private int lastVisibleItem;
    private GridLayoutManager layoutManager;
    private List<Product> list;
    private ProductListAdapter adapter;
    /**
     * Null means "no filter"; readIntent maps a missing or -1 extra to null so the parameter is
     * left out of the request.
     */
    private Integer brandId = null;//品牌id
    private Integer parentId = null;
    private Integer catId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);

        // The title comes from the launching intent's "name" extra.
        title_text.setText(getIntent().getStringExtra("name"));

        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitles[i]);
            tabLayout.addTab(tab);
        }

        list = new ArrayList<>();
        adapter = new ProductListAdapter(mContext, list);
        layoutManager = new GridLayoutManager(mContext, 2);

        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green,
                R.color.material_blue, R.color.material_yellow);
        recyclerView.setAdapter(adapter);

        // readIntent runs before getData because the request reads the filter ids it sets, and the
        // tab listener it registers exists only after the tabs are added.
        readIntent();
        getData();
        handlerRecyclerView();
    }

    /**
     * Example: an intent whose only extra is catId=7 reads brandId and parentId as -1, which
     * become null, and catId as 7. With no extras at all, every filter stays null.
     */
    private void readIntent() {
        if (getIntent().getExtras() != null) {
            brandId = getIntent().getIntExtra("brandId", -1);
            parentId = getIntent().getIntExtra("parentId", -1);
            catId = getIntent().getIntExtra("catId", -1);
        }
        if (brandId != null && brandId == -1)
            brandId = null;
        if (parentId != null && parentId == -1)
            parentId = null;
        if (catId != null && catId == -1)
            catId = null;

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change starts over at page 1, and the page-1 reply clears the list before
                // filling it.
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

    private void handlerRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh also restarts at page 1.
                pageNo = 1;
                getData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only once scrolling stops with the last item on screen. Example: with 30
                // items, lastVisibleItem 29 gives 29 + 1 == 30, so the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (isCanloadMore) {
                        // The page counter advances before the request; a failed request steps it
                        // back, an empty response leaves it advanced.
                        pageNo++;
                        getData();
                    }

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
        // The refresh spinner is hidden when the request starts, not when its reply arrives.
        swipeRefreshLayout.setRefreshing(false);
        // The page and tab asked for: a reply to an earlier page or tab is dropped.
        final int page = pageNo;
        final int tab = tabLayout.getSelectedTabPosition();
        Call<ResultDO<List<Product>>> call = HttpClient.getHttpService()
                .getProductList(BaseApp.getInstance().getMember().getId(), brandId, parentId,
                        catId, status[tab], page, 15);
        call.enqueue(new Callback<ResultDO<List<Product>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Product>>> call, Response<ResultDO<List<Product>>> response) {
                // A page-1 reply is accepted whenever its tab is still selected, and later pages
                // only while still current. Example: page 3 is requested, then a refresh sets
                // pageNo to 1, so the page-3 reply (3 != 1) leaves the list untouched. Nothing is
                // applied when isFinish is true.
                if (response.body() != null && !isFinish && (page == 1 || page == pageNo)
                        && tab == tabLayout.getSelectedTabPosition()) {
                    // The list changes only on code 0 with a non-null result, so an error reply
                    // keeps the shown items.
                    if (response.body().getCode() == 0 && response.body().getResult() != null) {
                        if (page == 1)
                            list.clear();
                        list.addAll(response.body().getResult());
                        // The no-data view follows the merged list size, so it appears only when
                        // page 1 came back empty.
                        if (list.size() == 0)
                            noData.setVisibility(View.VISIBLE);
                        else
                            noData.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Product>>> call, Throwable t) {
                // Example: with pageNo 4, a failed page-4 request drops it to 3, so the next
                // scroll to the end asks for page 4 again. A failed page 1 leaves pageNo at 1.
                if (page > 1 && page == pageNo)
                    pageNo--;
            }
        });
    }


}
