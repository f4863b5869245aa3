/*
 * Wires ProductDetailActivity's layout into seven view fields and four click handlers. bind looks
 * up each id through the finder and casts the title, banner, name, prices, sales count and web
 * view into fields. more_comment, car, add_car and buy get no field, only a debouncing listener
 * that calls the matching method. unbind nulls the seven fields and leaves the listeners on their
 * views.
 */
package com.valrerel.fiddypoem.ui.product;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.common.widgets.banner.ConvenientBanner;
import com.valrerel.fiddypoem.R;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the description string when an id is missing, so the layout
    // must contain all eleven ids used here.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    // castView casts to the field's declared type, here the ConvenientBanner, and throws if the
    // view in the layout is of another type.
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'product_name'");
    target.product_name = finder.castView(view, R.id.product_name, "field 'product_name'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.old_price, "field 'old_price'");
    target.old_price = finder.castView(view, R.id.old_price, "field 'old_price'");
    view = finder.findRequiredView(source, R.id.sale_num, "field 'sale_num'");
    target.sale_num = finder.castView(view, R.id.sale_num, "field 'sale_num'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    // Method-only binding: the view is needed just to attach the listener, so nothing is stored.
    view = finder.findRequiredView(source, R.id.more_comment, "method 'moreComment'");
    // The debouncing listener ignores rapid repeat taps, so one tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.moreComment();
      }
    });
    view = finder.findRequiredView(source, R.id.car, "method 'car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.car();
      }
    });
    view = finder.findRequiredView(source, R.id.add_car, "method 'add_car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add_car();
      }
    });
    view = finder.findRequiredView(source, R.id.buy, "method 'buy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buy();
      }
    });
  }

  /**
   * Only the stored fields are cleared; the four method-only views never had one.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.viewPager = null;
    target.product_name = null;
    target.price = null;
    target.old_price = null;
    target.sale_num = null;
    target.webView = null;
  }
}
