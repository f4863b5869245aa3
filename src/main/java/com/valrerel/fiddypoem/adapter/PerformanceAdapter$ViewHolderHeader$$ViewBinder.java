/*
 * Finds the three amount views of the performance header by id and stores them in a
 * PerformanceAdapter.ViewHolderHeader; unbind sets them back to null.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrerel.fiddypoem.R;

public class PerformanceAdapter$ViewHolderHeader$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.PerformanceAdapter.ViewHolderHeader> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // All three ids must be in the header layout, or findRequiredView throws naming the missing
    // field.
    view = finder.findRequiredView(source, R.id.all_money, "field 'all_money'");
    target.all_money = finder.castView(view, R.id.all_money, "field 'all_money'");
    view = finder.findRequiredView(source, R.id.month_money, "field 'month_money'");
    target.month_money = finder.castView(view, R.id.month_money, "field 'month_money'");
    view = finder.findRequiredView(source, R.id.day_money, "field 'day_money'");
    target.day_money = finder.castView(view, R.id.day_money, "field 'day_money'");
  }

  /**
   * Clears the three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.all_money = null;
    target.month_money = null;
    target.day_money = null;
  }
}
