/*
 * Runs the login screen: it keeps the login button dimmed and unclickable until both inputs hold
 * text, toggles whether the password is shown, and posts the credentials to the server. A reply
 * with code 0 and a member stores that member, its type as a string and a logged-in flag in the
 * BaseApp instance, then opens MainActivity and finishes this screen; any other reply shows the
 * server message. When BaseApp already reports a login at creation, the screen forwards to
 * MainActivity at once. The two text watchers share userName and passWord so each can check the
 * other input.
 */
package com.valrerel.fiddypoem.ui.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.MainActivity;
import com.valrerel.member.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.user_name)
    EditText user_name;
    @Bind(R.id.pass_word)
    EditText pass_word;
    @Bind(R.id.login_btn)
    TextView login_btn;
    @Bind(R.id.password_visiable)
    ImageView password_visiable;
    /**
     * Starts empty rather than null so the watchers' length checks work before the other input has
     * been typed into.
     */
    private String userName = "";
    private String passWord = "";
    /**
     * True while the password is shown as plain text; it starts false to match the hidden default.
     */
    boolean isVisiable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Selected is the look the watchers use for the empty state, so the button starts in that
        // look.
        login_btn.setSelected(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Translucent navigation bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        init();
        // The redirect comes after setup, and finish removes the login screen from the back stack.
        if(BaseApp.getInstance().isLogin()){
            intent=new Intent(mContext, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.login_btn)
    void login() {
        // Both inputs are read again here instead of relying on the values the watchers stored.
        userName=user_name.getText().toString();
        passWord=pass_word.getText().toString();
        Call<ResultDO<Member>> call = HttpClient.getHttpService().Login(userName
                ,passWord);
        call.enqueue(new Callback<ResultDO<Member>>() {
            @Override
            public void onResponse(Call<ResultDO<Member>> call, Response<ResultDO<Member>> response) {
                // Nothing is done when there is no body or isFinish is set.
                if (response.body() == null || isFinish) {
                    return;
                }
                if (response.body().getCode() == 0&&response.body().getResult()!=null) {
                    Member member=response.body().getResult();
                    BaseApp.getInstance().setMember(member);
                    // The type is kept as a string; MyInformationActivity compares it with "1",
                    // "2" and "3".
                    BaseApp.getInstance().setType(String.valueOf(member.getType()));
                    BaseApp.getInstance().setIsLogin(true);
                    intent=new Intent(mContext,MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast(mContext, response.body().getMessage());
                }
            }
            @Override
            public void onFailure(Call<ResultDO<Member>> call, Throwable t) {

            }
        });
    }
    @OnClick(R.id.forget_password)
    void forgetPassword() {
        intent=new Intent(mContext,ForgetPasswordActivity.class);
        startActivity(intent);
    }

    private void init() {
        user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                userName = s.toString();
                // Example: userName "abc" with passWord "" selects the button, makes it
                // unclickable and tints its text #3D6F8C; once both are non-empty it turns white
                // and clickable.
                if (userName.length() == 0 || passWord.length() == 0) {
                    login_btn.setSelected(true);
                    login_btn.setClickable(false);
                    login_btn.setTextColor(Color.parseColor("#3D6F8C"));
                } else {
                    login_btn.setSelected(false);
                    login_btn.setClickable(true);
                    login_btn.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        });

        pass_word.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passWord = s.toString();
                // Same rule as the user-name watcher, run from the password side so an edit to
                // either input updates the button.
                if (userName.length() == 0 || passWord.length() == 0) {
                    login_btn.setSelected(true);
                    login_btn.setClickable(false);
                    login_btn.setTextColor(Color.parseColor("#3D6F8C"));
                } else {
                    login_btn.setSelected(false);
                    login_btn.setClickable(true);
                    login_btn.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        });
    }

    @OnClick(R.id.password_visiable)
    void passVisiable() {
        // Example: the first tap sees false, shows the visible icon and the password as plain
        // text, then flips the flag to true; the next tap hides it again.
        if(isVisiable){
            password_visiable.setImageResource(R.mipmap.login_password_invisible);
            pass_word.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else {
            password_visiable.setImageResource(R.mipmap.login_password_visible);
            pass_word.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        isVisiable=!isVisiable;
        // Puts the cursor back at the end of the text after the transformation change.
        pass_word.setSelection(pass_word.getText().toString().length());
    }
}
