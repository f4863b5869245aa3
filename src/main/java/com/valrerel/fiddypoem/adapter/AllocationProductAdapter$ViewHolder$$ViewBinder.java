/*
 * Looks up the picture, name and stock views of a stock product row and assigns them to the
 * holder, then nulls them in unbind. A missing id makes findRequiredView fail instead of leaving a
 * field null.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

/**
 * Binds the stock product row views of AllocationProductAdapter.ViewHolder by id;
 * each id must be in the inflated layout.
 */
public class AllocationProductAdapter$ViewHolder$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.AllocationProductAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
        // castView converts the found view to the field's type, an ImageView for the picture.
        target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
    }

    @Override
    public void unbind(T target) {
        // All three fields are cleared, so the holder keeps no reference to the views.
        target.imageView = null;
        target.name = null;
        target.num = null;
    }
}
