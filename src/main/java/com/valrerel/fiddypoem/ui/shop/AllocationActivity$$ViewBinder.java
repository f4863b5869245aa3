/*
 * Wires the title, the title-bar action text, the list and the bottom button of AllocationActivity
 * to their layout views. Taps on the action text and on the button are routed to the activity
 * methods of the same names. Those handlers use the adapter and sparse arrays that onCreate
 * creates after binding, and clicks can only arrive once onCreate has returned. unbind nulls the
 * four fields.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class AllocationActivity$$ViewBinder<T extends AllocationActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'title_right_text' and method 'title_right_text'");
    target.title_right_text = finder.castView(view, R.id.title_right_text, "field 'title_right_text'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.title_right_text();
      }
    });
    // The list gets no listener here; its item taps go through the listener the activity hands to
    // its adapter.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // This one button either submits or removes checked items, depending on the activity's delete
    // mode.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.btn();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_right_text = null;
    target.recyclerView = null;
    target.btn = null;
  }
}
