/*
 * Wires the order-detail screen's views into the activity's fields through ButterKnife. bind looks
 * up each required view by id, casts it into the matching field, and gives the button a debounced
 * click listener that calls updateOrder. unbind nulls the same five fields so the activity no
 * longer holds the views.
 */
package com.valrerel.fiddypoem.ui.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    // The view found here fills the btn field and also gets the click listener. The description
    // string names both uses, so a layout without this id reports both in its error.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'updateOrder'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.order_type, "field 'order_type'");
    target.order_type = finder.castView(view, R.id.order_type, "field 'order_type'");
  }

  /**
   * Only the fields are cleared; nothing here removes the click listener that bind put on the
   * button view.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.btn = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.order_type = null;
  }
}
