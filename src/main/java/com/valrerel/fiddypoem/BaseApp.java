package com.valrerel.fiddypoem;

import android.app.Application;

import com.google.gson.Gson;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.member.common.MemberConst;
import com.valrerel.member.utils.SharePerferenceUtils;

/**
 * The application: holds the logged-in member, its type and the login flag, kept in the
 * preferences so that a stored login survives a restart.
 */
public class BaseApp extends Application {
    /** Which figures the sales screens show: 0 sales, 1 stock (set by ShopFragment). */
    public static int TYPE = 0;
    private static BaseApp instance;
    private Member member;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until the application has been created.
        instance = this;
    }

    public Member getMember() {
        // The stored JSON is read once and then cached. When nothing is stored, Gson gives null,
        // and the next call reads the preferences again.
        if (member == null) {
            member = new Gson().fromJson(prefs().getString(MemberConst.MEMBER, null), Member.class);
        }
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
        // Written through to the preferences so the member is restored after a restart.
        prefs().putString(MemberConst.MEMBER, new Gson().toJson(member));
    }

    public String getType() {
        // Empty when no type has been stored.
        return prefs().getString(MemberConst.TYPE, "");
    }

    public void setType(String type) {
        prefs().putString(MemberConst.TYPE, type);
    }

    public boolean isLogin() {
        return prefs().getBoolean(MemberConst.IS_LOGIN, false);
    }

    public void setIsLogin(boolean isLogin) {
        prefs().putBoolean(MemberConst.IS_LOGIN, isLogin);
    }

    private SharePerferenceUtils prefs() {
        return SharePerferenceUtils.getIns(this);
    }
}
