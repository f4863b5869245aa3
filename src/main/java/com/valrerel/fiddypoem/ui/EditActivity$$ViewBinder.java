/*
 * Looks up EditActivity's three views by id in the given source and stores them in the activity's
 * fields, then routes taps on the title's right text to the activity's title_right_text method;
 * unbind clears the same three fields so the views are no longer held.
 */
package com.valrerel.fiddypoem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class EditActivity$$ViewBinder<T extends EditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_text, "field 'edit_text'");
    target.edit_text = finder.castView(view, R.id.edit_text, "field 'edit_text'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'title_right_text' and method 'title_right_text'");
    target.title_right_text = finder.castView(view, R.id.title_right_text, "field 'title_right_text'");
    // view still holds the title_right_text view at this point, so the listener lands on it; being
    // debounced, a quick run of repeated taps invokes the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.title_right_text();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edit_text = null;
    target.title_text = null;
    target.title_right_text = null;
  }
}
