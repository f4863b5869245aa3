/*
 * Connects LoginActivity's layout views to its fields and click methods. bind looks up each
 * required view by id, casts it into the target's field, and attaches a click listener that calls
 * the matching method; unbind clears the fields again. The forget-password view gets a listener
 * but no field, so unbind has nothing to clear for it.
 */
package com.valrerel.fiddypoem.ui.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument names the field or method in the error ButterKnife raises when the layout
    // lacks this id.
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.pass_word, "field 'pass_word'");
    target.pass_word = finder.castView(view, R.id.pass_word, "field 'pass_word'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'login'");
    target.login_btn = finder.castView(view, R.id.login_btn, "field 'login_btn'");
    // The debouncing listener lets a burst of rapid repeated taps reach login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.password_visiable, "field 'password_visiable' and method 'passVisiable'");
    target.password_visiable = finder.castView(view, R.id.password_visiable, "field 'password_visiable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.passVisiable();
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password, "method 'forgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.forgetPassword();
      }
    });
  }

  /**
   * Only the four stored fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.user_name = null;
    target.pass_word = null;
    target.login_btn = null;
    target.password_visiable = null;
  }
}
