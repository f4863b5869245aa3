/*
 * Binds three views of one ShopAdapter grid cell into its ViewHolder: the name text, the image and
 * the clickable item view. unbind clears all three fields.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class ShopAdapter$ViewHolder$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.ShopAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.item, "field 'item'");
        // The item field is declared as a plain View, so it is assigned directly without castView.
        target.item = view;
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.imageView = null;
        target.item = null;
    }
}
