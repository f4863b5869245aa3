/*
 * Shows a promotion page for the logged-in member in a WebView and lets the member share that same
 * page link to the WEIXIN or WEIXIN_CIRCLE platform. onCreate binds the views, loads the page and
 * builds a ShareWindow whose click listener assembles the share content. Tapping the title's right
 * text opens that window at the bottom of the screen, and tapping one of its share items closes it
 * and starts a ShareAction. Share outcomes come back through umShareListener, and onActivityResult
 * passes activity results on to UMShareAPI.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.window.ShareWindow;
import com.valrerel.member.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareFriendsActivity extends BaseActivity {


    @Bind(R.id.web_view)
    WebView webView;

    @Bind(R.id.title_text)
    TextView title_text;

    @Bind(R.id.title_right_text)
    TextView title_right_text;

    private ShareWindow popupWindow;
    private String imageUrl="http://static.mall.example/images/share.png";
    /**
     * Built once during field initialisation, before onCreate runs, from the member id at that
     * moment; for example an id of 42 gives API_URL followed by /mobi/shop/AhShare?id=42, and the
     * WebView and both share actions use this one string.
     */
    private String url=String.format("%s%s%s", HttpClient.API_URL,"/mobi/shop/AhShare?id=",BaseApp.getInstance().getMember().getId());

    /**
     * Only errors reach the user, as a short toast that names the platform; success and cancel do
     * nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareFriendsActivity.this, platform + " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_friends);
        ButterKnife.bind(this);
        title_text.setText("推广会员");
        title_right_text.setText("分享");
        loadSharePage();
        // share() and dismissPopup() read popupWindow, so it has to be created here before the
        // title button can be tapped.
        popupWindow = new ShareWindow(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed first, so it goes away whichever item was tapped, including
                // ids the switch below does not handle.
                dismissPopup();
                String description= String.format("%s","关注云裳服饰，成为时尚客！！");
                // The title combines the member's user name with the app_name string resource, and
                // the same title, text, link and icon are used for both platforms.
                String title= String.format("我是%s%s%s%s",BaseApp.getInstance().getMember().getUserName(),"，我为",getResources().getString(R.string.app_name),"代言！");
                UMImage image = new UMImage(mContext, R.mipmap.icon);

                // Ids other than the two share items fall through the switch, so tapping them only
                // closes the popup.
                switch (v.getId()){
                    case R.id.share_wechat://微信
                        new ShareAction(ShareFriendsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(umShareListener)
                                .withText(description)
                                .withTitle(title)
                                .withTargetUrl(url)
                                .withMedia(image)
                                .share();

                        break;
                    case R.id.share_wxcircle://朋友圈
                        new ShareAction(ShareFriendsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(umShareListener)
                                .withText(description)
                                .withTitle(title)
                                .withTargetUrl(url)
                                .withMedia(image)
                                .share();
                        break;
                }
            }
        });
    }

    @OnClick(R.id.title_right_text)
    void share(){
        if (!TextUtils.isEmpty(imageUrl))
            chooseSharePlatform(webView);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the share SDK, so results that belong to its
        // share flows reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void chooseSharePlatform(View view) {
        // The check stops a second tap from showing the window again while it is already open.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
    public void dismissPopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }



    /**
     * Loads the same share page URL that is sent to friends.
     */
    private void loadSharePage(){
        webView.loadUrl(url);
    }

}
