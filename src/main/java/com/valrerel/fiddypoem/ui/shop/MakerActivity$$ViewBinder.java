/*
 * Fills MakerActivity's five view fields from activity_maker when ButterKnife.bind runs, failing
 * at once if an id is absent, and nulls all five on unbind.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

/**
 * Binds MakerActivity's annotated fields to views in activity_maker.
 */
public class MakerActivity$$ViewBinder<T extends MakerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The layout id swipfresh_layout fills the field swipeRefreshLayout.
    view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    // noData is a plain View, so it needs no cast and any kind of view can serve as the
    // empty-state marker.
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = view;
  }

  /**
   * Drops every view reference so the activity's fields do not hold views after unbind.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.noData = null;
  }
}
