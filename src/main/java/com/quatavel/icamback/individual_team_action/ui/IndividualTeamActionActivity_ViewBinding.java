/*
 * Connects the activity to its layout. The constructor finds five views by id and stores them in
 * the activity's fields. It also attaches debounced click listeners to three more views, and these
 * listeners call cvPrevious, cvNext and cvBackToPoint. unbind undoes all of this. The one-argument
 * constructor searches from the window's decor view, so it finds the views only after the layout
 * has been set.
 */
package com.quatavel.icamback.individual_team_action.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class IndividualTeamActionActivity_ViewBinding implements Unbinder {
  private IndividualTeamActionActivity target;

  private View view9f8;

  private View view9ec;

  private View view9f0;

  public IndividualTeamActionActivity_ViewBinding(IndividualTeamActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndividualTeamActionActivity_ViewBinding(final IndividualTeamActionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error message.
    target.bdaSpinner = Utils.findRequiredViewAsType(source, R.id.bdaSpinner, "field 'bdaSpinner'", Spinner.class);
    target.orgFactorSpinner = Utils.findRequiredViewAsType(source, R.id.orgFactorSpinner, "field 'orgFactorSpinner'", Spinner.class);
    target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editTextComment, "field 'editTextComment'", EditText.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.textViewNext = Utils.findRequiredViewAsType(source, R.id.textViewNext, "field 'textViewNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cvPrevious, "method 'cvPrevious'");
    // The three clicked views are kept so unbind can detach their listeners.
    view9f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvNext, "method 'cvNext'");
    view9ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvBackToPoint, "method 'cvBackToPoint'");
    view9f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvBackToPoint();
      }
    });
  }

  @Override
  public void unbind() {
    IndividualTeamActionActivity target = this.target;
    // A second unbind throws instead of doing nothing; target is set to null first, so any later
    // call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bdaSpinner = null;
    target.orgFactorSpinner = null;
    target.editTextComment = null;
    target.title2 = null;
    target.textViewNext = null;

    view9f8.setOnClickListener(null);
    view9f8 = null;
    view9ec.setOnClickListener(null);
    view9ec = null;
    view9f0.setOnClickListener(null);
    view9f0 = null;
  }
}
