/*
 * Attaches the GridView with id grid_view to ShopAdapter.ViewHolder2's gridView field and sets the
 * field back to null in unbind. Binding raises an error naming the field if the view is absent or
 * of the wrong type.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class ShopAdapter$ViewHolder2$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.ShopAdapter.ViewHolder2>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    }

    @Override
    public void unbind(T target) {
        target.gridView = null;
    }
}
