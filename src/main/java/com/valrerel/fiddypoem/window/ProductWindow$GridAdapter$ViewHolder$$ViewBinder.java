package com.valrerel.fiddypoem.window;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

/**
 * Binds the one text cell of a size or colour grid row from item_product_detail_window.
 */
public class ProductWindow$GridAdapter$ViewHolder$$ViewBinder<T extends com.valrerel.fiddypoem.window.ProductWindow.GridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // text_view must exist in item_product_detail_window and be a TextView; otherwise the
    // ViewHolder fails when its cell is built.
    view = finder.findRequiredView(source, R.id.text_view, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_view, "field 'textView'");
  }

  /**
   * Drops the reference to the cell view.
   */
  @Override public void unbind(T target) {
    target.textView = null;
  }
}
