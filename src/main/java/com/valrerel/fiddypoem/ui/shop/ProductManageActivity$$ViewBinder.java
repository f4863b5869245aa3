/*
 * Wires the product management screen to its layout: bind looks up each view by id in the source,
 * casts it to the target field's type and stores it, and attaches click handlers that call the
 * screen's title_text1, title_text2 and sort methods. unbind later drops the stored view
 * references.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class ProductManageActivity$$ViewBinder<T extends ProductManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every view listed here must exist in that layout.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.title_text1, "field 'title_text1' and method 'title_text1'");
    target.title_text1 = finder.castView(view, R.id.title_text1, "field 'title_text1'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.title_text1();
      }
    });
    view = finder.findRequiredView(source, R.id.title_text2, "field 'title_text2' and method 'title_text2'");
    target.title_text2 = finder.castView(view, R.id.title_text2, "field 'title_text2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.title_text2();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    // noData is used as a plain View, so no cast is needed.
    target.noData = view;
    // The sort view only gets a click handler; no field holds it.
    view = finder.findRequiredView(source, R.id.sort, "method 'sort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.sort();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.search = null;
    target.title_text1 = null;
    target.title_text2 = null;
    target.tabLayout = null;
    target.noData = null;
  }
}
