/*
 * Binds the eight view fields of a RepairOrderAdapter.ViewHolder to the views of one cart line:
 * the add and reduce buttons, an editable count, name, price, size, a rounded product image and a
 * checkbox image. Every id is required, so findRequiredView throws when one is missing. castView
 * then converts each view to the field's declared type, for example EditText for product_count and
 * RoundedImageView for imageView.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.widgets.roundimageview.RoundedImageView;

public class RepairOrderAdapter$ViewHolder$$ViewBinder<T extends RepairOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from the ViewHolder constructor through ButterKnife.bind, once per inflated row.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  /**
   * Nulls the same eight fields, releasing the holder's references to the row.
   */
  @Override
  public void unbind(T target) {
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
