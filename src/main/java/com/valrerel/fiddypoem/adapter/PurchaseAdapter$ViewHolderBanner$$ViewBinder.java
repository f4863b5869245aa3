/*
 * Connects the banner view with id convenientBanner to the viewPager field of a
 * PurchaseAdapter.ViewHolderBanner, and clears that field on unbind.
 */
package com.valrerel.fiddypoem.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.common.widgets.banner.ConvenientBanner;
import com.valrerel.fiddypoem.R;

public class PurchaseAdapter$ViewHolderBanner$$ViewBinder<T extends PurchaseAdapter.ViewHolderBanner> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.convenientBanner, "field 'viewPager'");
		// castView returns the type of the target field, here the ConvenientBanner.
		target.viewPager = finder.castView(view, R.id.convenientBanner, "field 'viewPager'");
	}

	@Override
	public void unbind(T target) {
		target.viewPager = null;
	}
}
