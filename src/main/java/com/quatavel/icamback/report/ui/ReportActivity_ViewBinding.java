/*
 * Click wiring for ReportActivity. The constructor looks up each card once, stores it in its own
 * field and attaches a debouncing listener that calls the activity method of the same name. unbind
 * reverses this, and the stored fields exist only so that it can detach each listener.
 */
package com.quatavel.icamback.report.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

/**
 * Wires four cards to ReportActivity: cvPdfFile, cvDocFile, cvViewReport and cvFinishServe. Each
 * id must exist in the layout or findRequiredView throws.
 */
public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View view7f09008a;

  private View view7f09007f;

  private View view7f090093;

  private View view7f090083;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Cards are looked up in the order below. If a later id is missing, the throw comes after the
   * earlier cards have already received listeners.
   */
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cvPdfFile, "method 'cvPdfFile'");
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cvPdfFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvDocFile, "method 'cvDocFile'");
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cvDocFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvViewReport, "method 'cvViewReport'");
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cvViewReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvFinishServe, "method 'cvFinishServe'");
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cvFinishServe();
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener and field drops the references from these views back to the activity.
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
  }
}
