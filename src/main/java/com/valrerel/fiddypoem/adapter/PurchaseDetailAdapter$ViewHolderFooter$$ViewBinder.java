/*
 * Wires a PurchaseDetailAdapter.ViewHolderFooter's order number, time, count, price, tracking
 * number and express image to the views of the footer layout, then releases them. Each view is
 * found by id in the source with a required lookup, so a footer layout lacking one of these ids
 * fails during bind rather than leaving a null field.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class PurchaseDetailAdapter$ViewHolderFooter$$ViewBinder<T extends PurchaseDetailAdapter.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_no, "field 'order_no'");
    target.order_no = finder.castView(view, R.id.order_no, "field 'order_no'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.expressNo, "field 'expressNo'");
    target.expressNo = finder.castView(view, R.id.expressNo, "field 'expressNo'");
    view = finder.findRequiredView(source, R.id.express, "field 'express'");
    target.express = finder.castView(view, R.id.express, "field 'express'");
  }

  /**
   * After this runs, every footer field is null, so touching them again needs a new bind first.
   */
  @Override public void unbind(T target) {
    target.order_no = null;
    target.time = null;
    target.num = null;
    target.price = null;
    target.expressNo = null;
    target.express = null;
  }
}
