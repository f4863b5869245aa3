/*
 * Binds RepairOrderActivity's views onto its fields and wires the layout's btn view to the
 * activity's btn method. unbind nulls only the fields bound here.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class RepairOrderActivity$$ViewBinder<T extends RepairOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    // The layout id checkAll is stored in the field named checkBox. The id passed to the finder,
    // not the field name, decides which view is found.
    view = finder.findRequiredView(source, R.id.checkAll, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkAll, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    // noData is declared as a plain View, so it is assigned without castView.
    target.noData = view;
    // btn is bound only as a click target and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn, "method 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn();
      }
    });
  }

  @Override public void unbind(T target) {
    target.num = null;
    target.checkBox = null;
    target.title_text = null;
    target.recyclerView = null;
    target.noData = null;
  }
}
