/*
 * Binds the order-finish screen's views through ButterKnife. Four text views are cast into fields,
 * and two more views are looked up only to attach debounced click listeners that call order and
 * buy. Those two are never stored, and unbind nulls just the four fields.
 */
package com.valrerel.fiddypoem.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class OrderFinishActivity$$ViewBinder<T extends OrderFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // No field holds the order and buy views, but they are still required. A layout missing either
    // id fails here in bind, before any click can happen.
    view = finder.findRequiredView(source, R.id.order, "method 'order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.order();
      }
    });
    view = finder.findRequiredView(source, R.id.buy, "method 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buy();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.price = null;
    target.name = null;
    target.address = null;
  }
}
