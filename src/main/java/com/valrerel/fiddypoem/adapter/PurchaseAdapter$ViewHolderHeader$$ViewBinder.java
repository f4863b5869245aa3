/*
 * Looks up the category grid and the to_more text view in the header layout, assigns them to a
 * PurchaseAdapter.ViewHolderHeader, and clears both on unbind.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class PurchaseAdapter$ViewHolderHeader$$ViewBinder<T extends PurchaseAdapter.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Both views are required, so binding stops with an error naming the field if either id is
		// absent.
		view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
		target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
		view = finder.findRequiredView(source, R.id.to_more, "field 'to_more'");
		target.to_more = finder.castView(view, R.id.to_more, "field 'to_more'");
	}

	@Override
	public void unbind(T target) {
		target.gridView = null;
		target.to_more = null;
	}
}
