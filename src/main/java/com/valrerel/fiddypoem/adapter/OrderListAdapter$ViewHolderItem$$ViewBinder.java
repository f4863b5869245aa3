/*
 * Finds the image, name, price, count and description views of one product line by id and stores
 * them in an OrderListAdapter.ViewHolderItem, which calls ButterKnife.bind from its constructor;
 * unbind nulls the same five fields.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrerel.fiddypoem.R;

public class OrderListAdapter$ViewHolderItem$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.OrderListAdapter.ViewHolderItem> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the product row layout, or findRequiredView throws with the quoted
    // field name.
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
  }

  /**
   * Sets each field that bind filled back to null.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.name = null;
    target.price = null;
    target.num = null;
    target.desc = null;
  }
}
