package com.valrerel.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the code button: it shows the seconds left and takes no clicks until the end.
 */
public class TimeCount extends CountDownTimer {
    private final TextView view;
    private final CharSequence text;

    public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        // The button's text at construction, restored in onFinish.
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setClickable(false);
        // Whole seconds, rounded down: 59500 ms left shows "59秒".
        view.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        view.setText(text);
        view.setClickable(true);
    }
}
