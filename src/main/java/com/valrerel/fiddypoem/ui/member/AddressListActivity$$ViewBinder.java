/*
 * Wires the address list screen's views into an AddressListActivity. bind looks up each required
 * view by id in the source, casts it into the matching field, and gives the right title text a
 * debounced click handler. unbind nulls the same five fields so the activity no longer refers to
 * the views.
 */
package com.valrerel.fiddypoem.ui.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    // The description names both the field and the click method, so a failed lookup of this one
    // view reports both uses.
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'title_right_text' and method 'title_right_text'");
    target.title_right_text = finder.castView(view, R.id.title_right_text, "field 'title_right_text'");
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread runs, so a double tap calls title_right_text once.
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
    // noData is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = view;
  }

  @Override
  public void unbind(T target) {
    target.title_text = null;
    target.title_right_text = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.noData = null;
  }
}
