/*
 * Connects the views of a ReturnActivity layout to that activity's fields and later clears them.
 * bind looks up each id through the Finder and casts the view to the field's type.
 * findRequiredView fails if the id is missing from the layout, so the layout must be set before
 * bind runs. unbind nulls the same five fields.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class ReturnActivity$$ViewBinder<T extends com.valrerel.fiddypoem.ui.shop.ReturnActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
		target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
		view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
		target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
		target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
		view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
		// noData is declared as a plain View, so it is stored without the cast the typed fields
		// need.
		target.noData = view;
	}

	@Override
	public void unbind(T target) {
		// Only the field references are dropped here; the views themselves are left unchanged.
		target.title_text = null;
		target.tabLayout = null;
		target.recyclerView = null;
		target.swipeRefreshLayout = null;
		target.noData = null;
	}
}
