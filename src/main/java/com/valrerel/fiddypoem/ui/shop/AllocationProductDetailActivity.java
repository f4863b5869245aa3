/*
 * Shows one product for a transfer: it loads the product by the intent's "id" extra, fills the
 * size and colour grids, and each time a size or colour is picked asks the server for that pair's
 * price and stock. The selected array, shared with GridAdapter, holds the chosen index of each
 * grid, and the stock from the last accepted specification caps the quantity that the plus button
 * and the add button allow. On success the add button returns the resulting Product to the caller
 * as the "product" extra with RESULT_OK and closes the screen. Replies that arrive once isFinish
 * is set are ignored.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.common.widgets.NoScrollGridView;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.entity.Specifications;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.widgets.roundimageview.RoundedImageView;
import com.valrerel.member.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Clicks on reduce, add and add_product all come through onClick; the grids and the input box use
 * their own listeners.
 */
public class AllocationProductDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.imageView)
    RoundedImageView imageView;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.is_store)
    TextView is_store;
    @Bind(R.id.product_count)
    EditText product_count;
    @Bind(R.id.add_product)
    TextView add_product;
    @Bind(R.id.reduce)
    ImageView reduce;
    @Bind(R.id.add)
    ImageView add;
    @Bind(R.id.grid_view1)
    NoScrollGridView gridView1;
    @Bind(R.id.grid_view2)
    NoScrollGridView gridView2;

    /**
     * Both adapters read the shared selected array; type 0 shows sizes and type 1 shows colours.
     */
    private GridAdapter sizeAdapter, colorAdapter;
    /**
     * count is the quantity shown in the input box and starts at 1; stock is the stock of
     * the current size/colour pair and stays 0 until a pair has loaded, so "add" refuses to go
     * higher until then.
     */
    private int count = 1, stock = 0;
    /**
     * Selected position per grid: index 0 is the size grid, index 1 the colour grid. GridAdapter
     * reads this through its type to mark the selected cell.
     */
    private int[] selected = {0, 0};
    private int objId;

    /**
     * Filled once by getData and held by reference in the adapters, so addAll followed by
     * notifyDataSetChanged is enough to refresh the grids.
     */
    private List<Specifications> sizeList, colorList;
    /**
     * The last specification reply accepted for the current pair; its id is what add_product
     * sends, and it is only assigned in getSpecification's callback.
     */
    private Specifications specifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocation_product_detail);
        // Must run after setContentView so the bound views exist; every view field below depends
        // on it.
        ButterKnife.bind(this);
        title_text.setText("产品管理");

        sizeList = new ArrayList<>();
        sizeAdapter = new GridAdapter(0, sizeList);
        gridView1.setAdapter(sizeAdapter);

        colorList = new ArrayList<>();
        colorAdapter = new GridAdapter(1, colorList);
        gridView2.setAdapter(colorAdapter);

        add_product.setOnClickListener(this);
        product_count.setOnEditorActionListener(actionListener);
        reduce.setOnClickListener(this);
        add.setOnClickListener(this);

        // Picking a size stores its position, redraws the grid to move the highlight, and fetches
        // the new pair's price and stock.
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected[0] = position;
                sizeAdapter.notifyDataSetChanged();
                getSpecification();
            }
        });

        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected[1] = position;
                colorAdapter.notifyDataSetChanged();
                // Only a colour with an image replaces the picture; otherwise the previous image
                // stays while the new pair loads.
                if (!TextUtils.isEmpty(colorList.get(position).getImage())) {
                    Picasso.with(imageView.getContext())
                            .load(colorList.get(position).getImage())
                            .placeholder(R.drawable.picture_default)
                            .into(imageView);
                }
                getSpecification();
            }
        });

        getData();
    }

    private void getData() {
        // -1 is sent when the caller put no "id" extra in the intent.
        Call<ResultDO<Product>> call = HttpClient.getHttpService().getProductDetail(getIntent().getIntExtra("id", -1));
        call.enqueue(new Callback<ResultDO<Product>>() {
            @Override
            public void onResponse(Call<ResultDO<Product>> call, Response<ResultDO<Product>> response) {
                // A null body or a finished screen ends the callback before any view is touched.
                if (response.body() == null || isFinish)
                    return;
                // Only code 0 with a result counts as success; any other reply leaves both grids
                // empty.
                if (response.body().getCode() == 0 && response.body().getResult() != null) {
                    Product product = response.body().getResult();
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The box shows 1, matching the starting value of count.
                    product_count.setText(String.format("%s", 1));
                    imageView.setCornerRadius(12);
                    Picasso.with(imageView.getContext())
                            .load(product.getProductImg())
                            .placeholder(R.drawable.picture_default)
                            .into(imageView);
                    // The size and colour lists are only filled here. getSpecification reads index 0
                    // of both, so an empty list from the server throws before any lookup.
                    colorList.addAll(response.body().getResult().getColorList());
                    sizeList.addAll(response.body().getResult().getSizeList());

                    // Refreshes both grids so position 0 shows as selected; the price it sets is
                    // overwritten once getSpecification answers.
                    updateUi(0);
                    getSpecification();
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Product>> call, Throwable t) {

            }
        });
    }

    /**
     * Applies a specification reply: stock takes its value, the price is shown with two decimals
     * (12.5 gives "12.50"), and add_product is disabled and marked selected when the value is 0.
     * With stock left, a count above it is cut down, e.g. count 7 and stock 3 puts 3 in the box;
     * with stock 0 count is left as it is.
     */
    private void updateUi(Specifications item) {
        // 更新UI
        stock = item.getValue();
        price.setText(String.format("%.2f", item.getPrice()));
        is_store.setText(String.format("库存 %s", String.valueOf(item.getValue())));

        if (item.getValue() == 0) {
            add_product.setClickable(false);
            add_product.setSelected(true);
        } else {
            add_product.setClickable(true);
            add_product.setSelected(false);
            if (count > stock) {
                count = stock;
                product_count.setText(String.valueOf(count));
            }
        }
    }

    /**
     * 根据选择的 尺寸和颜色  获取对应的数据
     */
    private void getSpecification() {
        // The product id comes from the first colour entry; the colour and size come from the
        // current grid selections. A reply for a pair no longer selected is dropped.
        final int size = selected[0], color = selected[1];
        Call<ResultDO<Specifications>> call = HttpClient.getHttpService().getProductParam(BaseApp.getInstance().getMember().getId(), colorList.get(0).getProductId(), colorList.get(selected[1]).getColor(), sizeList.get(selected[0]).getSize());
        call.enqueue(new Callback<ResultDO<Specifications>>() {
            @Override
            public void onResponse(Call<ResultDO<Specifications>> call, Response<ResultDO<Specifications>> response) {
                // E.g. picking size 2 and then size 3 quickly: the size-2 reply finds selected[0]
                // is 3 and returns, so only the size-3 reply sets stock and specifications.
                if (response.body() == null || isFinish || size != selected[0] || color != selected[1])
                    return;
                if (response.body().getCode() == 0 && response.body().getResult() != null) {
                    // stock and specifications are taken from the same accepted reply, so the id
                    // sent by add_product matches the stock it was checked against.
                    updateUi(response.body().getResult());
                    specifications = response.body().getResult();
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Specifications>> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reduce:
                // The minus button never takes count below 1.
                if (count > 1) {
                    count--;
                    product_count.setText(String.valueOf(count));
                }
                break;

            case R.id.add:
                // A count equal to stock is refused; with stock 0 and count at least 1 every press
                // shows the limit toast.
                if (count >= stock) {
                    ToastUtils.showToast(mContext, "数量已达上限");
                    return;
                }
                count++;
                product_count.setText(String.valueOf(count));
                break;
            case R.id.add_product:
                // The typed text is checked rather than count, because editing the box does not
                // change count.
                if (TextUtils.isEmpty(product_count.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入产品数量");
                    return;
                }
                // Typed text replaces the count; a number too big for int is more than any stock.
                try {
                    count = Integer.parseInt(product_count.getText().toString());
                } catch (NumberFormatException e) {
                    count = Integer.MAX_VALUE;
                }
                // E.g. "0" or "-2" stops here, while "99999999999" becomes Integer.MAX_VALUE and
                // is stopped by the stock check; count keeps the parsed value even when refused.
                if (count <= 0) {
                    ToastUtils.showToast(mContext, "数量必须大于0");
                    return;
                }
                if (count > stock) {
                    ToastUtils.showToast(mContext, "库存不足");
                    return;
                }
                // Sends the loaded specification id, the id of the selected colour entry and the
                // accepted count.
                Call<ResultDO<Product>> call = HttpClient.getHttpService().ApGetInfo(specifications.getId(), colorList.get(selected[1]).getId(), count);
                call.enqueue(new Callback<ResultDO<Product>>() {
                    @Override
                    public void onResponse(Call<ResultDO<Product>> call, Response<ResultDO<Product>> response) {
                        if (response.body() == null || isFinish)
                            return;
                        if (response.body().getCode() == 0 & response.body().getResult() != null) {
                            // The caller reads the returned Product under "product" after
                            // RESULT_OK; the screen closes only on code 0 with a result.
                            intent = new Intent();
                            intent.putExtra("product", response.body().getResult());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultDO<Product>> call, Throwable t) {

                    }
                });
                break;
        }
    }

    /**
     * Checks the typed quantity when the keyboard's action key is pressed; it parses into a local
     * variable, so the count field stays unchanged and add_product parses the text again. Toasts
     * report empty, non-positive or over-stock input, and when the quantity is within stock and
     * the action is IME_ACTION_NEXT the keyboard is hidden. Returning true consumes every action.
     */
    private TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (TextUtils.isEmpty(v.getText().toString())) {
                ToastUtils.showToast(mContext, "数量不能为空");
            } else {
                int count;
                try {
                    count = Integer.parseInt(v.getText().toString());
                } catch (NumberFormatException e) {
                    count = Integer.MAX_VALUE;
                }
                if (count <= 0)
                    ToastUtils.showToast(mContext, "数量必须大于0");
                if (count > stock) {
                    ToastUtils.showToast(mContext, "库存不足");
                } else {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
            return true;
        }
    };

    private void updateUi(int position) {
        // 更新UI
        price.setText(String.format("%.2f", 256.56));
        // Both grids redraw from the selected array, so each highlight follows the stored index.
        sizeAdapter.notifyDataSetChanged();
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter over one of the spec lists; type picks both which slot of selected marks the
     * highlighted cell and whether a cell shows the size (0) or the colour (any other value).
     */
    public class GridAdapter extends BaseAdapter {

        private List<Specifications> list;
        private int type;

        public GridAdapter(int type, List<Specifications> list) {
            this.type = type;
            this.list = list;
        }

        @Override
        public int getCount() {
            // Reads the live list, so entries added by getData appear after notifyDataSetChanged.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh cell, so its selected state and text are set from scratch
            // every time.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_detail_window, null);
            ViewHolder holder = new ViewHolder(itemView);

            // E.g. with selected = {2, 0}, the size grid (type 0) marks cell 2 and the colour grid
            // marks cell 0.
            if (position == selected[type]) {
                holder.textView.setSelected(true);
            } else {
                holder.textView.setSelected(false);
            }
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

            /**
             * Binding through the generated ViewBinder fills textView during construction, before
             * getView reads it.
             */
            public ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
