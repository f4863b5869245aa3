/*
 * Connects a SettingActivity to its layout: bind stores three required text views in the
 * activity's fields and gives five required views click listeners that each call one activity
 * method, and unbind clears the three fields.
 */
package com.valrerel.fiddypoem.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.version_name, "field 'versionName'");
    target.versionName = finder.castView(view, R.id.version_name, "field 'versionName'");
    view = finder.findRequiredView(source, R.id.cache_size, "field 'cacheSize'");
    target.cacheSize = finder.castView(view, R.id.cache_size, "field 'cacheSize'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    // This view is looked up only to attach the click handler and is not stored in any field.
    view = finder.findRequiredView(source, R.id.check_update, "method 'checkUpdate'");
    // Butter Knife's debouncing listener ignores a click that comes right after another, so one
    // fast double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.checkUpdate();
        }
      });
    view = finder.findRequiredView(source, R.id.clear_cache, "method 'clearCache'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clearCache();
        }
      });
    // The about row opens the about page through target.about().
    view = finder.findRequiredView(source, R.id.set_about, "method 'about'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.about();
        }
      });
    // The quit row runs the logout path in target.quit().
    view = finder.findRequiredView(source, R.id.quit, "method 'quit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.quit();
        }
      });
    view = finder.findRequiredView(source, R.id.update_password, "method 'update_password'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.update_password();
        }
      });
  }

  /**
   * Only the three view fields are nulled, and the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.versionName = null;
    target.cacheSize = null;
    target.title_text = null;
  }
}
