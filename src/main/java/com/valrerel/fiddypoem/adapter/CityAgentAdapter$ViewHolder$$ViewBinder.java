/*
 * Assigns the logo, name, phone and address views of an agent row to the holder and nulls them in
 * unbind. A missing id makes findRequiredView fail.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

/**
 * Binds the city agent row views of CityAgentAdapter.ViewHolder by id;
 * each id must be in the inflated layout.
 */
public class CityAgentAdapter$ViewHolder$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.CityAgentAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
        // The logo is cast to the holder's ImageView field; the other three are TextViews.
        target.logo = finder.castView(view, R.id.logo, "field 'logo'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
        target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all four fields drops the holder's references to the row's views.
        target.logo = null;
        target.name = null;
        target.mobile = null;
        target.address = null;
    }
}
