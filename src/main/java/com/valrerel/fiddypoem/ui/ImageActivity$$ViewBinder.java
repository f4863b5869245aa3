package com.valrerel.fiddypoem.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

/**
 * Binds the full-screen image, whose tap closes the screen.
 */
public class ImageActivity$$ViewBinder<T extends ImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws at bind time if activity_image has no image_view, naming both the field and the
    // method.
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView' and method 'close'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    // Taps that arrive before the next frame are dropped, so a double tap calls close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
  }

  /**
   * Only the field is cleared; the listener goes with the view.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
