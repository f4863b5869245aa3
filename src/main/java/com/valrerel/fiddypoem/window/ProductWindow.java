/*
 * Pop-up for choosing a product's size, colour and quantity and then sending the choice to the
 * cart or to buy-now. The two grids share the selected array: a tap records its position, redraws
 * its grid and calls getData, whose answer sets specifications and stock through updateUi. The
 * quantity buttons and the confirm check all measure against stock, which stays 0 until the first
 * answer, so nothing is sent before a pair has loaded. The caller picks the action with
 * updateWindow; without that call type stays 0.
 */
package com.valrerel.fiddypoem.window;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.NoScrollGridView;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Cart;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.entity.Specifications;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.order.ConfirmOrderActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品规格弹窗: pick a size and a colour (stock and price from getProductParam) and a quantity
 * within the stock, then add to the cart (updateWindow(0)) or buy now (updateWindow(1)), which
 * opens ConfirmOrderActivity.
 */
public class ProductWindow extends PopupWindow implements View.OnClickListener {

    @Bind(R.id.image_view)
    ImageView imageView;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.is_store)
    TextView is_store;
    @Bind(R.id.grid_view1)
    NoScrollGridView gridView1;
    @Bind(R.id.grid_view2)
    NoScrollGridView gridView2;
    @Bind(R.id.reduce)
    TextView reduce;
    @Bind(R.id.product_count)
    EditText product_count;
    @Bind(R.id.add)
    TextView add;
    @Bind(R.id.confirm)
    TextView confirm;

    /**
     * Used as Picasso's context, for toasts and to start the confirm screen. Callbacks check its
     * isFinishing before they touch the views.
     */
    private Activity activity;
    /**
     * Both lists are read by index on every request. colorList.get(0) also supplies the product
     * id, so every entry is taken to share it.
     */
    private List<Specifications> sizeList, colorList;
    /**
     * Kept so that a tap can redraw only its own grid.
     */
    private GridAdapter sizeAdapter, colorAdapter;
    /**
     * Selected position per grid: index 0 the size grid, index 1 the colour grid.
     */
    private int[] selected = {0, 0};
    /**
     * count is the quantity in the box; stock is the stock of the chosen size/colour pair, 0
     * until it has loaded.
     */
    private int count = 1, stock = 0;
    /**
     * The chosen pair from the last getProductParam answer; its id is the paramId sent.
     */
    private Specifications specifications;
    /**
     * 0 加入购物车, 1 立即购买.
     */
    private int type;

    public ProductWindow(Activity activity, List<Specifications> sizes, List<Specifications> colors) {
        this.activity = activity;
        this.sizeList = sizes;
        this.colorList = colors;
        // Inflated without a parent, because a PopupWindow has none to give.
        View view = LayoutInflater.from(activity).inflate(R.layout.window_product, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so that the quantity EditText can take keyboard input and the back key
        // dismisses the window.
        setFocusable(true);
        // A background lets a touch outside the window dismiss it.
        setBackgroundDrawable(new ColorDrawable(0xffffffff));

        // The type passed in decides which half of selected each adapter reads and whether it
        // shows sizes or colours.
        sizeAdapter = new GridAdapter(0, sizeList);
        gridView1.setAdapter(sizeAdapter);
        colorAdapter = new GridAdapter(1, colorList);
        gridView2.setAdapter(colorAdapter);
        // The box starts at 1, matching count.
        product_count.setText(String.valueOf(count));

        reduce.setOnClickListener(this);
        add.setOnClickListener(this);
        confirm.setOnClickListener(this);

        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice is recorded first, because getData reads selected when it builds the
                // request.
                selected[0] = position;
                sizeAdapter.notifyDataSetChanged();
                getData();
            }
        });
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected[1] = position;
                colorAdapter.notifyDataSetChanged();
                setImage(colorList.get(position));
                getData();
            }
        });

        // The product detail may not have loaded yet, and then there is nothing to choose.
        if (!sizeList.isEmpty() && !colorList.isEmpty()) {
            // The first colour and the first size are preselected, so the window opens with their
            // picture and one lookup already running.
            setImage(colorList.get(0));
            getData();
        }
    }

    /**
     * 0: the button adds to the cart; 1: it buys now.
     */
    public void updateWindow(int type) {
        // Only the label and type change. Stock and the chosen pair stay, so switching the action
        // keeps the current choice.
        this.type = type;
        if (type == 0) {
            confirm.setText("加入购物车");
        } else {
            confirm.setText("立即购买");
        }
    }

    private void setImage(Specifications item) {
        // Only a colour with its own image replaces the picture.
        if (!TextUtils.isEmpty(item.getImage())) {
            Picasso.with(activity)
                    .load(item.getImage())
                    .placeholder(R.drawable.picture_default)
                    .into(imageView);
        }
    }

    /**
     * 根据选择的尺寸和颜色获取库存和价格
     */
    private void getData() {
        // Example: selected {1, 0} asks for colorList[0]'s colour together with sizeList[1]'s
        // size.
        Call<ResultDO<Specifications>> call = HttpClient.getHttpService().getProductParam(BaseApp.getInstance().getMember().getId(),
                colorList.get(0).getProductId(), colorList.get(selected[1]).getColor(), sizeList.get(selected[0]).getSize());
        call.enqueue(new Callback<ResultDO<Specifications>>() {
            @Override
            public void onResponse(Call<ResultDO<Specifications>> call, Response<ResultDO<Specifications>> response) {
                // The window may outlive its activity. A finishing activity or a null body ends
                // the callback before any view is touched.
                if (response.body() == null || activity.isFinishing())
                    return;
                if (response.body().getCode() == 0 && response.body().getResult() != null) {
                    specifications = response.body().getResult();
                    updateUi(specifications);
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Specifications>> call, Throwable t) {

            }
        });
    }

    /**
     * Shows the pair's stock and price; with no stock the button is disabled, otherwise the
     * quantity is lowered to the stock when it is above it.
     */
    private void updateUi(Specifications item) {
        // stock is taken from the answer's value, so every later bound check uses the latest pair.
        stock = item.getValue();
        price.setText(String.format("¥ %.2f", item.getPrice()));
        is_store.setText(String.format("库存 %s", String.valueOf(item.getValue())));
        // With no stock the button stops taking taps and is marked selected. count is left as it
        // is.
        if (item.getValue() == 0) {
            confirm.setClickable(false);
            confirm.setSelected(true);
        } else {
            confirm.setClickable(true);
            confirm.setSelected(false);
            // Example: count 5 and a new pair with stock 3 set both count and the box to 3.
            if (count > stock) {
                count = stock;
                product_count.setText(String.valueOf(count));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reduce:
                // This button never takes count below 1.
                if (count != 1) {
                    count--;
                    product_count.setText(String.valueOf(count));
                }
                break;
            case R.id.add:
                // While stock is still 0 because nothing has loaded, every tap ends here.
                if (count >= stock) {
                    ToastUtils.showToast(activity, "数量已达上限");
                    return;
                }
                count++;
                product_count.setText(String.valueOf(count));
                break;
            case R.id.confirm:
                // Typed text takes precedence over count. The box is parsed again so that a
                // hand-edited number is checked the same way.
                if (TextUtils.isEmpty(product_count.getText().toString())) {
                    ToastUtils.showToast(activity, "请输入产品数量");
                    return;
                }
                try {
                    count = Integer.parseInt(product_count.getText().toString());
                } catch (NumberFormatException e) {
                    // More digits than an int holds: more than any stock.
                    count = Integer.MAX_VALUE;
                }
                // Example: "0" stops here, and count has already been set to 0.
                if (count <= 0) {
                    ToastUtils.showToast(activity, "数量必须大于0");
                    return;
                }
                // stock is 0 until specifications is set, so any count that gets past this check
                // means a pair has loaded and specifications is not null in addCart or buyNow.
                if (count > stock) {
                    ToastUtils.showToast(activity, "库存不足");
                    return;
                }
                if (type == 0) {
                    addCart();
                } else {
                    buyNow();
                }
                break;
        }
    }

    /**
     * 加入购物车
     */
    private void addCart() {
        // Sends the product, the chosen pair's id, the chosen colour's own id and the checked
        // count.
        Call<ResultDO> call = HttpClient.getHttpService().addCart(BaseApp.getInstance().getMember().getId(),
                colorList.get(0).getProductId(), specifications.getId(), colorList.get(selected[1]).getId(), count);
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                if (response.body() == null || activity.isFinishing())
                    return;
                ToastUtils.showToast(activity, response.body().getMessage());
                if (response.body().getCode() == 0) {
                    // The window closes only on code 0. Otherwise it stays open with the server's
                    // message shown.
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {

            }
        });
    }

    /**
     * 立即购买: the server answers the buy-now line, which goes to order confirmation as a one-line
     * order with type 1 (created there with createOrder).
     */
    private void buyNow() {
        Call<ResultDO<Cart>> call = HttpClient.getHttpService().buyNow(BaseApp.getInstance().getMember().getId(),
                colorList.get(0).getProductId(), specifications.getId(), colorList.get(selected[1]).getId(), count);
        call.enqueue(new Callback<ResultDO<Cart>>() {
            @Override
            public void onResponse(Call<ResultDO<Cart>> call, Response<ResultDO<Cart>> response) {
                if (response.body() == null || activity.isFinishing())
                    return;
                if (response.body().getCode() == 0 && response.body().getResult() != null) {
                    Cart cart = response.body().getResult();
                    List<Cart> list = new ArrayList<>();
                    list.add(cart);
                    // The Order is built locally from the one answered line: its count is the
                    // line's num and its amount the line's total price.
                    Order order = new Order();
                    order.setList(list);
                    order.setCount(cart.getNum());
                    order.setAmount(cart.getTotalPrice());
                    dismiss();
                    Intent intent = new Intent(activity, ConfirmOrderActivity.class);
                    intent.putExtra("order", order);
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                } else {
                    // A code other than 0, or a null result, shows the message and leaves the
                    // window open.
                    ToastUtils.showToast(activity, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Cart>> call, Throwable t) {

            }
        });
    }

    /**
     * Public and inner, so each adapter reads the window's selected array directly.
     */
    public class GridAdapter extends BaseAdapter {

        /**
         * The same list object the window holds, not a copy.
         */
        private List<Specifications> list;
        /**
         * 0 the size grid, 1 the colour grid.
         */
        private int type;

        public GridAdapter(int type, List<Specifications> list) {
            this.type = type;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and does not use convertView, so the selected state is
            // set fresh every time.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_detail_window, null);
            ViewHolder holder = new ViewHolder(itemView);
            // selected[type] ties this grid to its half of the shared array. For example, type 1
            // with selected[1] = 2 highlights the third colour.
            holder.textView.setSelected(position == selected[type]);
            Specifications item = list.get(position);
            if (type == 0)
                holder.textView.setText(item.getSize());
            else
                holder.textView.setText(item.getColor());
            return itemView;
        }

        public class ViewHolder {
            @Bind(R.id.text_view)
            TextView textView;

            public ViewHolder(View itemView) {
                // Binds textView from the row through the generated holder binder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
