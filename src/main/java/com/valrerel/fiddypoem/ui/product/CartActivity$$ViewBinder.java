/*
 * Wires CartActivity's layout views into its fields and routes two clicks to its methods. bind
 * takes each id in turn, finds the view in source through the finder and casts it to the field's
 * type. btn and title_right_text also get a debouncing click listener that calls btn() and
 * update(). unbind nulls the same nine fields, so the activity no longer holds its views.
 */
package com.valrerel.fiddypoem.ui.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class CartActivity$$ViewBinder<T extends CartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is absent from the layout, so
    // every id below must exist in the layout the activity has set.
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.checkAll, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkAll, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap starts one checkout or
    // delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btn();
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'title_right_text' and method 'update'");
    target.title_right_text = finder.castView(view, R.id.title_right_text, "field 'title_right_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.update();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.t1, "field 't1'");
    target.t1 = finder.castView(view, R.id.t1, "field 't1'");
    view = finder.findRequiredView(source, R.id.t2, "field 't2'");
    target.t2 = finder.castView(view, R.id.t2, "field 't2'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    // noData is declared as a plain View, so no cast is needed.
    target.noData = view;
  }

  /**
   * Only the fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.price = null;
    target.checkBox = null;
    target.btn = null;
    target.title_text = null;
    target.title_right_text = null;
    target.recyclerView = null;
    target.t1 = null;
    target.t2 = null;
    target.noData = null;
  }
}
