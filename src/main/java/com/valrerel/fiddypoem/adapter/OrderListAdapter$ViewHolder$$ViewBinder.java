/*
 * Finds each view of an order row by its id and stores it, cast to the field's type, in the
 * matching field of an OrderListAdapter.ViewHolder; unbind sets the same eight fields back to
 * null. ButterKnife.bind in the holder's constructor runs bind once per holder, so the row layout
 * must contain every id listed here.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrerel.fiddypoem.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.OrderListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.order_no, "field 'order_no'");
    target.order_no = finder.castView(view, R.id.order_no, "field 'order_no'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  /**
   * Clears each field that bind set, so the holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.order_no = null;
    target.time = null;
    target.num = null;
    target.price = null;
    target.name = null;
    target.mobile = null;
    target.btn = null;
    target.listView = null;
  }
}
