/*
 * Fills the five view fields of a ConfirmOrderAdapter.ViewHolder from an item row, and nulls them
 * again on unbind. Each view is looked up by id in the source and cast to its field's type. A
 * missing id makes findRequiredView fail with the quoted field name, so the row layout must hold
 * every one of these ids.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class ConfirmOrderAdapter$ViewHolder$$ViewBinder<T extends ConfirmOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.size, "field 'size'");
    target.size = finder.castView(view, R.id.size, "field 'size'");
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
  }

  /**
   * After this the holder's fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.num = null;
    target.name = null;
    target.price = null;
    target.size = null;
    target.imageView = null;
  }
}
