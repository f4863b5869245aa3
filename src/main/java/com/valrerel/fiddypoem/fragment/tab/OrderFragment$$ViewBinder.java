/*
 * Binds OrderFragment's back arrow, title, tab bar and pager from its layout into the fragment's
 * fields, casting each found view to the field's type. unbind sets all four back to null. The
 * pager field has the app's own ViewPager type, so the view at view_pager must be that class or
 * castView fails.
 */
package com.valrerel.fiddypoem.fragment.tab;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.widgets.ViewPager;

// Generated code from Butter Knife. Do not modify!
public class OrderFragment$$ViewBinder<T extends com.valrerel.fiddypoem.fragment.tab.OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.title_text = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
