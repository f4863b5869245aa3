/*
 * Resolves SearchActivity's five views by id from the source and assigns them to the activity's
 * fields, and unbind resets all five to null. Every lookup is required, so a layout lacking any of
 * these ids fails at bind time instead of leaving a field null.
 */
package com.valrerel.fiddypoem.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    // noData is declared as a plain View, so the found view is assigned directly with no cast to a
    // narrower type.
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = view;
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.editText = null;
    target.noData = null;
  }
}
