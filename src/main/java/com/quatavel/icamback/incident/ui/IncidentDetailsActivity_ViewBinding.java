/*
 * Connects IncidentDetailsActivity's fields and click handlers to a view hierarchy in the
 * ButterKnife binder style. The constructor finds each required view by id and assigns it to the
 * activity's field. For edtTime, edtDate and textViewNext it also installs a debouncing click
 * listener that calls the matching activity method. unbind reverses this once, clearing the
 * activity's fields and detaching the listeners, so the binding must happen before any activity
 * code reads those fields.
 */
package com.quatavel.icamback.incident.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class IncidentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private IncidentDetailsActivity target;

  /**
   * References to the three clickable views are kept only so unbind can detach their listeners.
   */
  private View edtTimeView;
  private View edtDateView;
  private View textViewNextView;

  public IncidentDetailsActivity_ViewBinding(IncidentDetailsActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public IncidentDetailsActivity_ViewBinding(final IncidentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.edtTime, "field 'edtTime' and method 'edtTime'");
    target.edtTime = Utils.castView(view, R.id.edtTime, "field 'edtTime'", EditText.class);
    edtTimeView = view;
    // The debouncing listener ignores quick repeat taps, so a double tap does not open two pickers
    // or send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.edtTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.edtDate, "field 'edtDate' and method 'edtDate'");
    target.edtDate = Utils.castView(view, R.id.edtDate, "field 'edtDate'", EditText.class);
    edtDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.edtDate();
      }
    });
    target.editTextLocation = Utils.findRequiredViewAsType(source, R.id.editTextLocation, "field 'editTextLocation'", EditText.class);
    target.edtQHSE = Utils.findRequiredViewAsType(source, R.id.edtQHSE, "field 'edtQHSE'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtCompany = Utils.findRequiredViewAsType(source, R.id.edtCompany, "field 'edtCompany'", EditText.class);
    target.edtInjuries = Utils.findRequiredViewAsType(source, R.id.edtInjuries, "field 'edtInjuries'", EditText.class);
    target.edtMedicalTreatmentReference = Utils.findRequiredViewAsType(source, R.id.edtMedicalTreatmentReference, "field 'edtMedicalTreatmentReference'", EditText.class);
    target.damageToEquipment = Utils.findRequiredViewAsType(source, R.id.damageToEquipment, "field 'damageToEquipment'", EditText.class);
    target.edtEnvironmentalImpact = Utils.findRequiredViewAsType(source, R.id.edtEnvironmentalImpact, "field 'edtEnvironmentalImpact'", EditText.class);
    target.edtProductDamage = Utils.findRequiredViewAsType(source, R.id.edtProductDamage, "field 'edtProductDamage'", EditText.class);
    target.edtActualConsequence = Utils.findRequiredViewAsType(source, R.id.edtActualConsequence, "field 'edtActualConsequence'", EditText.class);
    target.edtPotentialConsequence = Utils.findRequiredViewAsType(source, R.id.edtPotentialConsequence, "field 'edtPotentialConsequence'", EditText.class);
    target.edtMember1 = Utils.findRequiredViewAsType(source, R.id.edtMember1, "field 'edtMember1'", EditText.class);
    target.edtMember2 = Utils.findRequiredViewAsType(source, R.id.edtMember2, "field 'edtMember2'", EditText.class);
    target.edtMember3 = Utils.findRequiredViewAsType(source, R.id.edtMember3, "field 'edtMember3'", EditText.class);
    target.edtMember4 = Utils.findRequiredViewAsType(source, R.id.edtMember4, "field 'edtMember4'", EditText.class);
    target.edtMember5 = Utils.findRequiredViewAsType(source, R.id.edtMember5, "field 'edtMember5'", EditText.class);
    // textViewNext is bound to a method only, so just the view reference is kept and no activity
    // field is set.
    view = Utils.findRequiredView(source, R.id.textViewNext, "method 'onNextClick'");
    textViewNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    IncidentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTime = null;
    target.edtDate = null;
    target.editTextLocation = null;
    target.edtQHSE = null;
    target.edtName = null;
    target.edtCompany = null;
    target.edtInjuries = null;
    target.edtMedicalTreatmentReference = null;
    target.damageToEquipment = null;
    target.edtEnvironmentalImpact = null;
    target.edtProductDamage = null;
    target.edtActualConsequence = null;
    target.edtPotentialConsequence = null;
    target.edtMember1 = null;
    target.edtMember2 = null;
    target.edtMember3 = null;
    target.edtMember4 = null;
    target.edtMember5 = null;

    // Listeners are removed through the saved view references, because the activity's fields were
    // already nulled above.
    edtTimeView.setOnClickListener(null);
    edtTimeView = null;
    edtDateView.setOnClickListener(null);
    edtDateView = null;
    textViewNextView.setOnClickListener(null);
    textViewNextView = null;
  }
}
