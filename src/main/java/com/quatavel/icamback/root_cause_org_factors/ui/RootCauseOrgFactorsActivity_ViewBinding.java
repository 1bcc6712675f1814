/*
 * Binds the activity's RecyclerView field and routes clicks on the Next card to cvNext, looking
 * views up by id under a given root. The one-argument constructor uses the window's decor view, so
 * it finds the views only once the content view is set. unbind clears the field and the click
 * listener and may run only once; a second call throws.
 */
package com.quatavel.icamback.root_cause_org_factors.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class RootCauseOrgFactorsActivity_ViewBinding implements Unbinder {
  private RootCauseOrgFactorsActivity target;

  private View cvNextView;

  @UiThread
  public RootCauseOrgFactorsActivity_ViewBinding(RootCauseOrgFactorsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RootCauseOrgFactorsActivity_ViewBinding(final RootCauseOrgFactorsActivity target,
      View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is absent from the root, using the quoted description to name
    // what was being bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cvNext, "method 'cvNext'");
    cvNextView = view;
    // Debounced, so a rapid double tap does not start two saves at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cvNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RootCauseOrgFactorsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The view reference is kept only so its listener can be removed here, dropping the listener's
    // hold on the activity.
    cvNextView.setOnClickListener(null);
    cvNextView = null;
  }
}
