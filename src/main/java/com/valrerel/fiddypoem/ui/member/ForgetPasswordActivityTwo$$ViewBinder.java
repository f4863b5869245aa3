/*
 * Attaches the password reset screen's views to a ForgetPasswordActivityTwo. bind fills
 * title_text, pass_word and password_visiable, and sends debounced taps on password_visiable to
 * passVisiable and taps on btn to btn. unbind nulls the three fields.
 */
package com.valrerel.fiddypoem.ui.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class ForgetPasswordActivityTwo$$ViewBinder<T extends ForgetPasswordActivityTwo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.pass_word, "field 'pass_word'");
    target.pass_word = finder.castView(view, R.id.pass_word, "field 'pass_word'");
    // password_visiable is both a field and a click target. This one lookup feeds both the cast
    // and the listener, and its description names both uses in case the lookup fails.
    view = finder.findRequiredView(source, R.id.password_visiable, "field 'password_visiable' and method 'passVisiable'");
    target.password_visiable = finder.castView(view, R.id.password_visiable, "field 'password_visiable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passVisiable();
      }
    });
    // btn is found only to receive a click handler and is never stored, so unbind skips it.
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
    target.pass_word = null;
    target.password_visiable = null;
  }
}
