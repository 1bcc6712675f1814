/*
 * Connects DashboardActivity's layout to its fields and click handlers. The constructor looks up
 * the process label and spinner by id and assigns them into the activity, then puts a debouncing
 * click listener on each of seven cards that calls the matching activity method. The card views
 * are kept here so unbind can detach their listeners. Every lookup is required, so a missing id or
 * a wrong view type throws during construction.
 */
package com.quatavel.icamback.dashboard.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;
import com.quatavel.icamback.abstract_structure.view.MySpinner;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  private View cvProcess;

  private View cvEnvironment;

  private View cvGeneralProcess;

  private View cvEquipment;

  private View cvPeople;

  private View cvMaterial;

  private View cvSubmit;

  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // Searches the window's decor view, so it must run after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the id is absent or the view is not of the given type.
    target.textViewProcess = Utils.findRequiredViewAsType(source, R.id.textViewProcess, "field 'textViewProcess'", TextView.class);
    target.processSpinner = Utils.findRequiredViewAsType(source, R.id.processSpinner, "field 'processSpinner'", MySpinner.class);
    view = Utils.findRequiredView(source, R.id.cvProcess, "method 'cvProcess'");
    cvProcess = view;
    // Ignores further clicks until the current one has been dispatched, so a rapid double tap does
    // not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvProcess();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvEnvironment, "method 'cvEnvironment'");
    cvEnvironment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvEnvironment();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvGeneralProcess, "method 'cvGeneralProcess'");
    cvGeneralProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvGeneralProcess();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvEquipment, "method 'cvEquipment'");
    cvEquipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvEquipment();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvPeople, "method 'cvPeople'");
    cvPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvPeople();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvMaterial, "method 'cvMaterial'");
    cvMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvMaterial();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvSubmit, "method 'cvSubmit'");
    cvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // Bindings can be cleared only once; the target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewProcess = null;
    target.processSpinner = null;

    // Each listener is removed before its view is dropped, so the cards no longer hold listeners
    // that reach back to the activity.
    cvProcess.setOnClickListener(null);
    cvProcess = null;
    cvEnvironment.setOnClickListener(null);
    cvEnvironment = null;
    cvGeneralProcess.setOnClickListener(null);
    cvGeneralProcess = null;
    cvEquipment.setOnClickListener(null);
    cvEquipment = null;
    cvPeople.setOnClickListener(null);
    cvPeople = null;
    cvMaterial.setOnClickListener(null);
    cvMaterial = null;
    cvSubmit.setOnClickListener(null);
    cvSubmit = null;
  }
}
