/*
 * Looks up the name, address and message TextViews of the order header layout in the source view
 * and assigns them to the header holder. unbind drops all three references. Any missing id makes
 * bind throw.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class OrderDetailAdapter$ViewHolderHeader$$ViewBinder<T extends OrderDetailAdapter.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.address = null;
    target.message = null;
  }
}
