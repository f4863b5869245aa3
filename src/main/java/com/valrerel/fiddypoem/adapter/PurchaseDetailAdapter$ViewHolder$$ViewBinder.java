/*
 * Fills a PurchaseDetailAdapter.ViewHolder's six views (four texts, the rounded image and the
 * nested list) from an inflated product row and releases them afterwards. Each lookup by id is
 * required, so a product layout lacking one of these ids makes the finder fail with a message
 * naming the field, instead of leaving a null field. castView converts each found View to the
 * field's declared type, here including RoundedImageView and ListView. unbind nulls all six fields
 * so no view stays referenced.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.widgets.roundimageview.RoundedImageView;

public class PurchaseDetailAdapter$ViewHolder$$ViewBinder<T extends PurchaseDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.size, "field 'size'");
    target.size = finder.castView(view, R.id.size, "field 'size'");
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.num = null;
    target.name = null;
    target.price = null;
    target.size = null;
    target.imageView = null;
    target.listView = null;
  }
}
