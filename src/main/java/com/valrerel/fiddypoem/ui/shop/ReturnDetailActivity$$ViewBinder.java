/*
 * Looks up the five views ReturnDetailActivity binds and stores them in its fields, attaching a
 * click handler to each of the three buttons as it goes. unbind nulls all five fields but leaves
 * the listeners on the views.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

/**
 * Binds ReturnDetailActivity's fields and routes taps on btn, btn2 and btn_back to agree, refuse
 * and confirmBack.
 */
public class ReturnDetailActivity$$ViewBinder<T extends ReturnDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    // One lookup serves both the field and the click handler, so the description names both in
    // case the view is missing.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'agree'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // Each handler debounces by dropping a tap that follows too closely on one just handled, so a
    // double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // target is declared final so that the anonymous listener can capture it.
        target.agree();
      }
    });
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'refuse'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.refuse();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'confirmBack'");
    target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.confirmBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.listView = null;
    target.btn = null;
    target.btn2 = null;
    target.btn_back = null;
  }
}
