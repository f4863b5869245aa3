/*
 * Connects a ProductManageDetailAdapter.ViewHolder to its views. bind looks up the text_view and
 * edit_text views in source through the ButterKnife Finder as required views, casts each to its
 * field type and stores it in the holder. unbind sets both fields back to null.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class ProductManageDetailAdapter$ViewHolder$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.ProductManageDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view, "field 'text_view'");
    target.text_view = finder.castView(view, R.id.text_view, "field 'text_view'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
  }

  /**
   * Clears the holder's view fields so the holder no longer refers to those views.
   */
  @Override public void unbind(T target) {
    target.text_view = null;
    target.editText = null;
  }
}
