/*
 * Reads a shop's member id from the launching intent, asks the server for that shop's current
 * count and shows it, and sends a new count typed into the box. A successful set clears the box
 * and calls getData again, so the label is only ever written from a server answer and never from
 * the input. Both answers are ignored when the body is null or isFinish is set.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.ShopValue;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One shop's 用户商 number ("id" is the shop's member id, from ShopManageActivity or SearchActivity):
 * shows what getShopValue answers and sets a new number with setShopValue.
 */
public class MemberActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.edit)
    EditText edit;

    /**
     * Member id from the "id" extra. It is 0 when the extra is missing and is sent as it is to
     * both calls.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        ButterKnife.bind(this);
        title_text.setText("用户商设置");
        id = getIntent().getIntExtra("id", 0);
        // Runs after binding, because the callback writes into number.
        getData();
    }

    /**
     * getShopValue answers a ShopValue itself, not a ResultDO.
     */
    private void getData() {
        Call<ShopValue> call = HttpClient.getHttpService().getShopValue(id);
        call.enqueue(new Callback<ShopValue>() {
            @Override
            public void onResponse(Call<ShopValue> call, Response<ShopValue> response) {
                if (response.body() != null && !isFinish) {
                    if (response.body().getCode() == 0) {
                        // For example, a getNum() of 12 shows "当前用户商数量: 12". The %d conversion
                        // needs an integral value.
                        number.setText(String.format("当前用户商数量: %d", response.body().getNum()));
                    } else {
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopValue> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.btn)
    void setValue() {
        String s = edit.getText().toString();
        // Empty text stops here with a prompt, before anything is parsed or sent.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showToast(mContext, "请输入用户商数量");
            return;
        }
        // The parsed text goes out as the new count. For example, "5" sends setShopValue(id, 5).
        Call<ResultDO> call = HttpClient.getHttpService().setShopValue(id, Integer.parseInt(s));
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                if (response.body() != null && !isFinish) {
                    // The server's message is shown whether the code is 0 or not.
                    ToastUtils.showToast(mContext, response.body().getMessage());
                    if (response.body().getCode() == 0) {
                        // Clearing the box and fetching again keep the label in step with the
                        // stored count.
                        edit.setText("");
                        getData();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {

            }
        });
    }
}
