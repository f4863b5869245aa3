/*
 * Connects the order summary footer holder to its layout. Six fields are typed views cast from
 * their ids, while r1, r2 and v1 are kept as plain Views because the holder only toggles their
 * visibility. unbind sets every one of the nine fields back to null.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class OrderDetailAdapter$ViewHolderFooter$$ViewBinder<T extends OrderDetailAdapter.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order and each one is required, so a missing id stops binding with an
    // error naming that field and leaves the remaining fields unset.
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
    // No castView call is needed here because the target fields are declared as View.
    view = finder.findRequiredView(source, R.id.r1, "field 'r1'");
    target.r1 = view;
    view = finder.findRequiredView(source, R.id.r2, "field 'r2'");
    target.r2 = view;
    view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v1 = view;
  }

  @Override
  public void unbind(T target) {
    target.order_no = null;
    target.time = null;
    target.num = null;
    target.price = null;
    target.expressNo = null;
    target.express = null;
    target.r1 = null;
    target.r2 = null;
    target.v1 = null;
  }
}
