/*
 * Binds the city-agent screen's six views into the target's fields. It makes clicks on the right
 * title text call title_right_text and clicks on the search view call toSearch. unbind nulls those
 * six fields.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class CityAgentActivity$$ViewBinder<T extends com.valrerel.fiddypoem.ui.shop.CityAgentActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    // The description names both the field and the method because this one view fills
    // title_right_text and also gets a click listener.
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'title_right_text' and method 'title_right_text'");
    target.title_right_text = finder.castView(view, R.id.title_right_text, "field 'title_right_text'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not open the add screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.title_right_text();
        }
      });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    // view is reassigned here, so the listener below is attached to to_search, not to the title
    // view.
    view = finder.findRequiredView(source, R.id.to_search, "field 'to_search' and method 'toSearch'");
    target.to_search = finder.castView(view, R.id.to_search, "field 'to_search'");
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
    target.title_right_text = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.to_search = null;
    target.noData = null;
  }
}
