/*
 * Shows a paged, searchable list of products for the current member, loaded from the server ten at
 * a time into a RecyclerView. Every reload goes through getData, which sends the current source
 * type, shelf status, search name, brand and category filters and page number, and applies the
 * reply only if it still matches the page asked for. Title clicks, tabs, the search box, the
 * category picker's result, pull-to-refresh, scrolling to the end and onResume each change that
 * shared state and then call getData. Members whose type is "3" can switch between platform
 * products and their own; others see a single list.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.ProductManageAdapter;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.category.CategroyActivity;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ProductManageActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView title_text;//标题内容
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.title_text1)
    TextView title_text1;
    @Bind(R.id.title_text2)
    TextView title_text2;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.no_data)
    View noData;
    private ProductManageAdapter adapter;
    private List<Product> list;
    private LinearLayoutManager layoutManager;
    private int lastVisibleItem;
    private int pageNo = 1;
    private boolean isCanloadMore = false;
    private String name = null;//商品名
    private Integer brandId = null;//品牌id
    private Integer catId = null; // 分类 id
    /**
     * Static, so it outlives an instance; onCreate resets it to 1 so a new screen never starts on
     * the previous screen's source.
     */
    public static int type = 1;
    private String[] tabTitles = new String[]{"上架产品", "下架产品"};
    /**
     * 1 for the first tab (on-shelf) and 0 for the second (off-shelf); sent to the server only
     * while type is 2.
     */
    private int status = 1;//上下架产品

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manage);
        ButterKnife.bind(this);
        type = 1;
        if (BaseApp.getInstance().getType().equals("3")) {
            title_text1.setText("平台产品");
            title_text2.setText("我的产品");
            tabLayout.setVisibility(View.GONE);
            title_text1.setTextColor(Color.parseColor("#6fcaff"));
            title_text2.setTextColor(Color.parseColor("#666666"));
            // Tabs are added before handlerRecyclerView sets the tab listener, so the first added
            // tab becoming selected does not trigger a load of its own.
            for (int i = 0; i < tabTitles.length; i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabTitles[i]);
                tabLayout.addTab(tab);

            }
        } else {
            title_text.setText("产品管理");
            tabLayout.setVisibility(View.GONE);

        }
        search.setOnEditorActionListener(onEditorActionListener);
        list = new ArrayList<>();
        adapter = new ProductManageAdapter(list);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green, R.color.material_blue, R.color.material_yellow);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.shape_divider).build());
        recyclerView.setAdapter(adapter);
        getData();//添加一些初始数据
        handlerRecyclerView();
    }

    /**
     * Sets up pull-to-refresh, scroll paging and tab switching; each handler changes the shared
     * paging or filter state and then calls getData.
     */
    private void handlerRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();//重新加载数据
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when scrolling stops with the last row visible after a
                // downward scroll; for example with 10 rows, lastVisibleItem 9 gives 9 + 1 == 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && isCanloadMore) {
                    pageNo++;
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Only a downward move allows loading more, so an upward scroll that ends at the
                // bottom loads nothing.
                isCanloadMore = dy > 0;
            }
        });
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    status = 1;
                } else {
                    status = 0;
                }
                // Switching tabs clears the search name and filters and starts again at page 1.
                pageNo = 1;
                brandId = null;
                catId = null;
                name = null;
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

    private void getData() {
        // The pull-to-refresh spinner is hidden as soon as a request starts, not when the reply
        // comes.
        swipeRefreshLayout.setRefreshing(false);
        Integer upStatus = null;
        if (type == 2) {
            upStatus = status;
        }
        // The page asked for is kept so the reply can be checked against pageNo, which may have
        // changed by the time it arrives.
        final int page = pageNo;
        Call<ResultDO<List<Product>>> call = HttpClient.getHttpService().productManageList(BaseApp.getInstance().getMember().getId(), type, upStatus, name, brandId, catId,
                pageNo, 10);
        call.enqueue(new retrofit2.Callback<ResultDO<List<Product>>>() {

            @Override
            public void onResponse(Call<ResultDO<List<Product>>> call, Response<ResultDO<List<Product>>> response) {
                // Replies that arrive after the screen is finishing, or for a page the screen has
                // left (a refresh while the next page loads), are dropped.
                if (response.body() == null || isFinish || page != pageNo) return;
                // Failures, non-zero codes and null results leave the list as it was; a failed
                // page is asked again on the next scroll.
                if (response.body().getCode() == 0 && response.body().getResult() != null) {
                    // Page 1 replaces the list; later pages append to it.
                    if (pageNo == 1) {
                        list.clear();
                    }
                    list.addAll(response.body().getResult());
                    if (list.size() > 0) {
                        logElements(list.get(0).getElements());
                    }
                    // The empty view follows the whole list, so it shows only when page 1 came
                    // back empty.
                    if (list.size() == 0) {
                        noData.setVisibility(View.VISIBLE);
                    } else {
                        noData.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Product>>> call, Throwable t) {
                // Undoes the increment made by the scroll listener so the same page is asked
                // again: if page 3 fails, pageNo goes back to 2 and the next scroll asks for 3.
                // Page 1 is never stepped back.
                if (page > 1 && page == pageNo) {
                    pageNo--;
                }
            }
        });
    }

    @OnClick(R.id.title_text1)
    void title_text1() {
        title_text1.setTextColor(Color.parseColor("#6fcaff"));
        title_text2.setTextColor(Color.parseColor("#666666"));
        tabLayout.setVisibility(View.GONE);
        type = 1;
        // The list is cleared at once, so rows of the old source never show while the new request
        // runs, and the new source starts at page 1.
        pageNo = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    @OnClick(R.id.title_text2)
    void title_text2() {
        title_text2.setTextColor(Color.parseColor("#6fcaff"));
        title_text1.setTextColor(Color.parseColor("#666666"));
        // The tabs show only for the member's own products, the one source where status is sent.
        tabLayout.setVisibility(View.VISIBLE);
        type = 2;
        pageNo = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Acts only on the search key with non-empty text; an empty box leaves the last search
            // term in name. The listener returns true for every action, consuming it.
            if (!TextUtils.isEmpty(search.getText().toString()) && actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) search.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                pageNo = 1;
                // A text search drops the brand and category filters, so only the name applies.
                brandId = null;
                catId = null;
                name = search.getText().toString();
                getData();
            }
            return true;
        }
    };

    @OnClick(R.id.sort)
    void sort() {
        intent = new Intent(mContext, CategroyActivity.class);
        intent.putExtra("type", 0);
        // Request code 1111 is matched in onActivityResult, which applies the picked filter only
        // on RESULT_OK.
        startActivityForResult(intent, 1111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1111:
                if (resultCode == RESULT_OK) {
                    setFilter(data);
                }
                break;
        }
    }

    private void logElements(String elements) {
        Log.d("sssss", elements.split(",").toString());
    }

    private void setFilter(Intent intent) {
        if (intent.getExtras() != null) {
            // A missing extra gives -1, which the checks below turn into null, meaning no filter
            // on that field.
            brandId = intent.getIntExtra("brandId", -1);
            catId = intent.getIntExtra("catId", -1);
        }
        if (brandId == -1) {
            brandId = null;
        }
        if (catId == -1) {
            catId = null;
        }
        // Picking a brand or category drops the search term, so the picker filter and a text
        // search do not combine.
        name = null;
        pageNo = 1;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen shows, also right after onCreate, which already
        // asked for page 1; each page-1 reply clears the list before adding, so rows are not
        // doubled. After a picker result, setFilter and this call both ask for page 1 with the
        // same filters.
        pageNo = 1;
        getData();
    }
}
