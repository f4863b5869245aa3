/*
 * Looks up the five views of one product row (image, name, price, quantity, description) inside
 * the view given to ReturnListAdapter.ViewHolderItem and assigns them to that holder. unbind
 * clears the same five fields.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class ReturnListAdapter$ViewHolderItem$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.ReturnListAdapter.ViewHolderItem>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        View view;
        // A missing id or a view of the wrong type stops binding with an error that cites the
        // quoted field name, so the product row layout must contain all five ids.
        view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
        view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
        target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    }

    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.name = null;
        target.price = null;
        target.num = null;
        target.desc = null;
    }
}
