/*
 * Shows the settings screen: the app version, the current cache size and a fixed title. Click
 * handlers, attached by the generated binder, check for an update, clear the cache and redisplay
 * its size, open the about page in a web view, open password change, or log out.
 */
package com.valrerel.fiddypoem.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerel.common.event.EventBus;
import com.valrerel.common.utils.CacheUtils;
import com.valrerel.common.utils.DeviceUtils;
import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.http.HttpClient;
import com.valrerel.fiddypoem.ui.member.LoginActivity;
import com.valrerel.fiddypoem.ui.member.UpdatePasswordActivity;
import com.valrerel.member.base.BaseActivity;
import com.valrerel.member.event.ExitApp;
import com.valrerel.member.ui.WebViewActivity;
import com.valrerel.member.utils.SharePerferenceUtils;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.version_name)
    TextView versionName;
    @Bind(R.id.cache_size)
    TextView cacheSize;
    @Bind(R.id.title_text)
    TextView title_text;

    /**
     * Keys under which the news and voice switches are read from shared preferences.
     */
    public static String NEWS = "NEWS";
    public static String VOICE = "VOICE";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);


        SharePerferenceUtils.getIns(mContext).getBoolean(NEWS, false);
        SharePerferenceUtils.getIns(mContext).getBoolean(VOICE, false);

        versionName.setText(DeviceUtils.getVersion(mContext));

        // The cache size is read once here and again only after clearCache.
        cacheSize.setText(CacheUtils.getTotalCacheSize(mContext));
        title_text.setText("设置");
    }

    @OnClick(R.id.check_update)
    void checkUpdate() {
        update.UpdateVersion.updateVersion(mContext, true);
    }


    @OnClick(R.id.clear_cache)
    void clearCache() {
        CacheUtils.clearAllCache(mContext);
        // Re-reads the total after clearing, so the label shows the size left over.
        cacheSize.setText(CacheUtils.getTotalCacheSize(mContext));
    }


    @OnClick(R.id.set_about)
    void about() {
        // Reuses the inherited intent field, so each handler overwrites the previous intent.
        intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("title", "关于我们");
        // The web view gets its page title and address as the "title" and "url" extras; the
        // address is the API base plus the about path with type=1.
        String url = HttpClient.API_URL + "/mobi/agent/AaaGetByType?type=1";
        intent.putExtra("url", url);
        startActivity(intent);
    }


    @OnClick(R.id.quit)
    void quit() {
        // Posts ExitApp on the event bus, marks the app logged out, opens the login screen and
        // finishes this activity, in that order.
        EventBus.getDefault().post(new ExitApp());
        BaseApp.getInstance().setIsLogin(false);
        intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the password change screen and leaves this activity on the back stack.
     */
    @OnClick(R.id.update_password) void update_password(){
        intent = new Intent(mContext, UpdatePasswordActivity.class);
        startActivity(intent);
    }
}
