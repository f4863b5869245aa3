package com.valrerel.fiddypoem.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A support ViewPager whose swiping can be switched off: after setScanScroll(false) it takes no
 * swipes and pages change only from code (or a tab bar).
 */
public class ViewPager extends android.support.v4.view.ViewPager {
    private boolean scanScroll = true;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While swiping is off the pager never intercepts, so child views keep all their touches.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When swiping is off, super is not called and false is returned, so the pager never pages
        // from a drag.
        return scanScroll && super.onTouchEvent(ev);
    }
}
