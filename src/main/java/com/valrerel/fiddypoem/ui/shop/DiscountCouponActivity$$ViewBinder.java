/*
 * Binds DiscountCouponActivity's title field and attaches addCoupon to the add_coupon view. unbind
 * nulls the title again.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

/**
 * Binds DiscountCouponActivity's title and routes taps on add_coupon to addCoupon.
 */
public class DiscountCouponActivity$$ViewBinder<T extends DiscountCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    // add_coupon is bound as a method only, so the activity keeps no field for it and unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.add_coupon, "method 'addCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.addCoupon();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_text = null;
  }
}
