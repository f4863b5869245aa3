/*
 * Finds the two views of WebViewActivity's layout by id and stores them in the activity's fields;
 * unbind clears the same two fields.
 */
package com.valrerel.member.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

/**
 * Binds the title and the web view of activity_web_view.
 */
public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, when the id is missing from the layout, so a
    // layout change shows up at bind time.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  /**
   * Drops the view references.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.webView = null;
  }
}
