package com.valrerel.member.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valrerel.common.event.EventBus;
import com.valrerel.member.event.ExitApp;

/**
 * Base of every screen: mContext and intent for the subclasses, isFinish once the screen is
 * closing, and it closes itself on the ExitApp event.
 */
public class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Intent intent;
    protected boolean isFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Paired with unregister in onDestroy; every screen registered here closes on an ExitApp
        // event.
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(ExitApp event) {
        finish();
    }

    @Override
    public void finish() {
        // Also set here, not only in onDestroy, so it turns true as soon as closing starts.
        isFinish = true;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        isFinish = true;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
