/*
 * Binds the header holder's shop name text and its item_head view, and fails in bind if either id
 * is missing from the header layout. unbind nulls both so the holder releases the views.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrerel.fiddypoem.R;

public class AllocationAdapter$ViewHolderHeader$$ViewBinder<T extends AllocationAdapter.ViewHolderHeader> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
    target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
    view = finder.findRequiredView(source, R.id.item_head, "field 'item_head'");
    target.item_head = view;
  }

  @Override public void unbind(T target) {
    target.shop_name = null;
    target.item_head = null;
  }
}
