/*
 * Fills the seven views of a MakerAdapter.ViewHolder from one item_maker row and nulls them on
 * unbind. Each view is found by id and cast to its field type, and any missing id makes bind fail
 * with the quoted field name.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class MakerAdapter$ViewHolder$$ViewBinder<T extends MakerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    // btn and btn2 must be bound before the holder's constructor attaches its click listener to
    // them, and the ButterKnife.bind call there ensures this.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
  }

  /**
   * Afterwards the fields stay null until the holder is bound again.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.time = null;
    target.logo = null;
    target.mobile = null;
    target.btn = null;
    target.btn2 = null;
    target.type = null;
  }
}
