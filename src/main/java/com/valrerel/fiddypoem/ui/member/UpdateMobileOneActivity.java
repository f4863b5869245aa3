/*
 * Runs the first step of changing the member's mobile number: it loads the profile to show the
 * current number, requests a verification code for that number, and validates the entered code
 * with the server. getCode and btn both read the number from the mobile view into mobileNum at
 * call time. A code 0 validation answer opens UpdateMobileTwoActivity and finishes this step;
 * other answers show the server message.
 */
package com.valrerel.fiddypoem.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.TimeCount;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateMobileOneActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.get_code)
    TextView get_code;
    @Bind(R.id.mobile)
    TextView mobile;
    @Bind(R.id.code)
    EditText code;
    /**
     * The number shown, read again on each code request and on validation.
     */
    private String mobileNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_mo_1);
        ButterKnife.bind(this);
        title_text.setText("更换手机号码");
        // Until this answer arrives the mobile view shows the layout's text, which getCode and btn
        // would read.
        getInfo();
    }

    private void getInfo() {
        Call<ResultDO<Member>> call = HttpClient.getHttpService().getInfo(BaseApp.getInstance().getMember().getId());
        call.enqueue(new Callback<ResultDO<Member>>() {
            @Override
            public void onResponse(Call<ResultDO<Member>> call, Response<ResultDO<Member>> response) {
                if (response.body() == null || isFinish) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getResult() != null) {
                    // Only a code 0 answer with a member fills in the number.
                    mobile.setText(response.body().getResult().getMobile());
                }
            }

            @Override
            public void onFailure(Call<ResultDO<Member>> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.get_code)
    void getCode() {
        // The number is taken from the view as displayed, not from user input.
        mobileNum=mobile.getText().toString();
        Call<ResultDO> call = HttpClient.getHttpService().AbSendActiveCode(mobileNum);
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                if (response.body() == null || isFinish) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // TimeCount gets a 60000 ms total with a 1000 ms step and the get_code view,
                    // and is started only after the server accepts the send.
                    new TimeCount(60000, 1000, get_code).start();
                    ToastUtils.showToast(mContext, "验证码已发送");
                } else {
                    // A non-zero code shows the server message and starts no countdown.
                    ToastUtils.showToast(mContext, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.btn)
    void btn() {
        mobileNum = mobile.getText().toString();
        // Both checks run before any request, so an empty number or code only shows a prompt.
        if (TextUtils.isEmpty(mobileNum)) {
            ToastUtils.showToast(mContext, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入验证码");
            return;
        }
        // The code text is read again here, after the emptiness check.
        Call<ResultDO> call = HttpClient.getHttpService().AbValidateActiveCode(mobileNum,code.getText().toString());
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                if (response.body() == null || isFinish) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    intent = new Intent(mContext, UpdateMobileTwoActivity.class);
                    startActivity(intent);
                    // Finishing keeps this step out of the back stack once the code is accepted.
                    finish();
                } else {
                    ToastUtils.showToast(mContext, response.body().getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {

            }
        });
    }
}
