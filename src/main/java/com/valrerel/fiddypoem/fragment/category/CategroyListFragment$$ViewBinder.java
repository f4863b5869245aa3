/*
 * Binds a CategroyListFragment's list view, swipe refresh layout and empty-state view from the
 * source by id. The first two are cast to their field types, while noData stays a plain View with
 * no cast. unbind sets all three fields back to null.
 */
package com.valrerel.fiddypoem.fragment.category;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class CategroyListFragment$$ViewBinder<T extends CategroyListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    // The layout must contain no_data as well as both list ids, or findRequiredView fails.
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = view;
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.noData = null;
  }
}
