/*
 * Looks up each view of the product detail screen by id and stores it in the matching activity
 * field, then clears them all on unbind. bind pairs findRequiredView, which fails with the given
 * field description when the id is absent from source, with castView, which converts the found
 * View to the field's declared type. ButterKnife.bind(this) in the activity reaches this binder,
 * so the fields can be used only after that call.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class AllocationProductDetailActivity$$ViewBinder<T extends com.valrerel.fiddypoem.ui.shop.AllocationProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.is_store, "field 'is_store'");
    target.is_store = finder.castView(view, R.id.is_store, "field 'is_store'");
    view = finder.findRequiredView(source, R.id.product_count, "field 'product_count'");
    target.product_count = finder.castView(view, R.id.product_count, "field 'product_count'");
    view = finder.findRequiredView(source, R.id.add_product, "field 'add_product'");
    target.add_product = finder.castView(view, R.id.add_product, "field 'add_product'");
    view = finder.findRequiredView(source, R.id.reduce, "field 'reduce'");
    target.reduce = finder.castView(view, R.id.reduce, "field 'reduce'");
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.grid_view1, "field 'gridView1'");
    target.gridView1 = finder.castView(view, R.id.grid_view1, "field 'gridView1'");
    view = finder.findRequiredView(source, R.id.grid_view2, "field 'gridView2'");
    target.gridView2 = finder.castView(view, R.id.grid_view2, "field 'gridView2'");
  }

  /**
   * Setting every bound field to null drops the activity's references to its views; the fields
   * must not be used again until bind runs once more.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.imageView = null;
    target.price = null;
    target.is_store = null;
    target.product_count = null;
    target.add_product = null;
    target.reduce = null;
    target.add = null;
    target.gridView1 = null;
    target.gridView2 = null;
  }
}
