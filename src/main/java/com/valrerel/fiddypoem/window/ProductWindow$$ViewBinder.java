/*
 * Looks up the nine views of window_product in the inflated view the window passes in and casts
 * each into the matching field. A missing id or a failed cast raises an error that names the
 * field.
 */
package com.valrerel.fiddypoem.window;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

/**
 * Binds the window's views from window_product; the window sets its own click listeners.
 */
public class ProductWindow$$ViewBinder<T extends ProductWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The source here is a detached inflated view, not an activity, so each lookup searches only
    // that view's tree.
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    // is_store is the stock label the window fills after each parameter lookup.
    view = finder.findRequiredView(source, R.id.is_store, "field 'is_store'");
    target.is_store = finder.castView(view, R.id.is_store, "field 'is_store'");
    // gridView1 holds the size choices and gridView2 the colours, going by the adapters the window
    // attaches.
    view = finder.findRequiredView(source, R.id.grid_view1, "field 'gridView1'");
    target.gridView1 = finder.castView(view, R.id.grid_view1, "field 'gridView1'");
    view = finder.findRequiredView(source, R.id.grid_view2, "field 'gridView2'");
    target.gridView2 = finder.castView(view, R.id.grid_view2, "field 'gridView2'");
    view = finder.findRequiredView(source, R.id.reduce, "field 'reduce'");
    target.reduce = finder.castView(view, R.id.reduce, "field 'reduce'");
    // product_count is cast to the EditText type of its field, so the layout must hold an EditText
    // under this id.
    view = finder.findRequiredView(source, R.id.product_count, "field 'product_count'");
    target.product_count = finder.castView(view, R.id.product_count, "field 'product_count'");
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.confirm, "field 'confirm'");
  }

  /**
   * Drops the view references.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.price = null;
    target.is_store = null;
    target.gridView1 = null;
    target.gridView2 = null;
    target.reduce = null;
    target.product_count = null;
    target.add = null;
    target.confirm = null;
  }
}
