/*
 * Binds the header holder's name and address text views by id and nulls them on unbind; both
 * lookups are required, so the header layout must contain both ids.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class PurchaseDetailAdapter$ViewHolderHeader$$ViewBinder<T extends PurchaseDetailAdapter.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.address = null;
  }
}
