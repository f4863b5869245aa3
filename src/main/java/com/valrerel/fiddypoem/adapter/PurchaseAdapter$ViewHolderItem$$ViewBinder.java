/*
 * Assigns the name text view and the image view of one category cell to a
 * PurchaseAdapter.ViewHolderItem, and nulls them on unbind.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class PurchaseAdapter$ViewHolderItem$$ViewBinder<T extends PurchaseAdapter.ViewHolderItem> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The name field here is taken from the category_name id, while the product row takes its
		// name field from the name id.
		view = finder.findRequiredView(source, R.id.category_name, "field 'name'");
		target.name = finder.castView(view, R.id.category_name, "field 'name'");
		view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
		target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
	}

	@Override
	public void unbind(T target) {
		target.name = null;
		target.imageView = null;
	}
}
