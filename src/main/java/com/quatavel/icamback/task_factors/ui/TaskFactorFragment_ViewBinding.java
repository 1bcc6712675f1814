/*
 * Connects TaskFactorFragment to its layout. The constructor stores the comment box and the factor
 * title view in the fragment and wires the Previous and Next cards to cvPrevious and cvNext.
 * unbind, called from the fragment's onDestroyView, reverses each of these steps once.
 */
package com.quatavel.icamback.task_factors.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class TaskFactorFragment_ViewBinding implements Unbinder {
	private TaskFactorFragment target;

	private View view7f09008c;

	private View view7f090088;

	@UiThread
	public TaskFactorFragment_ViewBinding(final TaskFactorFragment target, View source) {
		this.target = target;

		View view;
		// Throws if the id is absent from the layout or the view is not an EditText.
		target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editTextComment, "field 'editTextComment'",
				EditText.class);
		target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
		view = Utils.findRequiredView(source, R.id.cvPrevious, "method 'cvPrevious'");
		view7f09008c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.cvPrevious();
			}
		});
		view = Utils.findRequiredView(source, R.id.cvNext, "method 'cvNext'");
		view7f090088 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.cvNext();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		TaskFactorFragment target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind hit the exception above.
		this.target = null;

		target.editTextComment = null;
		target.title2 = null;

		// Removing the listeners stops a late tap from calling into the fragment after its views
		// are nulled.
		view7f09008c.setOnClickListener(null);
		view7f09008c = null;
		view7f090088.setOnClickListener(null);
		view7f090088 = null;
	}
}
