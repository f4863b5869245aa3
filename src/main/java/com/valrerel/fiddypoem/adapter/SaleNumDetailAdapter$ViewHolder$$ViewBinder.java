/*
 * Looks up the name, desc and num text views of a detail line when ButterKnife.bind runs, and
 * nulls them on unbind.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

/**
 * Binds the detail line views of SaleNumDetailAdapter.ViewHolder by id;
 * each id must be in the inflated layout.
 */
public class SaleNumDetailAdapter$ViewHolder$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.SaleNumDetailAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws, naming the field, when the row lacks the id; castView then casts
     * the view to the field's declared type.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
        target.desc = finder.castView(view, R.id.desc, "field 'desc'");
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
    }

    /**
     * Clears all three fields, so the holder must be bound again before its views are used.
     */
    @Override
    public void unbind(T target) {
        target.name = null;
        target.desc = null;
        target.num = null;
    }
}
