/*
 * Fills the eleven fields of a DistributionAdapter.ViewHolder from one row and nulls them on
 * unbind. Nine views are cast to their declared field types, while update_view and show_view are
 * kept as plain Views. Every lookup is required, so each id must exist in the row layout or
 * binding fails with the quoted field name.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class DistributionAdapter$ViewHolder$$ViewBinder<T extends DistributionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.reduce, "field 'reduce'");
    target.reduce = finder.castView(view, R.id.reduce, "field 'reduce'");
    // product_count is declared as an EditText in the holder, so castView checks the found view
    // against that type.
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
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    // The two container views are stored uncast because their fields are declared as View; getView
    // only toggles their visibility.
    view = finder.findRequiredView(source, R.id.update_view, "field 'update_view'");
    target.update_view = view;
    view = finder.findRequiredView(source, R.id.show_view, "field 'show_view'");
    target.show_view = view;
  }

  /**
   * Clears every field set in bind, leaving the holder without view references until it is bound
   * again.
   */
  @Override public void unbind(T target) {
    target.add = null;
    target.reduce = null;
    target.product_count = null;
    target.name = null;
    target.price = null;
    target.size = null;
    target.imageView = null;
    target.checkbox = null;
    target.num = null;
    target.update_view = null;
    target.show_view = null;
  }
}
