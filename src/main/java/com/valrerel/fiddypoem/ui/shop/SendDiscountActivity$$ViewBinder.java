/*
 * Connects four view fields of the activity to layout views and sends clicks on the discount view
 * to the activity's discount method. The discount view gets only a debounced listener, so it has
 * no field, and unbind clears just the four fields.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class SendDiscountActivity$$ViewBinder<T extends SendDiscountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id checkAll is stored in the field named checkBox; the string uses the field name
    // for error reporting.
    view = finder.findRequiredView(source, R.id.checkAll, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkAll, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
    // Click-only binding, wrapped in a DebouncingOnClickListener so rapid repeated taps trigger
    // discount once.
    view = finder.findRequiredView(source, R.id.discount, "method 'discount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discount();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The discount view is absent here because no field ever held it.
    target.checkBox = null;
    target.title_text = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
