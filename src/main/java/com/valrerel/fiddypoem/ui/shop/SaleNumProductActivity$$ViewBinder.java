/*
 * Connects the activity's annotated view fields to the views of its inflated layout, and releases
 * them again. bind looks up each id with findRequiredView and casts the result to the field's
 * declared type. unbind nulls the same six fields so the activity stops holding its views.
 * ButterKnife.bind, called in the activity's onCreate after setContentView, is what reaches bind.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class SaleNumProductActivity$$ViewBinder<T extends SaleNumProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted string names
    // the field in that error, so a renamed id surfaces at bind time.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.num_head, "field 'num_head'");
    target.num_head = finder.castView(view, R.id.num_head, "field 'num_head'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    // noData is declared as a plain View, so it is assigned directly with no castView step.
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = view;
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, and in the same order.
    target.title_text = null;
    target.recyclerView = null;
    target.num_head = null;
    target.num = null;
    target.swipeRefreshLayout = null;
    target.noData = null;
  }
}
