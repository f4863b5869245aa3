/*
 * Shows and edits the signed-in member's profile. On create it labels the name row by member type
 * and loads the profile; getInfo runs again on every resume and after each save answer, and
 * setData copies the result into the views. Picking an image or editing the slogan starts another
 * activity whose answer returns through onActivityResult under request code 1111 or 2222. The
 * image is compressed and uploaded first, then the upload result is passed to updateLogo; an
 * edited slogan goes to updateLogo directly. Tapping the mobile row opens UpdateMobileOneActivity.
 */
package com.valrerel.fiddypoem.ui.member;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.valrerel.common.imageselector.MultiImageSelectorActivity;
import com.valrerel.common.model.ResultDO;
import com.valrerel.common.utils.ImageUtils;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.EditActivity;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.utils.UploadUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInformationActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.nick_name)
    TextView nick_name;
    @Bind(R.id.nick_name_head)
    TextView nick_name_head;
    @Bind(R.id.mobile)
    TextView mobile;
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.slogan)
    TextView slogan;
    @Bind(R.id.update_slogan)
    View update_slogan;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information);
        ButterKnife.bind(this);
        title_text.setText("我的资料");
        // The type string was stored at login; example: "3" sets the third label and shows the
        // slogan editor, while any value other than "1", "2" or "3" keeps the layout's label and
        // visibility.
        String type = BaseApp.getInstance().getType();
        if (type.equals("1")) {
            nick_name_head.setText("省代名称");
        } else if (type.equals("2")) {
            nick_name_head.setText("市代名称");
        } else if (type.equals("3")) {
            nick_name_head.setText("门店名称");
            update_slogan.setVisibility(View.VISIBLE);
        }
        // onResume also calls getInfo, so a fresh start sends two profile requests.
        getInfo();
    }
    @OnClick(R.id.update_logo)
    void update_logo() {
        intent = new Intent(mContext, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        // single-image selection mode
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);
        // Request code 1111 is matched in onActivityResult to handle the chosen image.
        startActivityForResult(intent, 1111);
    }

    @OnClick(R.id.update_nick_name)
    void update_nick_name() {
    }

    @OnClick(R.id.update_mobile)
    void update_mobile() {
        intent = new Intent(mContext, UpdateMobileOneActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.update_slogan)
    void update_slogan() {
        intent = new Intent(mContext, EditActivity.class);
        intent.putExtra("title","推广语");
        // EditActivity receives the current slogan as "content", and the edited text is read back
        // under the same key with request code 2222.
        intent.putExtra("content",slogan.getText().toString());
        startActivityForResult(intent, 2222);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1111:
                    // Only the first selected path is used, matching the single-image mode
                    // requested above.
                    List<String> mSelectPath = data.getStringArrayListExtra("select_result");
                    if (mSelectPath != null && mSelectPath.size() > 0) {
                        // The compressed file is both uploaded and, after a code 0 answer, decoded
                        // for the on-screen logo.
                        final String path = ImageUtils.getCompressImagePath(mSelectPath.get(0));
                        Call<ResultDO> call = HttpClient.getHttpService().AaImage(UploadUtils.getRequestBody(path));
                        call.enqueue(new Callback<ResultDO>() {
                            @Override
                            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                                if (response.body() == null || isFinish) {
                                    return;
                                }
                                if (response.body().getCode() == 0) {
                                    logo.setImageBitmap(BitmapFactory.decodeFile(path));
                                    // The upload result's string form becomes the image argument,
                                    // with a null slogan so the slogan stays unchanged.
                                    updateLogo(response.body().getResult().toString(), null);
                                }
                            }

                            @Override
                            public void onFailure(Call<ResultDO> call, Throwable t) {

                            }
                        });
                    }
                    break;
                case 2222:
                    if (data!=null){
                        String content = data.getStringExtra("content");
                        Log.d("content",content);
                        // A null image leaves the logo unchanged while the new slogan is saved.
                        updateLogo(null,content);
                    }
                    break;
            }
        }
    }
    /**
     * Saves logo and/or slogan; the null argument is the part not being changed. The slogan text
     * is shown before the server answers, and the previous text comes back if the request fails.
     */
    private void updateLogo(String image,final String slogan){
        // Captured before the optimistic setText below, so a failed request can put this text
        // back.
        final String shown = this.slogan.getText().toString();
        if(slogan!=null){
            this.slogan.setText(slogan);
        }
        Call<ResultDO> call = HttpClient.getHttpService().updateLogo(BaseApp.getInstance().getMember().getId()
                ,image,slogan);
        call.enqueue(new Callback<ResultDO>() {
            @Override
            public void onResponse(Call<ResultDO> call, Response<ResultDO> response) {
                if (response.body() == null || isFinish) {
                    return;
                }
                // The profile is reloaded once the server has answered, so the screen shows the
                // server copy: the old one on a rejected update, the saved one even when the
                // reload sent on resume was answered before the save.
                getInfo();
            }

            @Override
            public void onFailure(Call<ResultDO> call, Throwable t) {
                // Restored only for slogan saves; a logo-only save changed no text.
                if (slogan != null && !isFinish) {
                    MyInformationActivity.this.slogan.setText(shown);
                }
            }
        });
    }
    private void getInfo(){
        Call<ResultDO<Member>> call = HttpClient.getHttpService().getInfo(BaseApp.getInstance().getMember().getId());
        call.enqueue(new Callback<ResultDO<Member>>() {
            @Override
            public void onResponse(Call<ResultDO<Member>> call, Response<ResultDO<Member>> response) {
                if (response.body() == null || isFinish) {
                    return;
                }
                // A code 0 answer with a member refreshes the screen; anything else leaves the
                // current views as they are.
                if (response.body().getCode() == 0&&response.body().getResult()!=null) {
                    setData(response.body().getResult());
                }
            }
            @Override
            public void onFailure(Call<ResultDO<Member>> call, Throwable t) {

            }
        });
    }
    private void setData(Member member){
        // The placeholder drawable shows until the logo URL loads.
        Picasso.with(mContext).load(member.getLogo()).placeholder(R.drawable.picture_default).into(logo);
        nick_name.setText(member.getNickName());
        address.setText(String.format("%s",member.getAddress()));
        // The mobile number is shown after a fixed label prefix.
        mobile.setText(String.format("手机号码: %s",member.getMobile()));
        // An empty server slogan leaves the current text, such as an optimistically shown one, in
        // place.
        if(!TextUtils.isEmpty(member.getSlogan())){
            slogan.setText(member.getSlogan());
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        getInfo();
    }
}
