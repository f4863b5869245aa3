/*
 * Connects a WithdrawAdapter's confirm-dialog views. bind looks up left_btn, right_btn and title
 * in the given source by id and casts each onto the adapter's field of the same name. unbind sets
 * the same three fields back to null.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class WithdrawAdapter$$ViewBinder<T extends WithdrawAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the source, so any view passed in must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.left_btn, "field 'left_btn'");
    target.left_btn = finder.castView(view, R.id.left_btn, "field 'left_btn'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'right_btn'");
    target.right_btn = finder.castView(view, R.id.right_btn, "field 'right_btn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.left_btn = null;
    target.right_btn = null;
    target.title = null;
  }
}
