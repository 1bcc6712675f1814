/*
 * Wires ForgetPasswrdActivity to its layout. It finds the user name field and stores it in the
 * activity's field, and it puts a debounced click listener on the proceed view that calls
 * proceedClick. unbind clears both once; a second call throws IllegalStateException.
 */
package com.quatavel.icamback.login.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class ForgetPasswrdActivity_ViewBinding implements Unbinder {
  private ForgetPasswrdActivity target;

  private View view7f09008f;

  public ForgetPasswrdActivity_ViewBinding(ForgetPasswrdActivity target) {
    // Searches from the window's decor view, so the layout must already be set; a missing id makes
    // the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswrdActivity_ViewBinding(final ForgetPasswrdActivity target, View source) {
    this.target = target;

    View view;
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.editTextUserName, "field 'editTextUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cvProceed, "method 'proceedClick'");
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswrdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUserName = null;

    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
  }
}
