/*
 * Shows and edits three commission ratios for the logged-in member. onCreate loads the current
 * ratios with getData, which fills both the read-only numbers and the edit boxes. btn checks that
 * all three inputs are present and that their sum stays at or below 100. It then submits them, and
 * on a zero response code it shows a toast and finishes. The network callbacks ignore replies that
 * arrive after the activity is finishing.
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
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Commission;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommissionsActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.edit1)
    EditText edit1;
    @Bind(R.id.edit2)
    EditText edit2;
    @Bind(R.id.edit3)
    EditText edit3;
    @Bind(R.id.number1)
    TextView number1;
    @Bind(R.id.number2)
    TextView number2;
    @Bind(R.id.number3)
    TextView number3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commissions);
        ButterKnife.bind(this);
        title_text.setText("佣金管理");
        getData();
    }

    @OnClick(R.id.btn)
    void btn() {
        // Text is read as entered, with no trimming, so a field holding only spaces passes the
        // empty check.
        String s1 = edit1.getText().toString();
        String s2 = edit2.getText().toString();
        String s3 = edit3.getText().toString();
        // Each empty field shows the same prompt. The checks run in order, so only the first empty
        // field is reported.
        if (TextUtils.isEmpty(s1)) {
            ToastUtils.showToast(mContext, "请输入佣金比例");
        } else if (TextUtils.isEmpty(s2)) {
            ToastUtils.showToast(mContext, "请输入佣金比例");
        } else if (TextUtils.isEmpty(s3)) {
            ToastUtils.showToast(mContext, "请输入佣金比例");
        } else {
            int ratio1 = Integer.parseInt(s1);
            int ratio2 = Integer.parseInt(s2);
            int ratio3 = Integer.parseInt(s3);
            // For example, 30, 30 and 50 sum to 110 and are rejected. 40, 30 and 30 sum to exactly
            // 100 and are sent.
            if ((ratio1 + ratio2 + ratio3) > 100) {
                ToastUtils.showToast(mContext, "不能大于100");
                return;
            }
            // The original strings s1 to s3 are sent, not the parsed ints. The ints are used only
            // for the sum check.
            Call<ResultDO> call = HttpClient.getHttpService().AbSetCommision(BaseApp.getInstance().getMember().getId(),s1, s2, s3);
            call.enqueue(new Callback<ResultDO>() {
                @Override
                public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                    if (response.body() == null) {
                        return;
                    }
                    if (isFinish) {
                        return;
                    }
                    // Code 0 means the request was accepted, so a toast is shown and the screen
                    // closes. Any other code shows the server's message and keeps the screen open
                    // for another try.
                    if (response.body().getCode() == 0) {
                        ToastUtils.showToast(mContext, "申请正在审核，请耐心等待");
                        finish();
                    }else{
                        ToastUtils.showToast(mContext, response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResultDO> call, Throwable t) {

                }
            });
        }
    }

    private void getData() {
        Call<ResultDO<Commission>> call = HttpClient.getHttpService().AaGetCommision(BaseApp.getInstance().getMember().getId());
        call.enqueue(new Callback<ResultDO<Commission>>() {
            @Override
            public void onResponse(Call<ResultDO<Commission>> call, Response<ResultDO<Commission>> response) {
                if (response.body() == null) {
                    return;
                }
                if (isFinish) {
                    return;
                }
                // A missing body, finishing activity, nonzero code or null result leaves the
                // fields as laid out.
                if (response.body().getCode() != 0 || response.body().getResult() == null) {
                    return;
                }
                // The same three scales go into the labels and the edit boxes, so editing starts
                // from the current values.
                number1.setText(String.valueOf(response.body().getResult().getOneScale()));
                number2.setText(String.valueOf(response.body().getResult().getTwoScale()));
                number3.setText(String.valueOf(response.body().getResult().getThreeScale()));
                edit1.setText(String.valueOf(response.body().getResult().getOneScale()));
                edit2.setText(String.valueOf(response.body().getResult().getTwoScale()));
                edit3.setText(String.valueOf(response.body().getResult().getThreeScale()));
            }

            @Override
            public void onFailure(Call<ResultDO<Commission>> call, Throwable t) {

            }
        });
    }
}
