/*
 * Connects ProcessActivity's editTextSearch and recyclerView fields, and its cvNext() method, to
 * views found under a source view. The one-argument constructor uses the window's decor view as
 * that source. findRequiredViewAsType throws if a view is missing or has the wrong type. unbind
 * reverses all of this and may run only once.
 */
package com.quatavel.icamback.process.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class ProcessActivity_ViewBinding implements Unbinder {
  private ProcessActivity target;

  private View cvNextView;

  public ProcessActivity_ViewBinding(ProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProcessActivity_ViewBinding(final ProcessActivity target, View source) {
    this.target = target;

    View view;
    // The fields are assigned directly on the activity, so they must not be private in
    // ProcessActivity.
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cvNext, "method 'cvNext'");
    cvNextView = view;
    // The debouncing listener ignores quick repeat taps before they reach cvNext().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cvNext();
      }
    });
  }

  @Override
  public void unbind() {
    ProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running again.
    this.target = null;

    // The view fields are nulled so the activity stops referencing the views after unbind.
    target.editTextSearch = null;
    target.recyclerView = null;

    // The listener holds the activity through target, so removing it breaks that link from the
    // view.
    cvNextView.setOnClickListener(null);
    cvNextView = null;
  }
}
