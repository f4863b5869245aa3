/*
 * Binds the six view fields of a PurchaseListAdapter.ViewHolder to child views of an order row,
 * and clears them again on unbind. Each field is found by resource id with findRequiredView, which
 * throws when the id is absent from the row. The view is then cast to the field's declared type,
 * such as NoScrollListview for listView.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.common.widgets.NoScrollListview;
import com.valrerel.fiddypoem.R;

public class PurchaseListAdapter$ViewHolder$$ViewBinder<T extends PurchaseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast shares the local view, so every field is assigned in the order listed.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_no, "field 'order_no'");
    target.order_no = finder.castView(view, R.id.order_no, "field 'order_no'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  /**
   * Sets the same six fields to null so the holder no longer references the row's views.
   */
  @Override
  public void unbind(T target) {
    target.order_no = null;
    target.time = null;
    target.num = null;
    target.price = null;
    target.btn = null;
    target.listView = null;
  }
}
