package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

/**
 * Binds the coupon row views of SendDiscountAdapter.ViewHolder by id;
 * each id must be in the inflated layout.
 */
public class SendDiscountAdapter$ViewHolder$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.SendDiscountAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        View view;
        // The check box is the only bound view; a row without R.id.checkbox throws on bind.
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
    }

    @Override
    public void unbind(T target) {
        // Releases the check box on unbind.
        target.checkBox = null;
    }
}
