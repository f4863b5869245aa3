/*
 * Fills the five view fields of a ListAdapter.ItemHolder from an inflated record row and clears
 * them again. bind looks up each view by resource id in the source through the ButterKnife finder
 * and casts it to the field's declared type; the quoted field name appears in the failure message
 * if a required view is missing. unbind nulls the same fields so the holder stops referencing the
 * row's views.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class PurchaseDetailAdapter$ListAdapter$ItemHolder$$ViewBinder<T extends PurchaseDetailAdapter.ListAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_num, "field 'text_num'");
    target.text_num = finder.castView(view, R.id.text_num, "field 'text_num'");
    view = finder.findRequiredView(source, R.id.expressNo, "field 'expressNo'");
    target.expressNo = finder.castView(view, R.id.expressNo, "field 'expressNo'");
    view = finder.findRequiredView(source, R.id.to_image, "field 'to_image'");
    target.to_image = finder.castView(view, R.id.to_image, "field 'to_image'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.text_num = null;
    target.expressNo = null;
    target.to_image = null;
    target.num = null;
    target.time = null;
  }
}
