package com.valrerel.fiddypoem.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

/**
 * Binds the pager and the bottom tab bar; both ids are required in activity_main.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws here, naming the field, rather than giving a null later.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    // view_pager must be the app's own ViewPager, because MainActivity calls setScanScroll on it.
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
  }

  /**
   * Drops the view references.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabLayout = null;
  }
}
