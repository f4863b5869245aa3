/*
 * Binds PurchaseDetailActivity's four views from its layout onto the activity's fields and sends
 * clicks on the button view to updateOrder. unbind clears the same fields.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class PurchaseDetailActivity$$ViewBinder<T extends PurchaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'updateOrder'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls updateOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.order_type, "field 'order_type'");
    target.order_type = finder.castView(view, R.id.order_type, "field 'order_type'");
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.btn = null;
    target.recyclerView = null;
    target.order_type = null;
  }
}
