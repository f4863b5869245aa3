/*
 * Connects AddAddressActivity to its layout through ButterKnife. bind looks up six views by id,
 * casts each one into the matching target field, and attaches debounced click listeners that call
 * the target's title_right_text and city_detail methods. unbind clears those six fields. Every
 * lookup is required, so bind has to run after the activity's content view is set.
 */
package com.valrerel.fiddypoem.ui.member;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class AddAddressActivity$$ViewBinder<T extends com.valrerel.fiddypoem.ui.member.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_detail, "field 'city_detail'");
    target.city_detail = finder.castView(view, R.id.city_detail, "field 'city_detail'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'title_right_text' and method 'title_right_text'");
    target.title_right_text = finder.castView(view, R.id.title_right_text, "field 'title_right_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title_right_text();
      }
    });
    // The selete view only carries a click handler and is stored in no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.selete, "method 'city_detail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.city_detail();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled; the click listeners set in bind stay attached to their
    // views.
    target.city_detail = null;
    target.name = null;
    target.mobile = null;
    target.address = null;
    target.title_text = null;
    target.title_right_text = null;
  }
}
