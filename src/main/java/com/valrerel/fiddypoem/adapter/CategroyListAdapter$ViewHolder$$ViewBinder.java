/*
 * Assigns the title and child-grid views of a category row from their ids, and clears them in
 * unbind. findRequiredView fails if either id is missing from the layout.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

/**
 * Binds the category row views of CategroyListAdapter.ViewHolder by id;
 * each id must be in the inflated layout.
 */
public class CategroyListAdapter$ViewHolder$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.CategroyListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
        // gridView is cast to the field's type, the NoScrollGridView that onBindViewHolder fills
        // with a GridAdapter.
        target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.gridView = null;
    }
}
