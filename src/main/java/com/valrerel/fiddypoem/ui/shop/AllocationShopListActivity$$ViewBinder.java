/*
 * Looks up the activity's views by resource id when bind runs, casts them into the target's
 * package-visible fields and makes a click on the search view call toSearch. unbind clears the
 * same five fields so the activity stops holding the views.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class AllocationShopListActivity$$ViewBinder<T extends com.valrerel.fiddypoem.ui.shop.AllocationShopListActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so the
    // layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.to_search, "field 'to_search' and method 'toSearch'");
    target.to_search = finder.castView(view, R.id.to_search, "field 'to_search'");
    // view still holds the to_search lookup at this point, so the listener goes on the search
    // view. DebouncingOnClickListener drops a repeat click that arrives before the current one has
    // been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.toSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = view;
  }

  @Override
  public void unbind(T target) {
    target.title_text = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.to_search = null;
    target.noData = null;
  }
}
