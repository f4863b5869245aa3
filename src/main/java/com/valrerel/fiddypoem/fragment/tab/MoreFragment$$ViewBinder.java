/*
 * Wires a MoreFragment to its layout. Six views are found by id, cast and stored in its fields,
 * and five views get click listeners that call the fragment's handler of the same name.
 * shop_mobile and return_address are both stored and clickable, while mine, address and setting
 * are only clickable and have no field. unbind nulls the six fields but leaves the listeners on
 * their views.
 */
package com.valrerel.fiddypoem.fragment.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

// Generated code from Butter Knife. Do not modify!
public class MoreFragment$$ViewBinder<T extends com.valrerel.fiddypoem.fragment.tab.MoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.shop_mobile, "field 'shop_mobile' and method 'shop_mobile'");
    target.shop_mobile = finder.castView(view, R.id.shop_mobile, "field 'shop_mobile'");
    // Butter Knife's DebouncingOnClickListener drops a click that follows another too closely, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured by the listener, which is not removed by unbind.
        target.shop_mobile();
      }
    });
    view = finder.findRequiredView(source, R.id.return_address, "field 'return_address' and method 'return_address'");
    target.return_address = finder.castView(view, R.id.return_address, "field 'return_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.return_address();
      }
    });
    // Only a method is named in the description because mine has no field.
    view = finder.findRequiredView(source, R.id.mine, "method 'mine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mine();
      }
    });
    view = finder.findRequiredView(source, R.id.address, "method 'address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    view = finder.findRequiredView(source, R.id.setting, "method 'setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
  }

  /**
   * Clears the six fields; the click listeners set in bind stay on their views and keep their
   * reference to target.
   */
  @Override
  public void unbind(T target) {
    target.title_text = null;
    target.logo = null;
    target.back = null;
    target.name = null;
    target.shop_mobile = null;
    target.return_address = null;
  }
}
