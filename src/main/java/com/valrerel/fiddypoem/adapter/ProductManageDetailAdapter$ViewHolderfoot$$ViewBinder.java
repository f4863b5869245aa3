/*
 * Connects a ProductManageDetailAdapter.ViewHolderfoot footer holder to its five views. bind finds
 * each one by id through the ButterKnife Finder as a required view, casts the two CheckBoxes and
 * the TextView to their field types, and stores the two row containers as plain Views. unbind sets
 * all five fields back to null.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class ProductManageDetailAdapter$ViewHolderfoot$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.ProductManageDetailAdapter.ViewHolderfoot> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check1, "field 'check1'");
    target.check1 = finder.castView(view, R.id.check1, "field 'check1'");
    view = finder.findRequiredView(source, R.id.check2, "field 'check2'");
    target.check2 = finder.castView(view, R.id.check2, "field 'check2'");
    view = finder.findRequiredView(source, R.id.check1_txet, "field 'check1_txet'");
    target.check1_txet = finder.castView(view, R.id.check1_txet, "field 'check1_txet'");
    // No cast is needed here because check2_view and check1_view are typed View, so a view of any
    // type with these ids fits.
    view = finder.findRequiredView(source, R.id.check2_view, "field 'check2_view'");
    target.check2_view = view;
    view = finder.findRequiredView(source, R.id.check1_view, "field 'check1_view'");
    target.check1_view = view;
  }

  @Override public void unbind(T target) {
    target.check1 = null;
    target.check2 = null;
    target.check1_txet = null;
    target.check2_view = null;
    target.check1_view = null;
  }
}
