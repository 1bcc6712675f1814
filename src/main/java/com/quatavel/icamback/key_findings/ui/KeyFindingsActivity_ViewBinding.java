/*
 * Wires KeyFindingsActivity to its layout. The constructor finds the three views by id, stores
 * them in the activity's fields, and puts a debounced click listener on the submit view that calls
 * cvSubmitClick. unbind reverses this once.
 */
package com.quatavel.icamback.key_findings.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class KeyFindingsActivity_ViewBinding implements Unbinder {
  private KeyFindingsActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View view7f090092;

  public KeyFindingsActivity_ViewBinding(KeyFindingsActivity target) {
    // Searches from the window's decor view, so the layout must already be set; the required
    // lookups throw if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public KeyFindingsActivity_ViewBinding(final KeyFindingsActivity target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.textKeyFinding = Utils.findRequiredViewAsType(source, R.id.textKeyFinding, "field 'textKeyFinding'", TextView.class);
    target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editTextComment, "field 'editTextComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cvSubmit, "method 'cvSubmitClick'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    KeyFindingsActivity target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textKeyFinding = null;
    target.editTextComment = null;

    view7f090092.setOnClickListener(null);
    view7f090092 = null;
  }
}
