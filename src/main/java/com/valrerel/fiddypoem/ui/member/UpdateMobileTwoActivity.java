/*
 * Changes the logged-in member's phone number in two steps: getCode asks the server to send a
 * verification code to the typed number, and btn sends the member id, the number and the code for
 * validation. Both requests run asynchronously. Their callbacks do nothing when the body is null
 * or the activity is finishing (isFinish), and network failures are dropped without a message. A
 * zero result code counts as success; any other code shows the server's message and leaves the
 * screen open.
 */
package com.valrerel.fiddypoem.ui.member;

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
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateMobileTwoActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.get_code)
    TextView get_code;
    @Bind(R.id.mobile)
    EditText mobile;
    @Bind(R.id.code)
    EditText code;

    /**
     * The field's number, read again on each code request and on submit.
     */
    private String mobileNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_mo_2);
        // Must run before title_text is used, because the bound fields stay null until the binder
        // fills them.
        ButterKnife.bind(this);
        title_text.setText("更换手机号码");
    }

    @OnClick(R.id.get_code)
    void getCode() {
        mobileNum = mobile.getText().toString();
        // An empty field only shows a toast; no request is sent.
        if (TextUtils.isEmpty(mobileNum)) {
            ToastUtils.showToast(mContext, "请输入手机号");
        } else {
            Call<ResultDO> call = HttpClient.getHttpService().AbSendCode(mobileNum);
            call.enqueue(new Callback<ResultDO>() {
                @Override
                public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                    // A reply that arrives after the screen began finishing is ignored, so no
                    // toast or countdown touches a closing activity.
                    if (response.body() != null && !isFinish) {
                        if (response.body().getCode() == 0) {
                            // The countdown starts only once the server accepts the request. It is
                            // given a 60000 ms span, a 1000 ms step and the code button as its
                            // view.
                            TimeCount timeCount = new TimeCount(60000, 1000, get_code);
                            timeCount.start();
                            ToastUtils.showToast(mContext, "验证码已发送");
                        } else {
                            ToastUtils.showToast(mContext, response.body().getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResultDO> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Checks that the mobile field and the code are not empty, then sends the field's number.
     */
    @OnClick(R.id.btn)
    void btn() {
        mobileNum = mobile.getText().toString();
        // Both fields are checked in order, so an empty number is reported before an empty code.
        if (TextUtils.isEmpty(mobileNum)) {
            ToastUtils.showToast(mContext, "请输入手机号");
        } else if (TextUtils.isEmpty(code.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入验证码");
        } else {
            // The member id comes from the app-wide member record held by BaseApp, not from this
            // screen.
            Call<ResultDO> call = HttpClient.getHttpService().AbValidateCode(
                    BaseApp.getInstance().getMember().getId(), mobileNum, code.getText().toString());
            call.enqueue(new Callback<ResultDO>() {
                @Override
                public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                    if (response.body() != null && !isFinish) {
                        if (response.body().getCode() == 0) {
                            ToastUtils.showToast(mContext, "更换成功");
                            // The screen closes only on success; on an error code the user stays
                            // and can correct the input.
                            finish();
                        } else {
                            ToastUtils.showToast(mContext, response.body().getMessage());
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
