/*
 * Fills the six view fields of an order line holder from the given source view, including the
 * rounded product image and the nested ListView, and nulls them again in unbind. Each lookup is
 * required, so a layout missing any of the ids makes bind throw before the later fields are set.
 * castView converts the found View to each field's declared type.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.widgets.roundimageview.RoundedImageView;

public class OrderDetailAdapter$ViewHolder$$ViewBinder<T extends OrderDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // This ListView is later given a ListAdapter of the line's records in
    // OrderDetailAdapter.onBindViewHolder.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.num = null;
    target.name = null;
    target.price = null;
    target.size = null;
    target.imageView = null;
    target.listView = null;
  }
}
