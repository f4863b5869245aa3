/*
 * Fills the num and price views of a ConfirmOrderAdapter.ViewHolderFooter by id from the footer
 * layout, failing with the quoted field name if either id is absent, and nulls both on unbind.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class ConfirmOrderAdapter$ViewHolderFooter$$ViewBinder<T extends ConfirmOrderAdapter.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
  }

  @Override public void unbind(T target) {
    target.num = null;
    target.price = null;
  }
}
