/*
 * Lists the member's cart items, lets the user tick items and change their quantities, and sends
 * the ticked ids to checkout. Two SparseArrays keyed by cart id are shared with the adapter: list
 * holds the Cart objects and sparseArray holds each item's checked flag. getData fills both from
 * the server on create and on every resume, ticking every item. A row position is used as an index
 * into sparseArray's keys, so rows must follow ascending id order, which is the order SparseArray
 * keeps its keys in. A successful checkout opens ConfirmOrderActivity with the order the server
 * returns.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.recyclerView.HorizontalDividerItemDecoration;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.RepairOrderAdapter;
import com.valrerel.fiddypoem.entity.Cart;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.order.ConfirmOrderActivity;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RepairOrderActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.checkAll)
    CheckBox checkBox;
    @Bind(R.id.no_data)
    View noData;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private RepairOrderAdapter adapter;
    /**
     * Cart objects keyed by cart id. The adapter reads the same instances, so changes made here
     * show after notifyDataSetChanged.
     */
    private SparseArray<Cart> list;
    /**
     * Checked flag per cart id. It always holds the same keys as list, so an index means the same
     * cart in both.
     */
    private SparseArray<Boolean> sparseArray;
    /**
     * Scratch list, rebuilt on each getIds call.
     */
    List<Integer> idList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_order);
        ButterKnife.bind(this);
        title_text.setText("自动补单管理");
        sparseArray = new SparseArray<>();
        list = new SparseArray<>();
        adapter = new RepairOrderAdapter(sparseArray, list, onClickListener, actionListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).drawable(R.drawable.shape_divider).build());
        recyclerView.setAdapter(adapter);
        // The box is checked before the listener is attached, so this does not run the select-all
        // loop.
        checkBox.setChecked(true);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the new state for every cart id, so all rows are ticked or cleared at
                // once.
                for (int i = 0; i < list.size(); i++) {
                    sparseArray.put(list.keyAt(i), isChecked);
                }
                // RecyclerView rejects change notifications during a layout pass. In that case the
                // redraw is skipped, but the flags are still updated.
                if (!recyclerView.isComputingLayout()) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        getData();
    }


    @OnClick(R.id.btn)
    void btn() {
        payCart();
    }


    /**
     * 选中商品的id，以逗号分隔
     */
    private String getIds() {
        String ids = "";
        idList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (sparseArray.get(list.keyAt(i))) {
                idList.add(list.keyAt(i));
            }
        }
        if (idList.size() != 0) {
            // For ids 3 and 7, idList.toString() gives "[3, 7]"; dropping the brackets gives "3,
            // 7". With nothing ticked, the empty string is returned instead.
            ids = idList.toString().substring(1, idList.toString().length() - 1);
        }
        return ids;
    }

    private void payCart() {
        // An empty id string means nothing is ticked. The request is made only otherwise, and
        // getIds is called again to rebuild the ids for it.
        if (TextUtils.isEmpty(getIds())) {
            ToastUtils.showToast(mContext, "请选择商品");
        } else {
            Call<ResultDO<Order>> call = HttpClient.getHttpService().payCart(getIds());
            call.enqueue(new Callback<ResultDO<Order>>() {
                @Override
                public void onResponse(Call<ResultDO<Order>> call, Response<ResultDO<Order>> response) {
                    if (response.body() != null && !isFinish) {
                        if (response.body().getCode() == 0) {
                            intent = new Intent(mContext, ConfirmOrderActivity.class);
                            intent.putExtra("order", response.body().getResult());
                            // ConfirmOrderActivity receives the server's order and type 0. A
                            // non-zero code shows no message here.
                            intent.putExtra("type", 0);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResultDO<Order>> call, Throwable t) {

                }
            });
        }
    }

    private void getData() {
        Call<ResultDO<List<Cart>>> call = HttpClient.getHttpService().cartList(BaseApp.getInstance().getMember().getId());
        call.enqueue(new Callback<ResultDO<List<Cart>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Cart>>> call, Response<ResultDO<List<Cart>>> response) {
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0) {
                        // A null result leaves the current rows and flags unchanged.
                        if (response.body().getResult() != null) {
                            // Both maps are cleared and refilled together so their keys stay
                            // identical. Every reloaded item starts ticked, replacing any earlier
                            // choices.
                            list.clear();
                            sparseArray.clear();
                            for (Cart c : response.body().getResult()) {
                                list.put(c.getId(), c);
                                sparseArray.put(c.getId(), true);
                            }
                            if (sparseArray.size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                noData.setVisibility(View.GONE);
                            }
                            // This counts cart entries, not quantities: two carts with quantities
                            // 3 and 5 show a total of 2.
                            num.setText(String.format("总计%s%s", String.valueOf(sparseArray.size()), "种商品"));
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Cart>>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen resumes. On first start this follows the load
        // already made in onCreate.
        getData();
    }

    /**
     * 更新购物车商品数量
     */

    private void updateCart(final int position, int num) {
        // position indexes sparseArray's keys to find the cart id, and it is looked up again when
        // the reply arrives. The server's returned num and total price, not the requested num, are
        // what get stored.
        Call<ResultDO<Cart>> call = HttpClient.getHttpService().updateCartNum(sparseArray.keyAt(position), num);
        call.enqueue(new Callback<ResultDO<Cart>>() {
            @Override
            public void onResponse(Call<ResultDO<Cart>> call, Response<ResultDO<Cart>> response) {
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0) {
                        if (response.body().getResult() != null) {
                            list.get(sparseArray.keyAt(position)).setNum(response.body().getResult().getNum());
                            list.get(sparseArray.keyAt(position)).setTotalPrice(response.body().getResult().getTotalPrice());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Cart>> call, Throwable t) {

            }
        });
    }

    private TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Every path returns true and consumes the editor action. Only IME_ACTION_NEXT with a
            // positive amount no greater than getCount sends an update.
            if (TextUtils.isEmpty(v.getText().toString())) {
                ToastUtils.showToast(mContext, "数量不能为空");
            } else {
                int num = Integer.parseInt(v.getText().toString());
                if (num <= 0) {
                    ToastUtils.showToast(mContext, "数量必须大于0");
                } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // The row position comes from the view's tag, which must be an Integer.
                    int position = (Integer) v.getTag();
                    // For example, typing 6 when getCount is 5 shows the stock warning and sends
                    // nothing.
                    if (num > list.get(sparseArray.keyAt(position)).getCount()) {
                        ToastUtils.showToast(mContext, "库存不足");
                    } else {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(RepairOrderActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        updateCart(position, num);
                    }
                }
            }
            return true;
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each clickable row view carries its position as an Integer tag, and the view id
            // chooses the action.
            int position = (Integer) v.getTag();
            switch (v.getId()) {
                case R.id.checkbox:
                    // Flips the checked flag of the cart at this position without changing list.
                    sparseArray.put(sparseArray.keyAt(position), !sparseArray.get(sparseArray.keyAt(position)));
                    if (!recyclerView.isComputingLayout()) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.reduce:
                    // Decreasing stops at 1: a quantity of 1 sends no request.
                    if (list.get(sparseArray.keyAt(position)).getNum() > 1) {
                        updateCart(position, list.get(sparseArray.keyAt(position)).getNum() - 1);
                    }
                    break;
                case R.id.add:
                    // Increasing is refused once num reaches getCount. With num 5 and count 5 the
                    // stock warning shows; with num 4 an update to 5 is sent.
                    if (list.get(sparseArray.keyAt(position)).getNum() >= list.get(sparseArray.keyAt(position)).getCount()) {
                        ToastUtils.showToast(mContext, "库存不足");
                    } else {
                        updateCart(position, list.get(sparseArray.keyAt(position)).getNum() + 1);
                    }
                    break;
            }
        }
    };
}
