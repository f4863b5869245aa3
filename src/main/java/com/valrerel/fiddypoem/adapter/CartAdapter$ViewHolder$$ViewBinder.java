/*
 * Binds the eight views of a cart row to CartAdapter.ViewHolder: the add and reduce controls, the
 * editable count, the name, price and size texts, the rounded image and the checkbox image.
 * findRequiredView fails in bind with the quoted field name when the row layout lacks an id.
 * castView converts each view to its field's type. unbind nulls all eight fields so the holder
 * stops referencing the row's views.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrerel.fiddypoem.R;

public class CartAdapter$ViewHolder$$ViewBinder<T extends CartAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.reduce, "field 'reduce'");
    target.reduce = finder.castView(view, R.id.reduce, "field 'reduce'");
    view = finder.findRequiredView(source, R.id.product_count, "field 'product_count'");
    target.product_count = finder.castView(view, R.id.product_count, "field 'product_count'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.size, "field 'size'");
    target.size = finder.castView(view, R.id.size, "field 'size'");
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  @Override public void unbind(T target) {
    target.add = null;
    target.reduce = null;
    target.product_count = null;
    target.name = null;
    target.price = null;
    target.size = null;
    target.imageView = null;
    target.checkbox = null;
  }
}
