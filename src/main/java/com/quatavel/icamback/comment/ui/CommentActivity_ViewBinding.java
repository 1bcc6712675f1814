/*
 * Connects CommentActivity's annotated fields to views in a layout and its three click handlers to
 * buttons, and undoes that on unbind. The constructor looks up each required view by id, assigns
 * it to the activity, and registers debouncing listeners that call cvPrevious, cvNext and
 * cvBackToPoint; unbind clears the same fields and listeners and may run only once.
 */
package com.quatavel.icamback.comment.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Button views kept so unbind can detach their listeners.
   */
  private View cvPreviousView;

  private View cvNextView;

  private View cvBackToPointView;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is not found in source, and the quoted text names the
    // field in that error.
    target.bdaSpinner = Utils.findRequiredViewAsType(source, R.id.bdaSpinner, "field 'bdaSpinner'", Spinner.class);
    target.orgFactorSpinner = Utils.findRequiredViewAsType(source, R.id.orgFactorSpinner, "field 'orgFactorSpinner'", Spinner.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.cvSelectOrgFactor = Utils.findRequiredView(source, R.id.cvSelectOrgFactor, "field 'cvSelectOrgFactor'");
    target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editTextComment, "field 'editTextComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cvPrevious, "method 'cvPrevious'");
    cvPreviousView = view;
    // The debouncing listener filters out rapid repeat taps, so a double tap on Previous starts
    // one save rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cvPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvNext, "method 'cvNext'");
    cvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cvNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvBackToPoint, "method 'cvBackToPoint'");
    cvBackToPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cvBackToPoint();
      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bdaSpinner = null;
    target.orgFactorSpinner = null;
    target.title1 = null;
    target.title2 = null;
    target.cvSelectOrgFactor = null;
    target.editTextComment = null;

    // Detaching the listeners drops their references to the activity so it is not kept alive by
    // these views.
    cvPreviousView.setOnClickListener(null);
    cvPreviousView = null;
    cvNextView.setOnClickListener(null);
    cvNextView = null;
    cvBackToPointView.setOnClickListener(null);
    cvBackToPointView = null;
  }
}
