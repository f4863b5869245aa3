/*
 * Binds the grid cell's single text view into ViewHolder.textView when the ViewHolder constructor
 * calls ButterKnife.bind, and clears it again on unbind.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class AllocationProductDetailActivity$GridAdapter$ViewHolder$$ViewBinder<T extends com.valrerel.fiddypoem.ui.shop.AllocationProductDetailActivity.GridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cell layout must contain text_view, or binding throws with this field description.
    view = finder.findRequiredView(source, R.id.text_view, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_view, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
