package com.valrerel.common.widgets.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;

import com.valrerel.fiddypoem.R;

import java.util.Calendar;
import java.util.Date;

/**
 * A date dialog with year, month and day wheels (android NumberPickers), starting at today.
 * setRange limits the years, setCyclic makes the wheels wrap around; "确定" hands the picked day
 * (at midnight) to the OnTimeSelectListener and closes the dialog.
 */
public class TimePickerView extends Dialog {

    /** The wheels the picker shows. */
    public enum Type {
        /**
         * The only layout offered; the constructor's type argument does not change which wheels
         * are shown.
         */
        YEAR_MONTH_DAY
    }

    /** Receives the picked date. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    /**
     * On by default. It only takes effect through applyCyclic, which every range change re-runs.
     */
    private boolean cyclic = true;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.picker_time);
        yearPicker = (NumberPicker) findViewById(R.id.picker_year);
        monthPicker = (NumberPicker) findViewById(R.id.picker_month);
        dayPicker = (NumberPicker) findViewById(R.id.picker_day);

        Calendar today = Calendar.getInstance();
        // These year bounds hold until setRange replaces them.
        yearPicker.setMinValue(1900);
        yearPicker.setMaxValue(2100);
        yearPicker.setValue(today.get(Calendar.YEAR));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(today.get(Calendar.MONTH) + 1);
        // The day wheel needs its range before today's day is set. Otherwise setValue would force
        // the day into the wheel's initial range.
        updateDays();
        dayPicker.setValue(today.get(Calendar.DAY_OF_MONTH));

        // Only the year and month change how many days a month has, so the day wheel gets no
        // listener. For example, February 2024 has 29 days and February 2023 has 28.
        NumberPicker.OnValueChangeListener changeDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(changeDays);
        monthPicker.setOnValueChangedListener(changeDays);

        findViewById(R.id.picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // Clearing drops the current time of day, so the listener always gets midnight of
                // the picked day.
                calendar.clear();
                // The wheel shows months 1 to 12 but Calendar counts from 0, so wheel value 3
                // becomes Calendar.MARCH (2).
                calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
                listener.onTimeSelect(calendar.getTime());
                dismiss();
            }
        });
    }

    /** Whether the wheels wrap around from their last value to their first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        applyCyclic();
    }

    /** The years the year wheel offers, startYear to endYear. */
    public void setRange(int startYear, int endYear) {
        yearPicker.setMinValue(startYear);
        yearPicker.setMaxValue(endYear);
        // Narrowing the range can move the year value, which can change February's length.
        updateDays();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /** Gives the day wheel as many days as the picked month has. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day 1 is valid in every month, so getActualMaximum reads the true length, from 28 to 31.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMinValue(1);
        // If the picked day is past the new maximum, NumberPicker pulls it down. For example, 31
        // becomes 30 when the month changes to April.
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        applyCyclic();
    }

    /** NumberPicker resets wrapping whenever its range changes, so this runs after each change. */
    private void applyCyclic() {
        yearPicker.setWrapSelectorWheel(cyclic);
        monthPicker.setWrapSelectorWheel(cyclic);
        dayPicker.setWrapSelectorWheel(cyclic);
    }
}
