package com.valrerel.member.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the fragments: mContext, the rootView they inflate, intent, and isFinish once the view
 * is gone.
 */
public class BaseFragment extends Fragment {
    protected Context mContext;
    protected View rootView;
    protected Intent intent;
    protected boolean isFinish;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Reset on every attach, so a fragment attached again after its view was destroyed starts
        // unfinished.
        isFinish = false;
    }

    @Override
    public void onDestroyView() {
        // Stays true from the loss of the view until the next attach.
        isFinish = true;
        super.onDestroyView();
    }
}
