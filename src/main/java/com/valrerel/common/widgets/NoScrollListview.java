package com.valrerel.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView that measures all its rows, for lists nested in a row of another list. After
 * setTouchEvent(false) it takes no touches at all, so taps fall through to the view around it.
 */
public class NoScrollListview extends ListView {
    private boolean touchEvent = true;

    public NoScrollListview(Context context) {
        super(context);
    }

    public NoScrollListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEvent(boolean touchEvent) {
        this.touchEvent = touchEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While touchEvent is false every event, ACTION_DOWN included, answers false, so the
        // parent handles the whole gesture.
        return touchEvent && super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a MeasureSpec holds, as AT_MOST, so every row is measured and none
        // scroll.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
