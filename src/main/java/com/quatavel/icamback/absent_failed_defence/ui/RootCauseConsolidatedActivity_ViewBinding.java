/*
 * Wires the activity's recyclerView field and its cvNext click handler to views, and undoes that
 * in unbind. The one-argument constructor uses the window's decor view as the root. Clicks reach
 * cvNext through a debouncing listener, which ignores rapid repeat taps.
 */
package com.quatavel.icamback.absent_failed_defence.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class RootCauseConsolidatedActivity_ViewBinding implements Unbinder {
  private RootCauseConsolidatedActivity target;

  private View cvNextView;

  @UiThread
  public RootCauseConsolidatedActivity_ViewBinding(RootCauseConsolidatedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RootCauseConsolidatedActivity_ViewBinding(final RootCauseConsolidatedActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the id is absent or the view has another type. The quoted text names the
    // field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cvNext, "method 'cvNext'");
    cvNextView = view;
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
    RootCauseConsolidatedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the exception above.
    this.target = null;

    target.recyclerView = null;

    cvNextView.setOnClickListener(null);
    cvNextView = null;
  }
}
