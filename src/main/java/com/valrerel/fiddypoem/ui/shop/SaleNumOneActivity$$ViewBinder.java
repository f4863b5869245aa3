/*
 * Connects the views of a SaleNumOneActivity layout to that activity's fields and routes two
 * clicks to its methods. bind finds each id through the Finder, casts the typed fields, and
 * attaches click listeners that call toSearch and toProduct on the target. unbind clears the seven
 * fields but leaves the listeners on the views. bind must run after the layout is set, because
 * every lookup requires its view to exist.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class SaleNumOneActivity$$ViewBinder<T extends com.valrerel.fiddypoem.ui.shop.SaleNumOneActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
		target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = finder.castView(view, R.id.name, "field 'name'");
		view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
		target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
		// to_search is both stored in a field and given a click handler, so one lookup serves
		// both.
		view = finder.findRequiredView(source, R.id.to_search, "field 'to_search' and method 'toSearch'");
		target.to_search = finder.castView(view, R.id.to_search, "field 'to_search'");
		// DebouncingOnClickListener lets one click through and ignores repeats until the main
		// thread has finished its current work, so a fast double tap opens the search only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.toSearch();
			}
		});
		view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
		target.noData = view;
		view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
		target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
		// to_product only gets a click handler and has no field, so unbind has nothing to clear
		// for it.
		view = finder.findRequiredView(source, R.id.to_product, "method 'toProduct'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The listener keeps a reference to the target, so clicks still reach the activity
				// after unbind.
				target.toProduct();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.title_text = null;
		target.recyclerView = null;
		target.name = null;
		target.swipeRefreshLayout = null;
		target.to_search = null;
		target.noData = null;
		target.text2 = null;
	}
}
