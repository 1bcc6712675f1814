/*
 * Connects the textViewNext view in ProcessOverViewActivity's layout to its onNexClick method, and
 * undoes that link in unbind. The constructor looks up the view once and keeps it in a field so
 * unbind can detach its listener. unbind may run only once, because a second call finds target
 * null and throws.
 */
package com.quatavel.icamback.process_overview.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class ProcessOverViewActivity_ViewBinding implements Unbinder {
  private ProcessOverViewActivity target;

  private View view7f090172;

  public ProcessOverViewActivity_ViewBinding(ProcessOverViewActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or
    // findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public ProcessOverViewActivity_ViewBinding(final ProcessOverViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textViewNext, "method 'onNexClick'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNexClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProcessOverViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
