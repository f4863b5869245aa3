/*
 * Fills a WithdrawAdapter.ViewHolder's six text fields from a row view, and unbind sets the same
 * six fields back to null. bind looks up each id in the source and casts it to the field's type.
 * The ViewHolder constructor runs this through ButterKnife.bind before it attaches click
 * listeners, so btn and btn2 are already set by the time listeners are added.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class WithdrawAdapter$ViewHolder$$ViewBinder<T extends WithdrawAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    // btn and btn2 keep these ids, and ViewHolder.onClick uses the ids to tell an agree click from
    // a refuse click.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.time = null;
    target.number = null;
    target.money = null;
    target.btn = null;
    target.btn2 = null;
  }
}
