/*
 * Connects InvestigationProcedureActivity's annotated fields and click handlers to views in its
 * layout. It fills three view fields and attaches debouncing click listeners to the next, gallery
 * and camera views. unbind reverses every step and works only once.
 */
package com.quatavel.icamback.investigation_procedure.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class InvestigationProcedureActivity_ViewBinding implements Unbinder {
  private InvestigationProcedureActivity target;

  private View cvNextView;

  private View galleryView;

  private View cameraView;

  public InvestigationProcedureActivity_ViewBinding(InvestigationProcedureActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public InvestigationProcedureActivity_ViewBinding(final InvestigationProcedureActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type; the description string names the field in
    // that error.
    target.edtEventDescription = Utils.findRequiredViewAsType(source, R.id.edtEventDescription, "field 'edtEventDescription'", EditText.class);
    target.edtEventPostIncident = Utils.findRequiredViewAsType(source, R.id.edtEventPostIncident, "field 'edtEventPostIncident'", EditText.class);
    target.photoRecycleView = Utils.findRequiredViewAsType(source, R.id.photoRecycleView, "field 'photoRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cvNext, "method 'onNexClick'");
    cvNextView = view;
    // The debouncing listener ignores further clicks that come right after one, so a quick double
    // tap does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNexClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery, "method 'onPickupImage'");
    galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onPickupImage can switch on its id.
        target.onPickupImage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera, "method 'onPickupImage'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickupImage(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvestigationProcedureActivity target = this.target;
    // A second unbind throws because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEventDescription = null;
    target.edtEventPostIncident = null;
    target.photoRecycleView = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    cvNextView.setOnClickListener(null);
    cvNextView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
