/*
 * Binds a DistributionActivity's editTextComment and text views by id and routes debounced clicks
 * on cvSubmit to cvSubmitClick; unbind may run once and clears those fields and the listener.
 */
package com.quatavel.icamback.absent_failed_defence.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class DistributionActivity_ViewBinding implements Unbinder {
  private DistributionActivity target;

  private View cvSubmitView;

  public DistributionActivity_ViewBinding(DistributionActivity target) {
    // Searches from the decor view, so this constructor works only after the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public DistributionActivity_ViewBinding(final DistributionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or the view has the wrong class, so layout changes surface at
    // bind time.
    target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editTextComment, "field 'editTextComment'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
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
    DistributionActivity target = this.target;
    // A cleared target marks a finished unbind; a repeat call throws rather than touching the
    // already nulled cvSubmitView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextComment = null;
    target.textView = null;

    cvSubmitView.setOnClickListener(null);
    cvSubmitView = null;
  }
}
