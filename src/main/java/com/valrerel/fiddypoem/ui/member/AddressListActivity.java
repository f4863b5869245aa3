/*
 * Shows the member's addresses in a pull-to-refresh list and lets the user add, edit, delete, pick
 * or make an address the default. The isreturn intent extra switches the whole screen between a
 * multi-entry shipping list and a single return address. It decides the title, which request
 * getData sends and which row actions are allowed. getData refills the list field that was handed
 * to the adapter, and each change to it is followed by notifyDataSetChanged. Every network
 * callback checks isFinish before it touches views.
 */
package com.valrerel.fiddypoem.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.UIAlertView;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.AddressListAdapter;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.entity.Address;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 地址列表
 */
public class AddressListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_right_text)
    TextView title_right_text;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipfresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.no_data)
    View noData;

    /**
     * Read once in onCreate from the isreturn extra, false when absent. When true, the screen
     * manages the one return address instead of shipping addresses.
     */
    private boolean isreturn;
    /**
     * Created once in onCreate and never reassigned. Later it is only cleared, refilled or has an
     * entry removed, so the instance the adapter was built with stays the one being changed.
     */
    private List<Address> list;
    private AddressListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);

        title_right_text.setText("新增");
        isreturn = getIntent().getBooleanExtra("isreturn", false);

        title_text.setText("收货地址管理");
        // In return mode the add label is blanked. getData restores it only when the server
        // reports no return address, so at most one can be created from here.
        if (isreturn) {
            title_text.setText("退货地址管理");
            title_right_text.setText("");
        }

        // The list must exist before the adapter is built, because that same instance is passed to
        // its constructor.
        list = new ArrayList<>();
        adapter = new AddressListAdapter(list, this, isreturn);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        swipeRefreshLayout.setColorSchemeResources(R.color.material_red, R.color.material_green,
                R.color.material_blue, R.color.material_yellow);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.shape_divider)
                .build());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        getData();

        handlerRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up addresses added or edited in AddAddressActivity. That
        // screen is started without asking for a result, so this reload is the only way its
        // changes appear.
        getData();
    }

    private void handlerRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

    }

    private void getData() {
        // The refresh spinner is stopped when the request is issued rather than when it completes.
        // A pull-to-refresh gesture therefore hides its indicator right away, whether or not the
        // reload later succeeds.
        swipeRefreshLayout.setRefreshing(false);

        if (isreturn) {
            // Return mode asks for a single Address, not a list. A code of 0 with a null result
            // means no return address exists, and list is left empty.
            Call<ResultDO<Address>> call = HttpClient.getHttpService().AkAddressList(BaseApp.getInstance().getMember().getId());
            call.enqueue(new Callback<ResultDO<Address>>() {
                @Override
                public void onResponse(Call<ResultDO<Address>> call, Response<ResultDO<Address>> response) {
                    // A null body, which Retrofit gives for a non-2xx response, is ignored and the
                    // entries already shown stay as they were.
                    if (response.body() != null && !isFinish) {

                        ResultDO<Address> resultDO = response.body();
                        if (resultDO.getCode() == 0) {
                            list.clear();
                            if (resultDO.getResult() != null) {
                                list.add(resultDO.getResult());
                            }
                            // For example, no return address gives size 0: the placeholder shows
                            // and the add label blanked in onCreate comes back, so the user can
                            // create one.
                            if (list.size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                                title_right_text.setText("新增");
                            } else {
                                noData.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResultDO<Address>> call, Throwable t) {

                }
            });
        } else {
            // Shipping mode replaces the entries only when code is 0 and the result is non-null.
            // Any other response leaves the previous entries on screen.
            Call<ResultDO<List<Address>>> call = HttpClient.getHttpService().addressList(BaseApp.getInstance().getMember().getId());
            call.enqueue(new Callback<ResultDO<List<Address>>>() {
                @Override
                public void onResponse(Call<ResultDO<List<Address>>> call, Response<ResultDO<List<Address>>> response) {
                    if (response.body() != null && !isFinish) {

                        ResultDO<List<Address>> resultDO = response.body();
                        if (resultDO.getCode() == 0 && resultDO.getResult() != null) {

                            list.clear();
                            list.addAll(resultDO.getResult());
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
                public void onFailure(Call<ResultDO<List<Address>>> call, Throwable t) {

                }
            });
        }
    }

    @OnClick(R.id.title_right_text)
    void title_right_text() {
        // Return mode allows one address. With exactly one entry loaded, the add request is
        // refused with a toast. Otherwise AddAddressActivity opens with the same isreturn flag.
        if (isreturn && list.size() == 1) {
            ToastUtils.showToast(mContext, "退货地址只能有一个");
        } else {
            intent = new Intent(mContext, AddAddressActivity.class);
            intent.putExtra("isreturn", isreturn);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // The cast expects every clicked row view to carry its position as an Integer tag. That
        // position indexes list directly, so it must match the data the adapter was last notified
        // about.
        final int position = (int) v.getTag();
        Bundle bundle;
        switch (v.getId()) {
            case R.id.checkbox:
                // A default can be set only in shipping mode, and only for entries whose isDeleted
                // value is not 2. On code 0, getData reloads the list so the new default is shown.
                if (!isreturn && list.get(position).getIsDeleted() != 2) {
                    //设置为默认地址
                    Call<ResultDO> call = HttpClient.getHttpService().setDefault(BaseApp.getInstance().getMember().getId(),
                            list.get(position).getId());
                    call.enqueue(new Callback<ResultDO>() {
                        @Override
                        public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                            if (response.body() != null && !isFinish) {

                                ResultDO<List<Address>> resultDO = response.body();
                                if (resultDO.getCode() == 0) {
                                    getData();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultDO> call, Throwable t) {

                        }
                    });
                }
                break;
            case R.id.selete_address:
                // A picked address goes back to the caller only when the activity was started with
                // extras and is not in return mode. It travels as the serializable "address" extra
                // with RESULT_OK, and the screen closes. In any other case the tap does nothing.
                if (getIntent().getExtras() != null && !isreturn) {
                    intent = new Intent();
                    bundle = new Bundle();
                    bundle.putSerializable("address", list.get(position));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.remove_address:
                if (isreturn) {
                    ToastUtils.showToast(mContext, "退货地址不能删除");
                } else {
                    // The Address is captured now so that the confirm button deletes the entry the
                    // user chose, not whatever sits at that position by the time it is pressed.
                    final Address address = list.get(position);
                    final UIAlertView delDialog = new UIAlertView(mContext, "温馨提示", "是否删除收货地址?", "取消", "确定");
                    delDialog.show();
                    // The left button only dismisses the dialog. The right button dismisses it and
                    // then starts the deletion.
                    delDialog.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            delDialog.dismiss();
                        }

                        @Override
                        public void doRight() {
                            delDialog.dismiss();
                            delete(address);
                        }
                    });
                }
                break;
            case R.id.update_address:
                Log.d("update_address","update_address"+position);
                // Editing reuses AddAddressActivity with the selected Address under "address" plus
                // the isreturn flag. onResume reloads the list when the user comes back.
                intent = new Intent(mContext, AddAddressActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("address", list.get(position));
                intent.putExtra("isreturn", isreturn);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Deletes the address on the server by id. On code 0 it removes that object from list locally
     * instead of reloading, then updates the placeholder and the adapter. Any other result leaves
     * the list untouched.
     */
    private void delete(final Address address) {
        Call<ResultDO> call = HttpClient.getHttpService().deleteAddress(address.getId());
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                if (response.body() != null && !isFinish) {
                    ResultDO resultDO = response.body();
                    if (resultDO.getCode() == 0) {
                        list.remove(address);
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
            public void onFailure(Call<ResultDO> call, Throwable t) {

            }
        });
    }
}
