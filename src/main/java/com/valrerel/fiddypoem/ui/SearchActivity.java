/*
 * Searches a list of members on the server and shows the matches, with the "type" extra choosing
 * both the list adapter and the request sent. For types 1 to 5, onCreate builds one empty
 * memberList and hands it to the adapter. Each keyboard search or pull-to-refresh calls getData,
 * whose callback clears that same list, refills it from the reply and notifies the adapter. For
 * type 4, tapping a row opens that member's screen; for type 5, the tapped row goes back to the
 * caller as the result.
 */
package com.valrerel.fiddypoem.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.common.model.ResultDO;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.CityAgentAdapter;
import com.valrerel.fiddypoem.adapter.SaleNumAdapter;
import com.valrerel.fiddypoem.adapter.ShopManageAdapter;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.shop.MemberActivity;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.no_data)
    View noData;
    private int type;//类别：决定列表适配器和请求接口
    /**
     * Read from the "id" extra, -1 when absent, and sent unchanged as the first argument of every
     * search request.
     */
    private int id;
    private RecyclerView.Adapter adapter;
    private int pageNo;
    private LinearLayoutManager layoutManager;
    /**
     * Shared with the adapter: getData's callbacks change this list in place, so it must stay the
     * instance the adapter was built with; it is null when type is outside 1 to 5.
     */
    private List<Member> memberList;
    /**
     * Text of the last submitted search; pull-to-refresh repeats it, and reply callbacks compare
     * against it to discard stale results. It is null until the first search, so a refresh before
     * then sends a null name.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", -1);
        title_text.setText(getIntent().getStringExtra("title"));
        id = getIntent().getIntExtra("id", -1);
        editText.setHint(getIntent().getStringExtra("title"));
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red,
                R.color.material_green, R.color.material_blue, R.color.material_yellow);
        // type picks the adapter: 1 and 2 share SaleNumAdapter with mode 0 or 1, 3 uses
        // CityAgentAdapter, and 4 and 5 share ShopManageAdapter but differ in the row click
        // listener. Any other value leaves adapter and memberList null.
        if (type == 1) {
            memberList = new ArrayList<>();
            adapter = new SaleNumAdapter(0, memberList);
            recyclerView.setAdapter(adapter);
        }
        if (type == 2) {
            memberList = new ArrayList<>();
            adapter = new SaleNumAdapter(1, memberList);
            recyclerView.setAdapter(adapter);
        }
        if (type == 3) {
            memberList = new ArrayList<>();
            adapter = new CityAgentAdapter(memberList);
            recyclerView.setAdapter(adapter);
        }
        if (type == 4) {
            memberList = new ArrayList<>();
            adapter = new ShopManageAdapter(memberList, openMemberListener);
            recyclerView.setAdapter(adapter);
        }
        if (type == 5) {
            memberList = new ArrayList<>();
            adapter = new ShopManageAdapter(memberList, pickShopListener);
            recyclerView.setAdapter(adapter);
        }
        // Nothing loads on open; the list fills only after a keyboard search or a pull-to-refresh.
        editText.setOnEditorActionListener(onEditorActionListener);
        handlerRecyclerView();
    }

    private void handlerRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets pageNo and resends the last submitted name, not the text
                // currently in the field.
                pageNo = 1;
                getData(name);
            }
        });
    }

    TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId,
                                      KeyEvent event) {
            // Empty input, and any editor action other than search below, is consumed by returning
            // true, so no request is sent.
            if (TextUtils.isEmpty(editText.getText().toString())) {
                return true;
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                pageNo = 1;
                // name is set before getData so that, when the reply arrives, the callback's check
                // treats this search as the current one.
                name = editText.getText().toString();
                getData(name);
            }
            return true;
        }
    };

    private View.OnClickListener openMemberListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item:
                    // The clicked row's tag must hold a Member; clicks on views whose id is not
                    // R.id.item are ignored.
                    Member member = (Member) v.getTag();
                    Intent intent = new Intent(mContext, MemberActivity.class);
                    intent.putExtra("id", member.getId());
                    startActivity(intent);
                    break;
            }
        }
    };

    private View.OnClickListener pickShopListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item:
                    Member member = (Member) v.getTag();
                    // Picking a shop ends the search: the chosen Member goes back to the caller
                    // under the "shop" extra with RESULT_OK.
                    intent = new Intent();
                    intent.putExtra("shop", member);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    };

    private void getData(final String name) {
        // The refresh spinner is cleared as soon as the request is sent, not when the reply
        // arrives.
        swipeRefreshLayout.setRefreshing(false);
        // Types 1 and 3 query getCityList, 2 and 4 getshopList, and 5 ApShopList; all three
        // replies are handled the same way, and any other type sends nothing.
        if (type == 1 || type == 3) {
            Call<ResultDO<List<Member>>> call = HttpClient.getHttpService().getCityList(id, name);
            call.enqueue(new Callback<ResultDO<List<Member>>>() {
                @Override
                public void onResponse(Call<ResultDO<List<Member>>> call, Response<ResultDO<List<Member>>> response) {
                    if (response.body() != null) {
                        // A reply that arrives after the activity has finished, or that answers an
                        // earlier search text, is dropped before any view is touched.
                        if (isFinish || !TextUtils.equals(name, SearchActivity.this.name)) return;
                        // Only code 0 with a non-null result replaces the list; otherwise the
                        // previous rows stay on screen. A search matching nothing yields 0 rows,
                        // so the list empties and the noData placeholder becomes visible.
                        if (response.body().getCode() == 0 && response.body().getResult() != null) {
                            memberList.clear();
                            memberList.addAll(response.body().getResult());
                            if (memberList.size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                noData.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResultDO<List<Member>>> call, Throwable t) {
                }
            });
        }
        if (type == 2 || type == 4) {
            Call<ResultDO<List<Member>>> call = HttpClient.getHttpService().getshopList(id, name);
            call.enqueue(new Callback<ResultDO<List<Member>>>() {
                @Override
                public void onResponse(Call<ResultDO<List<Member>>> call, Response<ResultDO<List<Member>>> response) {
                    if (response.body() != null) {
                        // For example, after searching "ab" and then "abc", a late reply for "ab"
                        // finds the field holding "abc" and is dropped.
                        if (isFinish || !TextUtils.equals(name, SearchActivity.this.name)) return;
                        if (response.body().getCode() == 0 && response.body().getResult() != null) {
                            memberList.clear();
                            memberList.addAll(response.body().getResult());
                            if (memberList.size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                noData.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResultDO<List<Member>>> call, Throwable t) {
                }
            });


        }

        if (type == 5) {
            Call<ResultDO<List<Member>>> call = HttpClient.getHttpService().ApShopList(id, name);
            call.enqueue(new Callback<ResultDO<List<Member>>>() {
                @Override
                public void onResponse(Call<ResultDO<List<Member>>> call, Response<ResultDO<List<Member>>> response) {
                    if (response.body() != null) {
                        if (isFinish || !TextUtils.equals(name, SearchActivity.this.name)) return;
                        if (response.body().getCode() == 0 && response.body().getResult() != null) {
                            memberList.clear();
                            memberList.addAll(response.body().getResult());
                            if (memberList.size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                noData.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResultDO<List<Member>>> call, Throwable t) {
                }
            });
        }
    }
}
