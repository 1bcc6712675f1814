/*
 * This class binds the SignUpFragment fields and the Next click handler to a view hierarchy, and
 * releases them again. The constructor looks up each required view by id in source, assigns it to
 * the matching fragment field, and attaches a debounced click listener to cvNext that calls
 * target.cvNext. unbind nulls those fields and detaches the listener, so it must be called once,
 * after binding and before the view is discarded.
 */
package com.quatavel.icamback.sign_up.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class SignUpFragment_ViewBinding implements Unbinder {
    private SignUpFragment target;

    private View cvNextView;

    public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted text names the field in that error.
        target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
        target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.editTextUserName, "field 'editTextUserName'", EditText.class);
        target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
        target.textViewCreate = Utils.findRequiredViewAsType(source, R.id.textViewCreate, "field 'textViewCreate'", TextView.class);
        target.termsAndConditions = Utils.findRequiredView(source, R.id.termsAndConditions, "field 'termsAndConditions'");
        target.textViewCondition = Utils.findRequiredViewAsType(source, R.id.textViewCondition, "field 'textViewCondition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cvNext, "method 'cvNext'");
        cvNextView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap calls cvNext only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cvNext();
            }
        });
    }

    @Override
    public void unbind() {
        SignUpFragment target = this.target;
        // Clearing target first makes a second unbind fail fast with this exception instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextName = null;
        target.editTextUserName = null;
        target.editTextPassword = null;
        target.textViewCreate = null;
        target.termsAndConditions = null;
        target.textViewCondition = null;

        // Removing the listener stops the view from keeping a reference to the fragment after
        // unbind.
        cvNextView.setOnClickListener(null);
        cvNextView = null;
    }
}
