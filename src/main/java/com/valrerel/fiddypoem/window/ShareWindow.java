/*
 * The constructor sets everything up once: it inflates the menu, gives both share items the
 * caller's listener, and sizes the popup to fill its parent. A touch handler on the whole menu
 * view then compares each touch's y with the top of the pop view.
 */
package com.valrerel.fiddypoem.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valrerel.fiddypoem.R;

/**
 * Bottom popup with the two share targets (WeChat friends and WeChat moments); a tap on either
 * is handed to the caller's listener, a tap on the dimmed area above closes the window.
 */
public class ShareWindow extends PopupWindow {
    private View mMenuView;

    public ShareWindow(Context context, View.OnClickListener onClickListener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pop_window_share, null);
        mMenuView.findViewById(R.id.share_wechat).setOnClickListener(onClickListener);
        mMenuView.findViewById(R.id.share_wxcircle).setOnClickListener(onClickListener);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // ARGB black with alpha 0xb0 (176 of 255) is the dim layer shown over the screen behind
        // the menu.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Both values are in mMenuView's coordinates, because the listener sits on
                // mMenuView. For example, with the pop top at 1200, a release at y 800 dismisses
                // and a release at 1300 does not.
                int height = mMenuView.findViewById(R.id.pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP && y < height) {
                    dismiss();
                }
                // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture
                // coming here, so the ACTION_UP check above is reached.
                return true;
            }
        });
    }
}
