/*
 * Fills a grid cell holder's image and check fields from the cell view by id, failing if either
 * view is missing, and nulls them on unbind.
 */
package com.valrerel.common.imageselector;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

/**
 * Binds a picture cell's image and check mark.
 */
public class MultiImageSelectorActivity$ViewHolder$$ViewBinder<T extends com.valrerel.common.imageselector.MultiImageSelectorActivity.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        view = finder.findRequiredView(source, R.id.check, "field 'check'");
        target.check = finder.castView(view, R.id.check, "field 'check'");
    }

    /**
     * After this both fields are null, so the holder must be bound again before anything touches
     * them.
     */
    @Override
    public void unbind(T target) {
        target.image = null;
        target.check = null;
    }
}
