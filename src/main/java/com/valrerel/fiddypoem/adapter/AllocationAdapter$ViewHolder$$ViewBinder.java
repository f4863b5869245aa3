/*
 * Fills the five view fields of an AllocationAdapter product-row holder from its row and clears
 * them again. bind looks up each id with findRequiredView, so a row layout lacking num, name,
 * size, image_view or check_btn fails at bind time with the quoted field name in the error.
 * castView converts each found view to the type of the field it is stored in.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valrerel.fiddypoem.R;

public class AllocationAdapter$ViewHolder$$ViewBinder<T extends AllocationAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.size, "field 'size'");
    target.size = finder.castView(view, R.id.size, "field 'size'");
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.check_btn, "field 'check_btn'");
    target.check_btn = finder.castView(view, R.id.check_btn, "field 'check_btn'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's views alive; the fields
   * stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.num = null;
    target.name = null;
    target.size = null;
    target.imageView = null;
    target.check_btn = null;
  }
}
