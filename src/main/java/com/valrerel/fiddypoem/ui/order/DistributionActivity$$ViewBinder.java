/*
 * Binds the shipping screen's views to the activity and wires three taps through debouncing
 * listeners: the image view to pickImage, the title's right-hand text to title_right_text and the
 * submit button to updateOrder. bind looks up each view by id in the source and casts it to the
 * field's type. Field names can differ from the ids, as with expressNo and list_view. unbind
 * clears the five fields, but the listeners stay on the views.
 */
package com.valrerel.fiddypoem.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.fiddypoem.R;

public class DistributionActivity$$ViewBinder<T extends DistributionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    // The image view is both a field and a click target, so the same view is first cast into the
    // field and then given a listener.
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView' and method 'pickImage'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pickImage();
      }
    });
    view = finder.findRequiredView(source, R.id.expressNo, "field 'expressEdit'");
    target.expressEdit = finder.castView(view, R.id.expressNo, "field 'expressEdit'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    // The right-hand title text is both a field, recoloured when toggled, and the trigger of the
    // method of the same name.
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'title_right_text' and method 'title_right_text'");
    target.title_right_text = finder.castView(view, R.id.title_right_text, "field 'title_right_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.title_right_text();
      }
    });
    // The submit button is found only for its listener and has no field.
    view = finder.findRequiredView(source, R.id.btn, "method 'updateOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updateOrder();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_text = null;
    target.imageView = null;
    target.expressEdit = null;
    target.listView = null;
    target.title_right_text = null;
  }
}
