/*
 * Binds MapActivity's nine grid TextViews and its submit click handler from a view tree, then
 * releases them. The constructor fills each content field by id and type, and keeps the submit
 * view so unbind can detach its listener. unbind nulls the target's fields once; a second call
 * throws.
 */
package com.quatavel.icamback.matrix.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View cvSubmitView;

  public MapActivity_ViewBinding(MapActivity target) {
    // The one-argument form searches the activity window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup must find a TextView with this id; the description string names the field in any
    // error. MapActivity later copies these fields into its matrix array.
    target.content22 = Utils.findRequiredViewAsType(source, R.id.content22, "field 'content22'", TextView.class);
    target.content23 = Utils.findRequiredViewAsType(source, R.id.content23, "field 'content23'", TextView.class);
    target.content24 = Utils.findRequiredViewAsType(source, R.id.content24, "field 'content24'", TextView.class);
    target.content32 = Utils.findRequiredViewAsType(source, R.id.content32, "field 'content32'", TextView.class);
    target.content33 = Utils.findRequiredViewAsType(source, R.id.content33, "field 'content33'", TextView.class);
    target.content34 = Utils.findRequiredViewAsType(source, R.id.content34, "field 'content34'", TextView.class);
    target.content42 = Utils.findRequiredViewAsType(source, R.id.content42, "field 'content42'", TextView.class);
    target.content43 = Utils.findRequiredViewAsType(source, R.id.content43, "field 'content43'", TextView.class);
    target.content44 = Utils.findRequiredViewAsType(source, R.id.content44, "field 'content44'", TextView.class);
    // cvSubmit has no field on the target, so this private reference is what lets unbind reach the
    // view.
    view = Utils.findRequiredView(source, R.id.cvSubmit, "method 'cvSubmit'");
    cvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // Clearing target first means a repeated unbind fails at this check rather than repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content22 = null;
    target.content23 = null;
    target.content24 = null;
    target.content32 = null;
    target.content33 = null;
    target.content34 = null;
    target.content42 = null;
    target.content43 = null;
    target.content44 = null;

    // The listener captures the final target, so it is removed before the reference is dropped;
    // otherwise the view would keep the activity reachable.
    cvSubmitView.setOnClickListener(null);
    cvSubmitView = null;
  }
}
