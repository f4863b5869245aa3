/*
 * Connects MyInformationActivity's layout views to its fields and click methods. bind looks up
 * each required view by id, casts the display views into the target's fields, and attaches a
 * debouncing click listener that calls the matching update method; unbind clears the fields again.
 * The update_slogan view is both stored and clicked, while the logo, mobile and nick-name triggers
 * only get listeners and are never stored.
 */
package com.valrerel.fiddypoem.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class MyInformationActivity$$ViewBinder<T extends MyInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every listed id must exist in the inflated layout; a missing one makes bind fail rather than
    // leave a field null.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nick_name'");
    target.nick_name = finder.castView(view, R.id.nick_name, "field 'nick_name'");
    view = finder.findRequiredView(source, R.id.nick_name_head, "field 'nick_name_head'");
    target.nick_name_head = finder.castView(view, R.id.nick_name_head, "field 'nick_name_head'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.slogan, "field 'slogan'");
    target.slogan = finder.castView(view, R.id.slogan, "field 'slogan'");
    // The description mentions both a field and a method because this one view serves both roles.
    view = finder.findRequiredView(source, R.id.update_slogan, "field 'update_slogan' and method 'update_slogan'");
    // Stored as a plain View without a cast, matching the field's View type, so the activity can
    // change its visibility.
    target.update_slogan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.update_slogan();
      }
    });
    // Only a listener is attached; the activity keeps no field for this view.
    view = finder.findRequiredView(source, R.id.update_logo, "method 'update_logo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.update_logo();
      }
    });
    view = finder.findRequiredView(source, R.id.update_mobile, "method 'update_mobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.update_mobile();
      }
    });
    view = finder.findRequiredView(source, R.id.update_nick_name, "method 'update_nick_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.update_nick_name();
      }
    });
  }

  /**
   * The eight stored fields are nulled; the click-only views need nothing here.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.address = null;
    target.nick_name = null;
    target.nick_name_head = null;
    target.mobile = null;
    target.logo = null;
    target.slogan = null;
    target.update_slogan = null;
  }
}
