/*
 * Binds a BrandListFragment's list view, swipe refresh layout and empty-state view from the source
 * by id. The first two are cast to their field types, while noData is assigned without a cast
 * because its field is a plain View. unbind clears all three fields.
 */
package com.valrerel.fiddypoem.fragment.category;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class BrandListFragment$$ViewBinder<T extends BrandListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The id is spelled swipfresh_layout, so the layout must use that exact id or the lookup
    // fails.
    view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = view;
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.noData = null;
  }
}
