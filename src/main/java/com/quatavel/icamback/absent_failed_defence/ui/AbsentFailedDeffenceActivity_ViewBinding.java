/*
 * Wires an AbsentFailedDeffenceActivity to its layout. The constructor looks up six views by id
 * and stores them in the activity's fields. It then attaches debounced click listeners to four
 * more views, which forward to cvPrevious, cvGotoComentNo, cvGotoPoint and cvPreviousPoint on the
 * activity. The clickable views are kept in private fields so that unbind can later detach their
 * listeners. unbind may run only once after construction; it nulls both the activity's fields and
 * this object's references.
 */
package com.quatavel.icamback.absent_failed_defence.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class AbsentFailedDeffenceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here is how unbind detects a second call.
   */
  private AbsentFailedDeffenceActivity target;

  /**
   * Kept only so unbind can remove the listener from the cvPrevious view; the other three View
   * fields below do the same for their ids.
   */
  private View cvPreviousView;

  private View cvGotoCoomentNoView;

  private View cvGotoPointView;

  private View cvPreviousPointView;

  /**
   * Uses the window's decor view as the search root, so every bound id must already be in the
   * activity's content view.
   */
  public AbsentFailedDeffenceActivity_ViewBinding(AbsentFailedDeffenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbsentFailedDeffenceActivity_ViewBinding(final AbsentFailedDeffenceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // text names the field in that error. editTextComment is requested as a TextView here.
    target.textViewTaskFactor = Utils.findRequiredViewAsType(source, R.id.textViewTaskFactor, "field 'textViewTaskFactor'", TextView.class);
    target.textViewCommentNo = Utils.findRequiredViewAsType(source, R.id.textViewCommentNo, "field 'textViewCommentNo'", TextView.class);
    target.textViewGotoCommentNext = Utils.findRequiredViewAsType(source, R.id.textViewGotoCommentNext, "field 'textViewGotoCommentNext'", TextView.class);
    target.textViewGotoPoint = Utils.findRequiredViewAsType(source, R.id.textViewGotoPoint, "field 'textViewGotoPoint'", TextView.class);
    target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editTextComment, "field 'editTextComment'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The DebouncingOnClickListener wrapper drops repeat clicks that arrive in quick succession,
    // so a fast double tap reaches the activity method once.
    view = Utils.findRequiredView(source, R.id.cvPrevious, "method 'cvPrevious'");
    cvPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvPrevious();
      }
    });
    // The id cvGotoCoomentNo is bound to the method cvGotoComentNo; the two spellings differ, and
    // each must match its own declaration.
    view = Utils.findRequiredView(source, R.id.cvGotoCoomentNo, "method 'cvGotoComentNo'");
    cvGotoCoomentNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvGotoComentNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvGotoPoint, "method 'cvGotoPoint'");
    cvGotoPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvGotoPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvPreviousPoint, "method 'cvPreviousPoint'");
    cvPreviousPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvPreviousPoint();
      }
    });
  }

  @Override
  public void unbind() {
    AbsentFailedDeffenceActivity target = this.target;
    // A second call fails here instead of reaching the listener views, which are already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTaskFactor = null;
    target.textViewCommentNo = null;
    target.textViewGotoCommentNext = null;
    target.textViewGotoPoint = null;
    target.editTextComment = null;
    target.radioGroup = null;

    // Listeners are cleared before the references are dropped, so these views stop calling into
    // the activity even if they outlive this binding.
    cvPreviousView.setOnClickListener(null);
    cvPreviousView = null;
    cvGotoCoomentNoView.setOnClickListener(null);
    cvGotoCoomentNoView = null;
    cvGotoPointView.setOnClickListener(null);
    cvGotoPointView = null;
    cvPreviousPointView.setOnClickListener(null);
    cvPreviousPointView = null;
  }
}
