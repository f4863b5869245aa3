/*
 * Connects the forgot-password form's views to a ForgetPasswordActivity. Four required views fill
 * title_text, get_code, mobile and code. Debounced click handlers send taps on get_code to getCode
 * and taps on btn to btn. unbind clears the four fields.
 */
package com.valrerel.fiddypoem.ui.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'getCode'");
    target.get_code = finder.castView(view, R.id.get_code, "field 'get_code'");
    // Debouncing means a quick double tap on get_code calls getCode once, so only one code request
    // is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    // btn is looked up only to attach its click handler and no field keeps it, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn, "method 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title_text = null;
    target.get_code = null;
    target.mobile = null;
    target.code = null;
  }
}
