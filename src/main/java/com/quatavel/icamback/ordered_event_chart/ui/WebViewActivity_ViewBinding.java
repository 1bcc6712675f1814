/*
 * Wires the cvNext view in WebViewActivity to the activity's cvNext() method and removes that
 * wiring on unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredView throws if R.id.cvNext is not in the layout.
 */
package com.quatavel.icamback.ordered_event_chart.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View cvNextView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cvNext, "method 'cvNext'");
    cvNextView = view;
    // The debouncing listener ignores rapid repeat taps, so cvNext() does not open
    // KeyFindingsActivity twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cvNext();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // target is cleared before the listener, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cvNextView.setOnClickListener(null);
    cvNextView = null;
  }
}
