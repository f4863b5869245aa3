/*
 * Binds the footer holder's shop name, add-product label and whole footer view, and nulls all
 * three on unbind. Each id is required, so a footer layout missing one fails in bind. item_foot is
 * stored as a plain View, so it needs no cast.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrerel.fiddypoem.R;

public class AllocationAdapter$ViewHolderFooter$$ViewBinder<T extends AllocationAdapter.ViewHolderFooter> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
    target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
    view = finder.findRequiredView(source, R.id.add_product, "field 'add_product'");
    target.add_product = finder.castView(view, R.id.add_product, "field 'add_product'");
    view = finder.findRequiredView(source, R.id.item_foot, "field 'item_foot'");
    target.item_foot = view;
  }

  @Override public void unbind(T target) {
    target.shop_name = null;
    target.add_product = null;
    target.item_foot = null;
  }
}
