/*
 * Connects seven view fields of the activity to their layout views and routes two clicks to
 * activity methods. The to_search view is both a field and a click target. The to_product view
 * only gets a listener, so it has no field, and unbind does not touch it. unbind nulls the seven
 * fields but leaves the listeners set on the views.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class SaleNumTwoActivity$$ViewBinder<T extends SaleNumTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    // The description names both the field and the method, so a missing to_search view is reported
    // for both uses.
    view = finder.findRequiredView(source, R.id.to_search, "field 'to_search' and method 'toSearch'");
    target.to_search = finder.castView(view, R.id.to_search, "field 'to_search'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself
    // after the current one, so one quick double tap opens a single search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = view;
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    // Click-only binding: the view is looked up just to attach toProduct.
    view = finder.findRequiredView(source, R.id.to_product, "method 'toProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toProduct();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // to_product does not appear here because bind never stored it in a field.
    target.title_text = null;
    target.recyclerView = null;
    target.name = null;
    target.swipeRefreshLayout = null;
    target.to_search = null;
    target.noData = null;
    target.text2 = null;
  }
}
