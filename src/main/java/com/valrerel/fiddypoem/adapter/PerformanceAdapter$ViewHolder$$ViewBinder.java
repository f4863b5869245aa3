/*
 * Finds the name, time, order number and money views of one income row by id and stores them in a
 * PerformanceAdapter.ViewHolder; unbind nulls those four fields.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrerel.fiddypoem.R;

public class PerformanceAdapter$ViewHolder$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.PerformanceAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The item layout must contain each id, or findRequiredView throws naming the field.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.order_no, "field 'order_no'");
    target.order_no = finder.castView(view, R.id.order_no, "field 'order_no'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
  }

  /**
   * Sets each field that bind filled back to null so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.time = null;
    target.order_no = null;
    target.money = null;
  }
}
