/*
 * Fills the seven view fields of an address row from its layout, and clears them again on unbind.
 * findRequiredView fails when an id is absent rather than leaving a field null, and castView
 * converts the found view to the type of the field it is assigned to.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

/**
 * Binds the address row views of AddressListAdapter.ViewHolder by id;
 * each id must be in the inflated layout.
 */
public class AddressListAdapter$ViewHolder$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.AddressListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        View view;
        // selete_address is declared as a plain View, so it is assigned without castView. The
        // other six fields are converted to TextView or CheckBox.
        view = finder.findRequiredView(source, R.id.selete_address, "field 'selete_address'");
        target.selete_address = view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
        target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.update_address, "field 'update_address'");
        target.update_address = finder.castView(view, R.id.update_address, "field 'update_address'");
        view = finder.findRequiredView(source, R.id.remove_address, "field 'remove_address'");
        target.remove_address = finder.castView(view, R.id.remove_address, "field 'remove_address'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field on unbind drops the holder's references to the row's views.
        target.selete_address = null;
        target.name = null;
        target.mobile = null;
        target.address = null;
        target.checkbox = null;
        target.update_address = null;
        target.remove_address = null;
    }
}
