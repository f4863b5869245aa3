/*
 * Ships an order. The screen lists the order's items from the "order" extra, lets the user check
 * the items to ship and set a quantity for each, takes a waybill photo or a waybill number as
 * proof, and sends everything for the order id in the "id" extra. Two SparseArrays keyed by item
 * id hold the state that DistributionAdapter displays. onClickListener and actionListener change
 * these arrays in place and then refresh the list. A picked photo is compressed and uploaded on
 * its own first, and the server path it returns is kept for the order request. On success the
 * caller receives the waybill number and the full image URL with RESULT_OK.
 */
package com.valrerel.fiddypoem.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.imageselector.MultiImageSelectorActivity;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ImageUtils;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.adapter.DistributionAdapter;
import com.valrerel.fiddypoem.entity.Cart;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.utils.UploadUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistributionActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.image_view)
    ImageView imageView;
    @Bind(R.id.expressNo)
    EditText expressEdit;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.title_right_text)
    TextView title_right_text;

    /**
     * Items keyed by item id. In each Cart, num is the quantity to ship and waitNum is the most
     * that may still be shipped, so num is kept between 1 and waitNum.
     */
    private SparseArray<Cart> list = new SparseArray<>();
    /**
     * Checked state by item id. It must hold a key for every key of list, because getIds and
     * getNumArr unbox its values directly.
     */
    private SparseArray<Boolean> sparseArray = new SparseArray<>();
    private DistributionAdapter adapter;
    /**
     * Select mode, toggled by the title's right text. The adapter gets it only when constructed.
     */
    private boolean isUpdate = false;

    /**
     * image is the server path of the uploaded waybill photo, set only after an upload succeeds;
     * expressNo is the typed waybill number.
     */
    private String image, expressNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution);

        ButterKnife.bind(this);

        title_text.setText("配送");
        title_right_text.setText("选择");

        // The adapter is given the shared arrays while they are still empty; notifyDataSetChanged
        // after the loop shows the filled data.
        adapter = new DistributionAdapter(sparseArray, list, actionListener, onClickListener, isUpdate);
        listView.setAdapter(adapter);

        Order order = (Order) getIntent().getSerializableExtra("order");
        for (int i = 0; i < order.getList().size(); i++) {
            Cart item = order.getList().get(i);
            // An item with a nonzero waitNum starts with its quantity set to all that still waits;
            // for example, waitNum 3 gives num 3. An item with waitNum 0 keeps its num.
            if (item.getWaitNum() != 0) {
                item.setNum(item.getWaitNum());
            }
            // Because the arrays are keyed by item id, two entries with the same id leave only the
            // last one.
            list.put(item.getItemId(), item);
            // Every item starts unchecked, which also meets the rule that sparseArray has a value
            // for each key of list.
            sparseArray.put(item.getItemId(), false);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.title_right_text)
    void title_right_text() {
        isUpdate = !isUpdate;
        if (isUpdate) {
            title_right_text.setTextColor(Color.parseColor("#6fcaff"));
        } else {
            title_right_text.setTextColor(Color.parseColor("#323232"));
        }
        // The adapter holds its own copy of isUpdate, so a new one shows the toggled mode.
        listView.setAdapter(adapter = new DistributionAdapter(sparseArray, list, actionListener, onClickListener, isUpdate));
    }

    @OnClick(R.id.btn)
    void updateOrder() {
        expressNo = expressEdit.getText().toString();
        // At least one proof is required. A photo and a number may both be sent.
        if (TextUtils.isEmpty(image) && TextUtils.isEmpty(expressNo)) {
            ToastUtils.showToast(mContext, "请上传货运单或输入货运单号");
        } else {
            // An empty id string means no item is checked.
            if (TextUtils.isEmpty(getIds())) {
                ToastUtils.showToast(mContext, "请请选择需要配送的商品");
            } else {
                // Empty strings are replaced with null, so a missing proof is sent as null instead
                // of "".
                if (TextUtils.isEmpty(image)) {
                    image = null;
                }
                if (TextUtils.isEmpty(expressNo)) {
                    expressNo = null;
                }
                // The request is sent only when the intent has extras; if "id" is absent, -1 is
                // sent as the order id.
                if (getIntent().getExtras() != null) {
                    int id = getIntent().getIntExtra("id", -1);
                    // getIds and getNumArr walk the same arrays in the same order, so the nth id
                    // pairs with the nth quantity.
                    Call<ResultDO> call = HttpClient.getHttpService().sendOrder(id, image, expressNo, getIds(), getNumArr());
                    call.enqueue(new Callback<ResultDO>() {
                        @Override
                        public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                            if (response.body() != null && !isFinish) {
                                ResultDO resultDO = response.body();
                                // Only a zero code returns to the caller. Other codes leave the
                                // screen open and show no message.
                                if (resultDO.getCode() == 0) {
                                    intent = new Intent();
                                    intent.putExtra("expressNo", expressNo);
                                    // The returned path is the server path prefixed with the
                                    // upload host; with no photo uploaded there is none.
                                    intent.putExtra("image", image == null ? null : "http://static.shop.example/upload" + image);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResultDO> call, Throwable t) {
                        }
                    });
                }
            }
        }
    }

    @OnClick(R.id.image_view)
    void pickImage() {
        toImage();
    }

    private void toImage() {
        intent = new Intent(mContext, MultiImageSelectorActivity.class);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);
        // Request code 1111 links this launch to the matching case in onActivityResult, which
        // accepts a single image.
        startActivityForResult(intent, 1111);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rows tag their clickable views with the item id as an Integer.
            int itemId = (int) v.getTag();
            switch (v.getId()) {
                case R.id.checkbox:
                    // Flips the item's checked state.
                    sparseArray.put(itemId, !sparseArray.get(itemId));
                    break;
                case R.id.reduce:
                    // The quantity never drops below 1. At num 1 the method returns early and
                    // skips the refresh.
                    if (list.get(itemId).getNum() > 1) {
                        list.get(itemId).setNum(list.get(itemId).getNum() - 1);
                    } else {
                        return;
                    }
                    break;
                case R.id.add:
                    // The quantity never rises above waitNum. For example, with waitNum 3 and num
                    // 3 a tap changes nothing and returns early.
                    if (list.get(itemId).getNum() < list.get(itemId).getWaitNum()) {
                        list.get(itemId).setNum(list.get(itemId).getNum() + 1);
                    } else {
                        return;
                    }
                    break;
            }
            adapter.notifyDataSetChanged();
        }
    };


    private TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden first, on every path through this listener.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // An empty entry leaves the stored quantity as it was and refreshes the list.
            if (TextUtils.isEmpty(v.getText().toString())) {
                ToastUtils.showToast(mContext, "数量不能为空");
                adapter.notifyDataSetChanged();
            } else {
                int num;
                try {
                    num = Integer.parseInt(v.getText().toString());
                } catch (NumberFormatException e) {
                    // More digits than an int holds: more than any count waiting.
                    num = Integer.MAX_VALUE;
                }
                if (num <= 0) {
                    ToastUtils.showToast(mContext, "数量必须大于0");
                    adapter.notifyDataSetChanged();
                } else {
                    // Only the next action stores a value. For example, with waitNum 3, "2" sets
                    // num to 2 and "5" is rejected. A valid number sent with any other action is
                    // dropped.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        int itemId = (int) v.getTag();
                        if (num > list.get(itemId).getWaitNum()) {
                            ToastUtils.showToast(mContext, "数量输入错误");
                            adapter.notifyDataSetChanged();
                        } else {
                            list.get(itemId).setNum(num);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }
            // Returning true marks the editor action as handled.
            return true;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1111:
                    // Only the first selected path is used; an empty or missing list skips the
                    // upload.
                    ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        // The compressed copy is uploaded, and the same file is decoded for the
                        // preview.
                        String imgPath = ImageUtils.getCompressImagePath(mSelectPath.get(0));
                        Call<ResultDO> call = HttpClient.getHttpService().AaImage(UploadUtils.getRequestBody(imgPath));
                        call.enqueue(new Callback<ResultDO>() {
                            @Override
                            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                                if (response.body() != null && !isFinish) {
                                    ResultDO resultDO = response.body();
                                    if (resultDO.getCode() == 0) {
                                        // The preview and image change only when the upload
                                        // returns a result, so a failed upload keeps the earlier
                                        // photo.
                                        if (resultDO.getResult() != null) {
                                            imageView.setImageBitmap(BitmapFactory.decodeFile(imgPath));
                                            image = resultDO.getResult().toString();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResultDO> call, Throwable t) {
                            }
                        });
                    }
                    break;
            }
        }
    }


    // Comma-separated ids of the checked items
    private String getIds() {
        String str = "";
        // SparseArray keeps its keys ascending. For example, items 3, 7 and 9 with 7 and 9 checked
        // give "7,9"; nothing checked gives "".
        for (int i = 0; i < list.size(); i++) {
            int itemId = list.keyAt(i);
            if (sparseArray.get(itemId)) {
                if (str.equals("")) {
                    str += itemId;
                } else {
                    str += "," + itemId;
                }
            }
        }
        return str;
    }

    // Comma-separated quantities of the checked items, in the same order as getIds()
    private String getNumArr() {
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            // Uses the same filter as getIds. For example, checked items 7 and 9 with num 2 and 1
            // give "2,1".
            int itemId = list.keyAt(i);
            Cart cart = list.get(itemId);
            if (sparseArray.get(itemId)) {
                if (str.equals("")) {
                    str += cart.getNum();
                } else {
                    str += "," + cart.getNum();
                }
            }
        }
        return str;
    }
}
