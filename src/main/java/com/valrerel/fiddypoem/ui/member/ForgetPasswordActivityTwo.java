/*
 * Final step of password recovery. It sends the new password together with the phone number passed
 * in the "mobile" extra, and lets the user toggle whether the typed password is masked. On a code
 * of 0 it toasts success and closes; otherwise it shows the server's message.
 */
package com.valrerel.fiddypoem.ui.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 重置密码
 */
public class ForgetPasswordActivityTwo extends BaseActivity {

    @Bind(R.id.pass_word)
    EditText pass_word;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.password_visiable)
    ImageView password_visiable;
    /**
     * Tracks whether the password is shown. It starts false, so the first tap on password_visiable
     * unmasks the text, and passVisiable flips it after each toggle.
     */
    boolean isVisiable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_two);
        ButterKnife.bind(this);

        title_text.setText("忘记密码");

    }

    @OnClick(R.id.btn)
    void btn() {
        // The number is read from the intent on every tap, and getStringExtra yields null when the
        // extra is missing.
        String mobile = getIntent().getStringExtra("mobile");
        String password = pass_word.getText().toString();
        // An empty password returns silently, with no toast and no request.
        if(TextUtils.isEmpty(password)){
            return;
        }

        Call<ResultDO> call = HttpClient.getHttpService().AbResetPassword(mobile,password);
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                if(response.body()!=null && !isFinish){
                    if(response.body().getCode() == 0){
                        ToastUtils.showToast(mContext,"修改成功");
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

    @OnClick(R.id.password_visiable)
    void passVisiable() {
        // Example: on the first tap isVisiable is false, so the visible icon is set and
        // HideReturnsTransformationMethod reveals the text. The second tap restores the invisible
        // icon and PasswordTransformationMethod.
        if (isVisiable) {
            password_visiable.setImageResource(R.mipmap.login_password_invisible);
            pass_word.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            password_visiable.setImageResource(R.mipmap.login_password_visible);
            pass_word.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        isVisiable = !isVisiable;
        // Swapping the transformation method can reset the cursor, so it is put back at the end of
        // the text, e.g. at 8 for an eight-character password.
        pass_word.setSelection(pass_word.getText().toString().length());
    }
}
