/*
 * Fills the three text-view fields of AddDiscountCouponActivity from the inflated layout and
 * attaches debouncing click listeners that call its picker methods; unbind nulls the fields again.
 * The activity calls ButterKnife.bind right after setContentView, so every id is present when bind
 * runs.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

/**
 * Binds the title and the two date texts, and routes taps on the date texts to pickStartTime and
 * pickEndTime.
 */
public class AddDiscountCouponActivity$$ViewBinder<T extends AddDiscountCouponActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from the layout, so a
   * renamed view shows up at bind time rather than as a null field later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    // The start date text is wired to pickStartTime.
    view = finder.findRequiredView(source, R.id.start_time, "field 'start_time' and method 'pickStartTime'");
    target.start_time = finder.castView(view, R.id.start_time, "field 'start_time'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.pickStartTime();
      }
    });
    // Follows the same pattern as start_time, but a tap here opens the picker that writes the end
    // date.
    view = finder.findRequiredView(source, R.id.end_time, "field 'end_time' and method 'pickEndTime'");
    target.end_time = finder.castView(view, R.id.end_time, "field 'end_time'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.pickEndTime();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.start_time = null;
    target.end_time = null;
  }
}
