/*
 * Wires CorrectiveActionPlanActivity to its layout. The constructor looks up llPlans and the
 * cvNext view, assigns the first to the activity, and hooks a debouncing click listener on the
 * second that calls cvNext; unbind undoes both steps.
 */
package com.quatavel.icamback.corrective_action_plan.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class CorrectiveActionPlanActivity_ViewBinding implements Unbinder {
  private CorrectiveActionPlanActivity target;

  private View view2131296392;

  public CorrectiveActionPlanActivity_ViewBinding(CorrectiveActionPlanActivity target) {
    // The one-argument form uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CorrectiveActionPlanActivity_ViewBinding(final CorrectiveActionPlanActivity target,
      View source) {
    this.target = target;

    View view;
    target.llPlans = Utils.findRequiredViewAsType(source, R.id.llPlans, "field 'llPlans'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cvNext, "method 'cvNext'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvNext();
      }
    });
  }

  @Override
  public void unbind() {
    CorrectiveActionPlanActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPlans = null;

    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
