/*
 * Connects UpdateMobileOneActivity's views: bind stores the title, code button, mobile text and
 * code input in the target's fields and attaches debouncing click listeners that call getCode and
 * btn; unbind clears the four fields.
 */
package com.valrerel.fiddypoem.ui.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class UpdateMobileOneActivity$$ViewBinder<T extends UpdateMobileOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    // The get_code view is both stored, so the activity can hand it to the countdown, and clicked
    // to request a code.
    view = finder.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'getCode'");
    target.get_code = finder.castView(view, R.id.get_code, "field 'get_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    // The submit view only gets a listener; no field holds it.
    view = finder.findRequiredView(source, R.id.btn, "method 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.btn();
      }
    });
  }

  /**
   * Listeners stay on their views; only the stored fields are nulled.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.get_code = null;
    target.mobile = null;
    target.code = null;
  }
}
