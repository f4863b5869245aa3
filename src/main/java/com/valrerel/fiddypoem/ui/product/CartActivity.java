/*
 * Shows the member's cart from the server and lets the user check items, change quantities, and
 * either check out or delete the checked ones. list maps cart id to Cart, and sparseArray maps the
 * same ids to a checked flag. Handlers take a row index from a view's tag and turn it into an id
 * with sparseArray.keyAt; this works because both arrays always hold the same id set in the same
 * ascending key order. Each server change goes through a Retrofit callback that updates these
 * arrays, notifies the adapter and recomputes the price, while the title button flips type between
 * checkout and delete mode.
 */
package com.valrerel.fiddypoem.ui.product;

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
import com.valrerel.fiddypoem.adapter.CartAdapter;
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

/**
 * 购物车
 */
public class CartActivity extends BaseActivity {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.price)
    TextView price;

    @Bind(R.id.checkAll)
    CheckBox checkBox;

    @Bind(R.id.btn)
    TextView btn;

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_right_text)
    TextView title_right_text;

    @Bind(R.id.t1)
    TextView t1;

    @Bind(R.id.t2)
    TextView t2;

    @Bind(R.id.no_data)
    View noData;

    private CartAdapter adapter;
    /**
     * Keyed by cart id, filled from the server response in getData.
     */
    private SparseArray<Cart> list;
    /**
     * Checked flag per cart id. It is read as a Boolean and unboxed, so every id in list needs an
     * entry here.
     */
    private SparseArray<Boolean> sparseArray = new SparseArray<>();

    /**
     * Holds the ids gathered by the latest getIds call; deleteCart's callback removes exactly the
     * ids this list holds when the response arrives.
     */
    List<Integer> idList = new ArrayList<>();

    //true 结算  false 修改
    private boolean type = true;

    /**
     * Handles the keyboard action on a row's quantity field. Empty or non-positive input shows a
     * toast, and only IME_ACTION_NEXT goes on to the stock check and the server update.
     */
    private TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            if (TextUtils.isEmpty(v.getText().toString())) {
                ToastUtils.showToast(mContext, "数量不能为空");

            } else {
                int num;
                try {
                    num = Integer.parseInt(v.getText().toString());
                } catch (NumberFormatException e) {
                    // More digits than an int holds: more than any stock.
                    num = Integer.MAX_VALUE;
                }

                if (num <= 0) {
                    ToastUtils.showToast(mContext, "数量必须大于0");
                } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // The row's tag must hold its index as an Integer; the cast unboxes it.
                    int position = (int) v.getTag();
                    // getCount is the stock limit. For example, typing 5 when getCount is 3 shows
                    // the stock toast and sends nothing.
                    if (num > list.get(sparseArray.keyAt(position)).getCount()) {
                        ToastUtils.showToast(mContext, "库存不足");
                    } else {
                        ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);

                        // Sends the new quantity; the row and the price change only when the
                        // server replies.
                        updateCart(position, num);
                    }
                }
            }
            // Returning true marks the action as handled, so the editor's default behaviour does
            // not run, even after an error toast.
            return true;
        }
    };


    /**
     * Shared click handler for the row checkbox and the minus and plus buttons, told apart by view
     * id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            switch (v.getId()) {
                case R.id.checkbox:
                    // Flips the flag for the row's id, so a checked row becomes unchecked and the
                    // reverse.
                    sparseArray.put(sparseArray.keyAt(position), !sparseArray.get(sparseArray.keyAt(position)));
                    // RecyclerView throws if notified while it is computing layout, so the refresh
                    // is skipped in that case.
                    if (!recyclerView.isComputingLayout()) {
                        adapter.notifyDataSetChanged();
                    }
                    updatePrice();
                    break;
                case R.id.reduce:
                    // Minus stops at 1: a quantity of 1 sends nothing.
                    if (list.get(sparseArray.keyAt(position)).getNum() > 1) {
                        updateCart(position, list.get(sparseArray.keyAt(position)).getNum() - 1);
                    }
                    break;
                case R.id.add:
                    // Plus is refused once the quantity has reached the stock, for example 3 of 3.
                    if (list.get(sparseArray.keyAt(position)).getNum() >= list.get(sparseArray.keyAt(position)).getCount()) {
                        ToastUtils.showToast(mContext, "库存不足");
                    } else {
                        updateCart(position, list.get(sparseArray.keyAt(position)).getNum() + 1);
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // The fields must be bound before the title texts are set below.
        ButterKnife.bind(this);
        title_text.setText("购物车");
        title_right_text.setText("编辑");

        // list is created before the adapter, which receives these same array instances, so later
        // fills and removals show up on notifyDataSetChanged.
        list = new SparseArray<>();
        adapter = new CartAdapter(sparseArray, list, actionListener, onClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.shape_divider).build());
        recyclerView.setAdapter(adapter);

        // Matches getData, which marks every item as checked.
        checkBox.setChecked(true);
        // The checked state is set before this listener is added, so that call does not trigger
        // it.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses list's keys so every cart gets the new state. For example, unchecking the
                // master box clears all flags and the price drops to 0.00.
                for (int i = 0; i < list.size(); i++) {
                    sparseArray.put(list.keyAt(i), isChecked);
                }
                if (!recyclerView.isComputingLayout()) {
                    adapter.notifyDataSetChanged();
                }
                updatePrice();
            }
        });

        getData();
    }


    @OnClick(R.id.btn)
    void btn() {
        // An empty id string means nothing is checked; otherwise type picks checkout when true or
        // delete when false.
        if (!getIds().equals("")) {
            if (type) {
                payCart();
            } else {
                deleteCart();
            }
        } else {
            ToastUtils.showToast(mContext, "请选择商品");
        }
    }

    @OnClick(R.id.title_right_text)
    void update() {
        // Toggles between checkout mode and edit mode. Edit mode hides the price and the two
        // labels and relabels the buttons, and the next tap restores them.
        if (type) {
            type = false;
            t1.setVisibility(View.GONE);
            t2.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            title_right_text.setText("完成");
            btn.setText("删除");
        } else {
            type = true;
            t1.setVisibility(View.VISIBLE);
            t2.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
            title_right_text.setText("编辑");
            btn.setText("结算");
        }
    }

    /**
     * Loads the member's cart and rebuilds both arrays from it, marking every item checked and
     * showing the total of all items.
     */
    private void getData() {
        Call<ResultDO<List<Cart>>> call = HttpClient.getHttpService().getCartList(BaseApp.getInstance().getMember().getId());
        call.enqueue(new Callback<ResultDO<List<Cart>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Cart>>> call, Response<ResultDO<List<Cart>>> response) {
                // Nothing is touched when the body is missing or the inherited isFinish flag is
                // set.
                if (response.body() != null && !isFinish) {
                    // A code other than 0, or a null result, leaves the current cart on screen.
                    if (response.body().getCode() == 0 && response.body().getResult() != null) {

                        // Clearing first drops carts that are no longer returned. The same id goes
                        // into both arrays, which keeps them aligned.
                        list.clear();
                        sparseArray.clear();
                        double money = 0;
                        for (Cart item : response.body().getResult()) {
                            list.put(item.getId(), item);
                            money += item.getTotalPrice();
                            sparseArray.put(item.getId(), true);
                        }
                        // %.2f gives two decimals; for example, items of 10 and 2.5 sum to 12.5
                        // and show as 12.50.
                        price.setText(String.format("%.2f", money));

                        // An empty result shows the noData view.
                        if (sparseArray.size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            // Network failures are ignored and the screen keeps its last state.
            @Override
            public void onFailure(Call<ResultDO<List<Cart>>> call, Throwable t) {

            }
        });
    }


    /**
     * position is a row index. It is turned into the cart id with sparseArray.keyAt both when
     * sending and again in the callback.
     */
    public void updateCart(final int position, int num) {
        Call<ResultDO<Cart>> call = HttpClient.getHttpService().updateCartNum(sparseArray.keyAt(position), num);
        call.enqueue(new Callback<ResultDO<Cart>>() {
            @Override
            public void onResponse(Call<ResultDO<Cart>> call, Response<ResultDO<Cart>> response) {
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0 && response.body().getResult() != null) {

                        // Copies the server's quantity and line total into the local Cart rather
                        // than computing them here.
                        list.get(sparseArray.keyAt(position)).setNum(response.body().getResult().getNum());
                        list.get(sparseArray.keyAt(position)).setTotalPrice(response.body().getResult().getTotalPrice());
                        adapter.notifyDataSetChanged();
                        // Recomputes the footer total from the checked items.
                        updatePrice();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Cart>> call, Throwable t) {

            }
        });
    }


    /**
     * Sends the comma-separated checked ids and, on code 0, removes the ids in idList from both
     * arrays.
     */
    private void deleteCart() {
        Call<ResultDO> call = HttpClient.getHttpService().deleteCart(getIds());
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0) {

                        // idList holds the ids gathered by the latest getIds call, the one that
                        // built this request's id string.
                        for (int item : idList) {
                            list.remove(item);
                            sparseArray.remove(item);
                        }

                        if (sparseArray.size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                        }

                        adapter.notifyDataSetChanged();
                        updatePrice();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {

            }
        });
    }


    /**
     * Checks out the checked ids and, on code 0, opens ConfirmOrderActivity with the returned
     * Order and type 0. The cart arrays are not changed here.
     */
    private void payCart() {
        Call<ResultDO<Order>> call = HttpClient.getHttpService().payCart(getIds());
        call.enqueue(new Callback<ResultDO<Order>>() {
            @Override
            public void onResponse(Call<ResultDO<Order>> call, Response<ResultDO<Order>> response) {
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0) {

                        intent = new Intent(mContext, ConfirmOrderActivity.class);
                        intent.putExtra("order", response.body().getResult());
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


    /**
     * 计算总价格
     */
    private void updatePrice() {
        double money = 0;
        // Walks index i through both arrays together and sums the line totals of checked items.
        // For example, checked lines of 10.00 and 5.50 with a third line unchecked give 15.50.
        for (int i = 0; i < list.size(); i++) {
            if (sparseArray.get(sparseArray.keyAt(i))) {
                money += list.get(sparseArray.keyAt(i)).getTotalPrice();
            }
        }
        price.setText(String.format("%.2f", money));
    }

    /**
     * 获取选中商品ids
     */
    private String getIds() {
        // Stays empty when nothing is checked, which btn treats as no selection.
        String ids = "";
        // Cleared on each call, so idList holds only the current selection.
        idList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (sparseArray.get(list.keyAt(i))) {
                idList.add(list.keyAt(i));
            }
        }

        if (idList.size() != 0) {
            // ArrayList.toString gives "[3, 7]". Cutting off the brackets leaves "3, 7", the
            // comma-and-space form sent to payCart and deleteCart.
            ids = idList.toString().substring(1, idList.toString().length() - 1);
        }
        return ids;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to this screen, for example back from ConfirmOrderActivity. On
        // first start it runs right after onCreate's own call.
        getData();
    }
}
