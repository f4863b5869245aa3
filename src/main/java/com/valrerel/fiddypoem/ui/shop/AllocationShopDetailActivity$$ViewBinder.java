/*
 * Fills AllocationShopDetailActivity's five view fields from its layout and sends taps on btn to
 * confirm. unbind nulls those fields again.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

/**
 * Binds AllocationShopDetailActivity's fields and routes taps on btn to confirm.
 */
public class AllocationShopDetailActivity$$ViewBinder<T extends AllocationShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    // The view with id type is stored in type_text; the activity keeps the name type for its int
    // mode.
    view = finder.findRequiredView(source, R.id.type, "field 'type_text'");
    target.type_text = finder.castView(view, R.id.type, "field 'type_text'");
    // btn is both a field and the click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'confirm'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // DebouncingOnClickListener ignores further taps until the main thread runs again, so a quick
    // double tap calls confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.confirm();
      }
    });
  }

  /**
   * Clears only the fields; the click listener stays on the view and goes away with it.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.name = null;
    target.time = null;
    target.type_text = null;
    target.btn = null;
  }
}
