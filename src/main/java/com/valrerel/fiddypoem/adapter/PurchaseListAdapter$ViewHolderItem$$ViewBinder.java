/*
 * Binds the five view fields of a PurchaseListAdapter.ViewHolderItem to the child views of one
 * product row, and nulls them on unbind. Each id is required, so findRequiredView throws when it
 * is absent. castView then converts the view to the field's type, ImageView for imageView and
 * TextView for the rest.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class PurchaseListAdapter$ViewHolderItem$$ViewBinder<T extends PurchaseListAdapter.ViewHolderItem> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated product row, when the ViewHolderItem constructor calls
   * ButterKnife.bind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
   * Clears exactly the fields that bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.name = null;
    target.price = null;
    target.num = null;
    target.desc = null;
  }
}
