/*
 * Wires ShareFriendsActivity's three annotated views from a source view tree and clears them
 * again. bind looks up each id with findRequiredView, casts the view to the field's type and
 * stores it on the target, and the title_right_text view also gets a click listener that calls
 * target.share(). unbind nulls the same three fields, so any binding added to bind needs a
 * matching line there.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class ShareFriendsActivity$$ViewBinder<T extends ShareFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    // The description names both the field and the method, so an error for a missing view reports
    // both.
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'title_right_text' and method 'share'");
    target.title_right_text = finder.castView(view, R.id.title_right_text, "field 'title_right_text'");
    // The debouncing listener drops rapid repeat taps, so share runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.title_text = null;
    target.title_right_text = null;
  }
}
