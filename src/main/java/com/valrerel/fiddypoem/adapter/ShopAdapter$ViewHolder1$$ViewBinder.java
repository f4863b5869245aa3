/*
 * Attaches the ConvenientBanner with id convenientBanner to ShopAdapter.ViewHolder1's viewPager
 * field and nulls the field in unbind. Binding fails with an error naming that field when the view
 * is missing or of another type.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class ShopAdapter$ViewHolder1$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.ShopAdapter.ViewHolder1>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.convenientBanner, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
    }
}
