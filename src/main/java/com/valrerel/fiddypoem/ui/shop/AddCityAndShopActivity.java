/*
 * Shows one form for two kinds of entry, chosen by the launching intent, and posts it to the
 * server as a new account under the logged-in member. onCreate reads the type extra and relabels
 * the title and the two headers. Tapping save runs add, which first checks that all five inputs
 * are non-empty, then checks the phone number, then enqueues the request. A success code closes
 * the screen, and any other code shows the server's message. The eye icon toggles whether the
 * password text is masked.
 */
package com.valrerel.fiddypoem.ui.shop;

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
import com.valrerel.common.utils.StringUtils;
import com.valrerel.common.utils.ToastUtils;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.member.base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCityAndShopActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView title_text;

    @Bind(R.id.title_right_text)
    TextView title_right_text;

    @Bind(R.id.name_head)
    TextView name_head;

    @Bind(R.id.address_head)
    TextView address_head;

    @Bind(R.id.name)
    EditText name;

    @Bind(R.id.mobile)
    EditText mobile;

    @Bind(R.id.address)
    EditText address;

    @Bind(R.id.user_name)
    EditText user_name;

    @Bind(R.id.pass_word)
    EditText pass_word;

    @Bind(R.id.password_visiable)
    ImageView password_visiable;

    /**
     * Set from the type extra in onCreate. 0 and 1 pick the two label sets, and a missing extra
     * gives -1, which keeps the layout's own labels. It only affects labels; add sends the same
     * fields either way.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_city_and_shop);
        ButterKnife.bind(this);
        title_right_text.setText("保存");
        type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            title_text.setText("新增市代");
            name_head.setText("市代名称");
            address_head.setText("代理区域");
        } else if (type == 1) {
            title_text.setText("新增门店");
            name_head.setText("门店名称");
            address_head.setText("地        址");
        }
    }

    @OnClick(R.id.title_right_text)
    void add() {
        // The emptiness check runs first, so a blank phone field reports missing information
        // rather than an invalid number.
        if (!check()) {
            ToastUtils.showToast(mContext, "请将信息填写完整");
            return;
        }
        if (!StringUtils.isMobileNO(mobile.getText().toString())) {
            ToastUtils.showToast(mContext, "手机号码不合法");
            return;
        }

        // Sends the member id from BaseApp, followed by name, user name, password, mobile and
        // address, as the raw text from each field with no trimming.
        Call<ResultDO>
                call =
                HttpClient.getHttpService()
                        .addAccount(BaseApp.getInstance().getMember().getId(), name.getText().toString(), user_name.getText().toString(), pass_word.getText().toString(), mobile.getText().toString(), address.getText().toString());
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                // A null body, or isFinish being set, ends handling here, so no toast or finish
                // runs for a screen that is already going away.
                if (response.body() == null || isFinish) {
                    return;
                }

                // Code 0 counts as success. Any other code shows the server's message and leaves
                // the form open for another try.
                if (response.body().getCode() == 0) {
                    ToastUtils.showToast(mContext, "添加成功等待审核");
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

    /**
     * Every field must hold at least one character. Whitespace alone counts as filled, because
     * TextUtils.isEmpty only tests for null or zero length.
     */
    private boolean check() {
        return !TextUtils.isEmpty(name.getText().toString()) && !TextUtils.isEmpty(mobile.getText().toString()) && !TextUtils.isEmpty(address.getText().toString()) &&
                !TextUtils.isEmpty(user_name.getText().toString()) && !TextUtils.isEmpty(pass_word.getText().toString());
    }

    /**
     * Starts false, matching the masked state. Each tap flips it, after the icon and
     * transformation method have been switched.
     */
    boolean isVisiable = false;

    @OnClick(R.id.password_visiable)
    void passVisiable() {
        // When the password is shown, mask it again with PasswordTransformationMethod; otherwise
        // HideReturnsTransformationMethod shows the characters as typed.
        if (isVisiable) {
            password_visiable.setImageResource(R.mipmap.login_password_invisible);
            pass_word.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            password_visiable.setImageResource(R.mipmap.login_password_visible);
            pass_word.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        isVisiable = !isVisiable;
        // Moves the cursor to the end after the method change, so typing continues after the last
        // character. For example, a six-character password gets selection index 6.
        pass_word.setSelection(pass_word.getText().toString().length());
    }
}
