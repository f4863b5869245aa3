/*
 * Connects the add-form views of AddCityAndShopActivity to its fields. bind looks up each required
 * view in source and casts it into the matching target field. It also hooks the save text to add
 * and the eye icon to passVisiable. unbind later nulls every field that bind set. The activity's
 * onCreate calls ButterKnife.bind right after setContentView, so these fields are filled before
 * any other code reads them.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class AddCityAndShopActivity$$ViewBinder<T extends AddCityAndShopActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks one of these ids fails here
   * with the quoted description instead of leaving a null field. castView then casts the view to
   * the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'title_right_text' and method 'add'");
    target.title_right_text = finder.castView(view, R.id.title_right_text, "field 'title_right_text'");
    // The debouncing listener from ButterKnife ignores a repeat click that arrives before the
    // previous one has been released. This keeps a quick double tap from calling add twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.add();
      }
    });
    view = finder.findRequiredView(source, R.id.name_head, "field 'name_head'");
    target.name_head = finder.castView(view, R.id.name_head, "field 'name_head'");
    view = finder.findRequiredView(source, R.id.address_head, "field 'address_head'");
    target.address_head = finder.castView(view, R.id.address_head, "field 'address_head'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.pass_word, "field 'pass_word'");
    target.pass_word = finder.castView(view, R.id.pass_word, "field 'pass_word'");
    // The eye icon is both stored and clickable. passVisiable uses this field and pass_word, and
    // both are bound before any click can arrive.
    view = finder.findRequiredView(source, R.id.password_visiable, "field 'password_visiable' and method 'passVisiable'");
    target.password_visiable = finder.castView(view, R.id.password_visiable, "field 'password_visiable'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.passVisiable();
      }
    });
  }

  /**
   * Clears the same ten fields that bind filled, so the activity no longer holds the views. The
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.title_right_text = null;
    target.name_head = null;
    target.address_head = null;
    target.name = null;
    target.mobile = null;
    target.address = null;
    target.user_name = null;
    target.pass_word = null;
    target.password_visiable = null;
  }
}
