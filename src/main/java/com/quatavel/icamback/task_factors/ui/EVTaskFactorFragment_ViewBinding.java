/*
 * Connects EVTaskFactorFragment to its inflated layout. The constructor looks up the comment box
 * and three title views and stores them in the fragment's fields. It also sets click listeners on
 * the Previous and Next cards that call cvPrevious and cvNext. unbind undoes all of this once, and
 * the fragment calls it from onDestroyView.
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

public class EVTaskFactorFragment_ViewBinding implements Unbinder {
	private EVTaskFactorFragment target;

	private View view7f09008c;

	private View view7f090088;

	@UiThread
	public EVTaskFactorFragment_ViewBinding(final EVTaskFactorFragment target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing from the layout or the view has another type.
		target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editTextComment, "field 'editTextComment'", EditText.class);
		target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
		target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
		target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
		view = Utils.findRequiredView(source, R.id.cvPrevious, "method 'cvPrevious'");
		view7f09008c = view;
		// The debouncing listener drops further taps until the next frame, so a quick double tap
		// starts a single save.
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
		EVTaskFactorFragment target = this.target;
		// A second unbind throws, and clearing target just below is what makes that check hold.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// A null editTextComment is what the fragment's callbacks test before they touch any view.
		target.editTextComment = null;
		target.title1 = null;
		target.title2 = null;
		target.title3 = null;

		view7f09008c.setOnClickListener(null);
		view7f09008c = null;
		view7f090088.setOnClickListener(null);
		view7f090088 = null;
	}
}
