/*
 * Binds a DocumentArchivalActivity's editTextComment by id and forwards debounced cvSubmit clicks
 * to cvSubmitClick; unbind may be called once and nulls the field and removes the listener.
 */
package com.quatavel.icamback.absent_failed_defence.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class DocumentArchivalActivity_ViewBinding implements Unbinder {
  private DocumentArchivalActivity target;

  private View cvSubmitView;

  public DocumentArchivalActivity_ViewBinding(DocumentArchivalActivity target) {
    // Uses the decor view as the lookup root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DocumentArchivalActivity_ViewBinding(final DocumentArchivalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks editTextComment or that view isn't an EditText, so a layout
    // change shows up at bind time.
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
    DocumentArchivalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextComment = null;

    // The listener is removed so the card can no longer call into a finished activity.
    cvSubmitView.setOnClickListener(null);
    cvSubmitView = null;
  }
}
