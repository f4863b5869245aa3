/*
 * Looks up the name, time, type and btn views of an AllocationShopAdapter row and casts each one
 * to its field's type. The view with id view is stored as a plain View. Every id is required, so a
 * row layout lacking one fails in bind with the field named in the error. unbind nulls all five
 * fields.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrerel.fiddypoem.R;

public class AllocationShopAdapter$ViewHolder$$ViewBinder<T extends AllocationShopAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.time = null;
    target.type = null;
    target.btn = null;
    target.view = null;
  }
}
