package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

/**
 * Binds the brand cell views of BrandListAdapter.ViewHolder by id;
 * each id must be in the inflated layout.
 */
public class BrandListAdapter$ViewHolder$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.BrandListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        View view;
        // A brand cell has a single view, the name.
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
    }

    /**
     * Clears the name view so the holder keeps no view after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.name = null;
    }
}
