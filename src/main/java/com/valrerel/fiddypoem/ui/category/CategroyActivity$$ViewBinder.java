/*
 * Connects CategroyActivity's three @Bind fields to their views by id when ButterKnife.bind runs,
 * and nulls them again on unbind.
 */
package com.valrerel.fiddypoem.ui.category;

import android.view.View;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;

/**
 * Binds the title, the tab bar and the pager of activity_categroy.
 */
public class CategroyActivity$$ViewBinder<T extends CategroyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is missing from the layout, so a
    // layout without this id fails at bind time.
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * Drops the view references.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
