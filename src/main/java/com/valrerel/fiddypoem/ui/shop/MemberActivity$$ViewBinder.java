/*
 * Looks up the three views MemberActivity needs in its layout, casts each into the matching field
 * and connects the btn tap to setValue. unbind clears the fields afterwards.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

/**
 * Binds MemberActivity's fields and routes taps on btn to setValue.
 */
public class MemberActivity$$ViewBinder<T extends MemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent, and this description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.btn, "method 'setValue'");
    // The debouncing listener drops a tap that follows too closely on one it has just handled, so
    // one press sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setValue();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.number = null;
    target.edit = null;
  }
}
