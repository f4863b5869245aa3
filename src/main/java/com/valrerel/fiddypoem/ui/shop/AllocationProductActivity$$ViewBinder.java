/*
 * Binds the product activity's view fields and its sort button. Each required view is looked up by
 * id in the source, then cast to the field's declared type, and the result is stored on the
 * target. The sort view gets a ButterKnife debouncing click listener that calls target.sort().
 * unbind nulls the same five fields but leaves the sort listener in place.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class AllocationProductActivity$$ViewBinder<T extends AllocationProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // noData is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = view;
    view = finder.findRequiredView(source, R.id.sort, "method 'sort'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap runs at most one sort().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sort();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.search = null;
    target.noData = null;
  }
}
