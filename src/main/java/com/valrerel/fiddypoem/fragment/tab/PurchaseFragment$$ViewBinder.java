/*
 * Fills the view fields of a PurchaseFragment from an inflated layout, and clears them again. bind
 * looks up each id in source through the Finder, casts the view to the field's type and stores it
 * on target. The text passed with each lookup names the field in the error raised when that view
 * is missing. unbind sets the same five fields back to null, so the fragment must not use them
 * again until bind runs.
 */
package com.valrerel.fiddypoem.fragment.tab;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class PurchaseFragment$$ViewBinder<T extends PurchaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_image, "field 'title_image' and method 'toCar'");
    target.title_image = finder.castView(view, R.id.title_image, "field 'title_image'");
    // Clicks on the title image go to toCar. The debouncing listener drops a click that comes
    // right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCar();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.title_text = null;
    target.title_image = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
