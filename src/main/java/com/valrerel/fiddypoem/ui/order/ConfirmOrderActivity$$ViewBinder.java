package com.valrerel.fiddypoem.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

/**
 * Binds the title, the order list and the total, and sends taps on submit to the activity.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // price holds the total line's TextView.
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    // submit is bound only as a click target; no field keeps this view, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    // Taps within one frame call submit once; a tap after the next frame calls it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Only fields are cleared; the submit listener goes with the view.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.recyclerView = null;
    target.price = null;
  }
}
