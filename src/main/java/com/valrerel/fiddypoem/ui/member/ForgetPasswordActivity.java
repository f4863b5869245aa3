/*
 * First step of password recovery: the user enters a phone number, requests a verification code,
 * then submits the code for checking. Both steps read the number from the mobile field into
 * mobileNum. A validated code forwards that number to ForgetPasswordActivityTwo as the "mobile"
 * extra and closes this screen. A nonzero response code shows the server's message as a toast.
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
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.get_code)
    TextView get_code;//获取验证码
    @Bind(R.id.mobile)
    EditText mobile;
    @Bind(R.id.code)
    EditText code;

    /**
     * Set from the mobile field by both getCode and btn before each request. The validation
     * callback reads it to pass the number on.
     */
    private String mobileNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);

        title_text.setText("忘记密码");
    }

    @OnClick(R.id.get_code)
    void getCode(){
        mobileNum = mobile.getText().toString();
        // Only emptiness is checked here. Any other problem with the number surfaces as the
        // server's message on a nonzero code.
        if(TextUtils.isEmpty(mobileNum)){
            ToastUtils.showToast(mContext,"请输入手机号");
            return;
        }

        Call<ResultDO> call = HttpClient.getHttpService().AbSendActiveCode(mobileNum);
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                if(response.body()!=null && !isFinish){
                    if(response.body().getCode() == 0){
                        // The countdown starts only after the server accepts the request. It runs
                        // 60000 ms with 1000 ms ticks, which is 60 one-second steps, and is handed
                        // the get_code view.
                        TimeCount time = new TimeCount(60000, 1000,get_code);
                        time.start();
                        ToastUtils.showToast(mContext,"验证码已发送");
                    }else{
                        ToastUtils.showToast(mContext,response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.btn)
    void btn(){
        mobileNum = mobile.getText().toString();
        if(TextUtils.isEmpty(mobileNum)){
            ToastUtils.showToast(mContext,"请输入手机号");
            return;
        }
        // The code is only checked for emptiness. It is read from the field again when the request
        // is built.
        if(TextUtils.isEmpty(code.getText().toString())){
            ToastUtils.showToast(mContext,"请输入验证码");
            return;
        }

        Call<ResultDO> call = HttpClient.getHttpService().AbValidateActiveCode(mobileNum, code.getText().toString());
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                if(response.body()!=null && !isFinish){
                    if(response.body().getCode() == 0){
                        // Only a code of 0 moves on. Calling finish removes this screen, so going
                        // back from the reset step does not return here.
                        intent = new Intent(mContext, ForgetPasswordActivityTwo.class);
                        intent.putExtra("mobile",mobileNum);
                        startActivity(intent);
                        finish();
                    }else{
                        ToastUtils.showToast(mContext,response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {

            }
        });
    }
}
