/*
 * Lists the shops that belong to one member in a pull-to-refresh RecyclerView and links to search,
 * add and per-row detail screens. onCreate takes the member id from the "id" extra, or from the
 * logged-in member when none is passed, and getData fetches that member's shop list through
 * Retrofit, replacing the whole list each time. The adapter holds the activity's own list instance
 * and is told to redraw after each update, while noData is shown when the list is empty. Tapping a
 * row opens MemberActivity for that row's Member, and the header views open SearchActivity and
 * AddCityAndShopActivity.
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

public class ShopManageActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView title_text;

    @Bind(R.id.title_right_text)
    TextView title_right_text;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.to_search)
    TextView to_search;


    @Bind(R.id.no_data)
    View noData;

    private LinearLayoutManager layoutManager;

    private ShopManageAdapter adapter;

    /**
     * The adapter is given this same instance, so getData changes it in place rather than
     * assigning a new list.
     */
    private List<Member> list;


    /**
     * Holds -1 when no "id" extra was passed, until onCreate swaps in the logged-in member's id.
     */
    private  int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manage);
        ButterKnife.bind(this);
        to_search.setText("搜索门店");
        title_text.setText("门店管理");
        title_right_text.setText("添加");

        list=new ArrayList<>();
        adapter=new ShopManageAdapter(list,onClickListener );
        layoutManager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green, R.color.material_blue, R.color.material_yellow);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).drawable(R.drawable.shape_divider).build());
        recyclerView.setAdapter(adapter);
        // Without an explicit member id, show the logged-in member's shops
        userId=getIntent().getIntExtra("id",-1);
        if (userId==-1)
            userId=BaseApp.getInstance().getMember().getId();
        handlerRecyclerView();
        getData();

    }

    @OnClick(R.id.to_search)
    void toSearch(){
        // SearchActivity gets a type, a title and the same userId that the list was loaded for.
        intent=new Intent(mContext, SearchActivity.class);
        intent.putExtra("type",4);
        intent.putExtra("title","搜索门店");
        intent.putExtra("id",userId);
        startActivity(intent);
    }



    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.item:
                    // The tag is cast straight to Member, so any view reported with id item must
                    // carry its Member as its tag.
                    Member item=(Member)v.getTag();
                    Intent intent=new Intent(mContext,MemberActivity.class);
                    intent.putExtra("id",item.getId());
                    startActivity(intent);
                    break;
            }
        }
    };

    private void handlerRecyclerView(){
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    private void getData(){
        // The refresh spinner is stopped before the request starts, so a pull-to-refresh does not
        // wait on the network.
        swipeRefreshLayout.setRefreshing(false);
        Call<ResultDO<List<Member>>> call= HttpClient.getHttpService().getshopList(userId,null);
        call.enqueue(new Callback<ResultDO<List<Member>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Member>>> call, Response<ResultDO<List<Member>>> response) {
                // A missing body, or isFinish being set, skips the update, so no views are touched
                // in that state.
                if (response.body()!=null&&!isFinish){
                    if (response.body().getCode()==0&&response.body().getResult()!=null){
                        // The list is cleared and refilled on every successful call, so each
                        // refresh replaces all rows.
                        list.clear();
                        list.addAll(response.body().getResult());
                        if (list.size()==0)
                            noData.setVisibility(View.VISIBLE);
                        else
                            noData.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();

                    }
                }
            }

            // A failed request leaves the current list and noData as they were.
            @Override
            public void onFailure(Call<ResultDO<List<Member>>> call, Throwable t) {

            }
        });
    }



    @OnClick(R.id.title_right_text)
    void title_right_text(){
        // Opens AddCityAndShopActivity with a type extra of 1.
        intent=new Intent(mContext,AddCityAndShopActivity.class);
        intent.putExtra("type",1);
        startActivity(intent);
    }
}
