/*
 * Finds the activity's title text, picture grid and commit view by id, stores them in the
 * activity's fields, sends the commit view's clicks to commit(), and clears those fields again on
 * unbind.
 */
package com.valrerel.common.imageselector;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

/**
 * Binds MultiImageSelectorActivity's title, picture grid and done button, and the button's click.
 */
public class MultiImageSelectorActivity$$ViewBinder<T extends MultiImageSelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.image_grid, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.image_grid, "field 'recyclerView'");
    // One lookup serves both the field and the click listener, and a layout without R.id.commit
    // fails here with the given description.
    view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap runs commit() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.commit();
      }
    });
  }

  /**
   * Only the view references are dropped; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.title_text = null;
    target.recyclerView = null;
    target.commit = null;
  }
}
