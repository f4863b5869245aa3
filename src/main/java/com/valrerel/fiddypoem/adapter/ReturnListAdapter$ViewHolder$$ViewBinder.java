/*
 * Wires the nine view fields of ReturnListAdapter.ViewHolder to views in its row layout and clears
 * them again. ButterKnife.bind, called from the holder's constructor, finds this class for the
 * holder type and calls bind with the item view as the source. unbind reverses the work by nulling
 * the same fields.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class ReturnListAdapter$ViewHolder$$ViewBinder<T extends com.valrerel.fiddypoem.adapter.ReturnListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder,
                     final T target, Object source) {
        View view;
        // Each field takes two steps. findRequiredView fails with an error naming the quoted field
        // when the id is absent from the source. castView then converts the view to the field's
        // declared type and fails the same way on a mismatch.
        view = finder.findRequiredView(source, R.id.order_no, "field 'order_no'");
        target.order_no = finder.castView(view, R.id.order_no, "field 'order_no'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.return_message, "field 'return_message'");
        target.return_message = finder.castView(view, R.id.return_message, "field 'return_message'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
        target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
        view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
        target.btn = finder.castView(view, R.id.btn, "field 'btn'");
        view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
        target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
        target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field lets the holder drop its references to the row's views.
        target.order_no = null;
        target.time = null;
        target.return_message = null;
        target.name = null;
        target.mobile = null;
        target.btn = null;
        target.btn2 = null;
        target.listView = null;
        target.btn_back = null;
    }
}
