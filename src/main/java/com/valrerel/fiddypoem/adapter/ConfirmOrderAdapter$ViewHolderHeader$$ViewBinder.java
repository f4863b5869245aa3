/*
 * Fills the header holder of ConfirmOrderAdapter: three text views are cast to their field types
 * and the item view is kept as a plain View. Every id is required, so a missing one makes bind
 * fail with the quoted field name.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class ConfirmOrderAdapter$ViewHolderHeader$$ViewBinder<T extends ConfirmOrderAdapter.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // No cast is needed here because the field is declared as View.
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = view;
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.mobile = null;
    target.address = null;
    target.item = null;
  }
}
