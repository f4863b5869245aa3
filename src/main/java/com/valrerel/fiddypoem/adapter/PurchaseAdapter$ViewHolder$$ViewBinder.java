/*
 * Binds the four views of a product row, each looked up by resource id in the source view, into
 * the fields of a PurchaseAdapter.ViewHolder, and clears those fields again on unbind.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.widgets.roundimageview.RoundedImageView;

public class PurchaseAdapter$ViewHolder$$ViewBinder<T extends PurchaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup is required, so a layout that lacks one of these ids fails here, and the
		// quoted text names the field in that error.
		view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
		target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
		view = finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = finder.castView(view, R.id.name, "field 'name'");
		view = finder.findRequiredView(source, R.id.price, "field 'price'");
		target.price = finder.castView(view, R.id.price, "field 'price'");
		view = finder.findRequiredView(source, R.id.old_price, "field 'old_price'");
		target.old_price = finder.castView(view, R.id.old_price, "field 'old_price'");
	}

	@Override
	public void unbind(T target) {
		// Nulling the fields drops the holder's references to the row's views.
		target.imageView = null;
		target.name = null;
		target.price = null;
		target.old_price = null;
	}
}
