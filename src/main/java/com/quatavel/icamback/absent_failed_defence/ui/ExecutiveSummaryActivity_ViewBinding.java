/*
 * Binds an ExecutiveSummaryActivity's editTextComment by id and forwards debounced cvSubmit clicks
 * to cvSubmitClick; unbind may run once and clears the field and the listener.
 */
package com.quatavel.icamback.absent_failed_defence.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class ExecutiveSummaryActivity_ViewBinding implements Unbinder {
  private ExecutiveSummaryActivity target;

  private View cvSubmitView;

  public ExecutiveSummaryActivity_ViewBinding(ExecutiveSummaryActivity target) {
    // Looks views up from the decor view, so this works only once the activity's content has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ExecutiveSummaryActivity_ViewBinding(final ExecutiveSummaryActivity target, View source) {
    this.target = target;

    View view;
    target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editTextComment, "field 'editTextComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cvSubmit, "method 'cvSubmitClick'");
    cvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExecutiveSummaryActivity target = this.target;
    // A repeat unbind throws instead of dereferencing the already nulled cvSubmitView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextComment = null;

    cvSubmitView.setOnClickListener(null);
    cvSubmitView = null;
  }
}
