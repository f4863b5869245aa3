/*
 * Lets a logged-in member change their password. btn first requires all three fields to be filled
 * and the two new entries to match, then sends the member id, the current password and the new
 * one. On a zero result code it posts ExitApp on the app's EventBus, marks the app logged out,
 * opens LoginActivity and closes itself. Any other code shows the server's message. A null body or
 * a finishing activity makes the reply do nothing, and network failures are dropped.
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

import com.valrerel.common.event.EventBus;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.event.ExitApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePasswordActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.pass_word)
    EditText pass_word;
    @Bind(R.id.pass_word1)
    EditText pass_word1;
    @Bind(R.id.pass_word2)
    EditText pass_word2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        title_text.setText("修改密码");
    }

    @OnClick(R.id.btn)
    void btn(){
        // When check fails no toast is shown, so a tap with an empty field does nothing visible.
        if(check()) {
            // The new password and its confirmation must match exactly, including case and spaces.
            if (!pass_word1.getText().toString().equals(pass_word2.getText().toString())) {
                ToastUtils.showToast(mContext, "密码不一致");
            } else {
                // pass_word holds the current password and pass_word1 the new one; pass_word2
                // serves only as the confirmation.
                Call<ResultDO> call = HttpClient.getHttpService().updatePassword(BaseApp.getInstance().getMember().getId(), pass_word.getText().toString(), pass_word1.getText().toString());
                call.enqueue(new Callback<ResultDO>() {
                    @Override
                    public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                        if (response.body() != null && !isFinish) {
                            if (response.body().getCode() == 0) {
                                ToastUtils.showToast(mContext, "修改成功,请重新登录");
                                // The ExitApp event is posted before the login flag is cleared and
                                // the login screen is opened, so listeners see the event while the
                                // app still counts as logged in.
                                EventBus.getDefault().post(new ExitApp());
                                BaseApp.getInstance().setIsLogin(false);
                                intent = new Intent(mContext,LoginActivity.class);
                                startActivity(intent);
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

    /**
     * Returns false as soon as any of the three fields is empty, in field order; the returned
     * value carries no indication of which field was empty.
     */
    private boolean check(){
        if(TextUtils.isEmpty(pass_word.getText().toString())) {
            return false;
        }
        else if(TextUtils.isEmpty(pass_word1.getText().toString())){
            return false;
        }
        else if(TextUtils.isEmpty(pass_word2.getText().toString())){
            return false;
        }
        else {
            return true;
        }
    }
}
