/*
 * Connects the six views of a SaleNumDetailActivity layout to that activity's fields and later
 * clears them. bind finds each id through the Finder, which requires the view to exist, and casts
 * it to the field's type. unbind sets the same fields to null. Because the fields are
 * package-private, the binder has to sit in the same package as the activity.
 */
package com.valrerel.fiddypoem.ui.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

public class SaleNumDetailActivity$$ViewBinder<T extends com.valrerel.fiddypoem.ui.shop.SaleNumDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
		target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.num_head, "field 'num_head'");
		target.num_head = finder.castView(view, R.id.num_head, "field 'num_head'");
		view = finder.findRequiredView(source, R.id.num, "field 'num'");
		target.num = finder.castView(view, R.id.num, "field 'num'");
		view = finder.findRequiredView(source, R.id.text_view, "field 'textView'");
		target.textView = finder.castView(view, R.id.text_view, "field 'textView'");
		view = finder.findRequiredView(source, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
		// Every field here is cast to a typed view, because this binder has no plain View field.
		target.swipeRefreshLayout = finder.castView(view, R.id.swipfresh_layout, "field 'swipeRefreshLayout'");
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared; listeners and view state are left untouched.
		target.title_text = null;
		target.recyclerView = null;
		target.num_head = null;
		target.num = null;
		target.textView = null;
		target.swipeRefreshLayout = null;
	}
}
