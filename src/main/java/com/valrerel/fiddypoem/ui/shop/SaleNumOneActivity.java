/*
 * Shows the signed-in member's city-level member list, with a search button and a link to a
 * per-product view. BaseApp.TYPE picks sales or stock wording in onCreate. getData loads the whole
 * list for the member id in a single request, with no paging. Each successful reply replaces the
 * shared list that SaleNumAdapter draws, and toggles the noData view. The two click methods start
 * SearchActivity or SaleNumProductActivity through the intent field inherited from BaseActivity.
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
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.SaleNumAdapter;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.SearchActivity;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaleNumOneActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.to_search)
    TextView to_search;

    @Bind(R.id.no_data)
    View noData;

    @Bind(R.id.text2)
    TextView text2;

    /**
     * This is the same list object the adapter holds, so it is only cleared and refilled in place.
     */
    private List<Member> list;

    private LinearLayoutManager layoutManager;

    private SaleNumAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_num_one);
        ButterKnife.bind(this);
        to_search.setText("搜索市代");

        // type is a local used only for the labels; getData does not depend on it. A value other
        // than 0 or 1 leaves the layout's default text.
        int type = BaseApp.TYPE;

        if (type == 0){
            title_text.setText("销量查询");
            text2.setText("销量查询");
        }else if (type == 1){
            title_text.setText("库存查询");
            text2.setText("库存查询");
        }

        // The header shows the nickname of the member held by BaseApp.
        name.setText(BaseApp.getInstance().getMember().getNickName());
        list = new ArrayList<Member>();
        adapter = new SaleNumAdapter(0, list);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green, R.color.material_blue, R.color.material_yellow);
        recyclerView.setAdapter(adapter);

        getData();
        handlerRecyclerView();
    }

    private void handlerRecyclerView(){
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the full list, because there is no page state to reset.
                getData();
            }
        });
    }

    //市代搜索
    @OnClick(R.id.to_search)
    void toSearch(){
        // intent is a field from BaseActivity that both click methods overwrite.
        intent = new Intent(mContext, SearchActivity.class);
        // SearchActivity receives search type 1, its title text and the member id to search under.
        intent.putExtra("type", 1);
        intent.putExtra("title", "搜索市代");
        intent.putExtra("id", BaseApp.getInstance().getMember().getId());
        startActivity(intent);
    }


    private void getData(){
        swipeRefreshLayout.setRefreshing(false);
        // Only the member id is sent; the second argument is passed as null.
        Call<ResultDO<List<Member>>> call = HttpClient.getHttpService().getCityList(BaseApp.getInstance().getMember().getId(), null);
        call.enqueue(new Callback<ResultDO<List<Member>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Member>>> call, Response<ResultDO<List<Member>>> response) {
                // Any reply without code 0 and a non-null result leaves the current rows and the
                // noData state unchanged.
                if (response.body() != null && !isFinish && response.body().getCode() == 0 && response.body().getResult() != null){
                    list.clear();
                    list.addAll(response.body().getResult());
                    // noData shows only when a successful reply contains no members.
                    if (list.size() == 0){
                        noData.setVisibility(View.VISIBLE);
                    }else {
                        noData.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Member>>> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.to_product)
    void toProduct(){
        // SaleNumProductActivity receives only the member id, as the "id" extra.
        intent = new Intent(mContext, SaleNumProductActivity.class);
        intent.putExtra("id", BaseApp.getInstance().getMember().getId());
        startActivity(intent);
    }
}
