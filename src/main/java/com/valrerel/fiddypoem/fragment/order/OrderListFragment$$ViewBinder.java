/*
 * Attaches the three views of an OrderListFragment's layout to its fields and later clears them.
 * bind finds each view by id in source, casts it to the field's type and assigns it. unbind sets
 * the same three fields to null, so the fragment must not touch them after that.
 */
package com.valrerel.fiddypoem.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.common.widgets.EmptyLayout;
import com.valrerel.fiddypoem.R;

// Generated code from Butter Knife. Do not modify!
public class OrderListFragment$$ViewBinder<T extends com.valrerel.fiddypoem.fragment.order.OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting this description, when the id is absent from source;
    // castView then checks the type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;
  }
}
