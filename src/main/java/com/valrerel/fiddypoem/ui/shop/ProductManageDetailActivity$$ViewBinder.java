/*
 * Connects ProductManageDetailActivity to its layout: bind looks up each required view by id and
 * casts it into the matching activity field, and for btn2 and btn it also attaches a debouncing
 * click listener that calls the activity method of the same name. unbind sets the same five fields
 * back to null so the activity no longer holds the views.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class ProductManageDetailActivity$$ViewBinder<T extends com.valrerel.fiddypoem.ui.shop.ProductManageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The lookup message names both the field and the method, because a missing btn2 view would
    // break both the field and its click handler.
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'btn2'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn2();
      }
    });
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn();
      }
    });
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
  }

  @Override
  public void unbind(T target) {
    target.title_text = null;
    target.recyclerView = null;
    target.btn2 = null;
    target.btn = null;
    target.price = null;
  }
}
