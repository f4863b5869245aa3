/*
 * Binds the commission screen's three read-only TextViews and three EditTexts into the target's
 * fields. A click on R.id.btn calls btn. unbind nulls the six fields.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class CommissionsActivity$$ViewBinder<T extends com.valrerel.fiddypoem.ui.shop.CommissionsActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its description if the id is missing, so
    // activity_commissions must define all seven ids.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.number1, "field 'number1'");
    target.number1 = finder.castView(view, R.id.number1, "field 'number1'");
    view = finder.findRequiredView(source, R.id.number2, "field 'number2'");
    target.number2 = finder.castView(view, R.id.number2, "field 'number2'");
    view = finder.findRequiredView(source, R.id.number3, "field 'number3'");
    target.number3 = finder.castView(view, R.id.number3, "field 'number3'");
    view = finder.findRequiredView(source, R.id.edit1, "field 'edit1'");
    target.edit1 = finder.castView(view, R.id.edit1, "field 'edit1'");
    view = finder.findRequiredView(source, R.id.edit2, "field 'edit2'");
    target.edit2 = finder.castView(view, R.id.edit2, "field 'edit2'");
    view = finder.findRequiredView(source, R.id.edit3, "field 'edit3'");
    target.edit3 = finder.castView(view, R.id.edit3, "field 'edit3'");
    // R.id.btn is bound only for its click method, with no field, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn, "method 'btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btn();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the six fields set in bind are cleared here.
    target.title_text = null;
    target.number1 = null;
    target.number2 = null;
    target.number3 = null;
    target.edit1 = null;
    target.edit2 = null;
    target.edit3 = null;
  }
}
