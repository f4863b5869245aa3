/*
 * Binds the password screen's title and its three password fields to the activity, and sends taps
 * on the submit button to btn through a debouncing listener. Each view is required: bind looks it
 * up by id in the source and casts it to the field's type. unbind clears the four fields but not
 * the listener.
 */
package com.valrerel.fiddypoem.ui.member;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.pass_word, "field 'pass_word'");
    target.pass_word = finder.castView(view, R.id.pass_word, "field 'pass_word'");
    view = finder.findRequiredView(source, R.id.pass_word1, "field 'pass_word1'");
    target.pass_word1 = finder.castView(view, R.id.pass_word1, "field 'pass_word1'");
    view = finder.findRequiredView(source, R.id.pass_word2, "field 'pass_word2'");
    target.pass_word2 = finder.castView(view, R.id.pass_word2, "field 'pass_word2'");
    // The button has no field; it is found only so that its click can be routed to btn.
    view = finder.findRequiredView(source, R.id.btn, "method 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.pass_word = null;
    target.pass_word1 = null;
    target.pass_word2 = null;
  }
}
