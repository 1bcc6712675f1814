/*
 * Binds a LearningActivity's text and editTextComment views by id and forwards debounced cvSubmit
 * clicks to cvSubmitClick; unbind may run once and clears both fields and the listener.
 */
package com.quatavel.icamback.absent_failed_defence.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class LearningActivity_ViewBinding implements Unbinder {
  private LearningActivity target;

  private View cvSubmitView;

  public LearningActivity_ViewBinding(LearningActivity target) {
    // The decor view is the lookup root, so the activity must have set its content first.
    this(target, target.getWindow().getDecorView());
  }

  public LearningActivity_ViewBinding(final LearningActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if an id is missing or has the wrong class, so the layout must hold a
    // TextView text and an EditText editTextComment.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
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
    LearningActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.editTextComment = null;

    cvSubmitView.setOnClickListener(null);
    cvSubmitView = null;
  }
}
