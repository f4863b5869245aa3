/*
 * Binds the name and picture views of one child category cell. GridAdapter keeps this holder as
 * the cell's plain tag, so cells can be recycled.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

/**
 * Binds the child category cell views of CategroyListAdapter.ViewHolderItem by id;
 * each id must be in the inflated layout.
 */
public class CategroyListAdapter$ViewHolderItem$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.CategroyListAdapter.ViewHolderItem>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        View view;
        // The name field reads R.id.category_name, not R.id.name as the row binders do.
        view = finder.findRequiredView(source, R.id.category_name, "field 'name'");
        target.name = finder.castView(view, R.id.category_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.imageView = null;
    }
}
