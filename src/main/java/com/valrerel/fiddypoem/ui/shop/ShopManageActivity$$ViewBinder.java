/*
 * Wires ShopManageActivity's six annotated views from a source view tree and clears them on
 * unbind. Each view is looked up by id with findRequiredView and, except noData, cast to its
 * field's type; noData is stored as a plain View. Two views also get debouncing click listeners:
 * title_right_text calls target.title_right_text() and to_search calls target.toSearch(). unbind
 * nulls the same six fields.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class ShopManageActivity$$ViewBinder<T extends ShopManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'title_right_text' and method 'title_right_text'");
    target.title_right_text = finder.castView(view, R.id.title_right_text, "field 'title_right_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_right_text();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.to_search, "field 'to_search' and method 'toSearch'");
    target.to_search = finder.castView(view, R.id.to_search, "field 'to_search'");
    // The debouncing listener drops rapid repeat taps, so a burst of taps on the search box starts
    // one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    // No cast is needed because the noData field is typed as View.
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = view;
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_right_text = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.to_search = null;
    target.noData = null;
  }
}
