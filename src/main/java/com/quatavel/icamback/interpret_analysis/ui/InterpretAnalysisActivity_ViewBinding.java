/*
 * Connects the activity's views and click handlers, following the ButterKnife binding pattern. The
 * constructor finds three fields and five buttons by id and sends each button's clicks to the
 * matching activity method. unbind undoes this, clearing the fields and listeners so nothing here
 * still refers to the activity. It may be called only once.
 */
package com.quatavel.icamback.interpret_analysis.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavel.icamback.R;

public class InterpretAnalysisActivity_ViewBinding implements Unbinder {
    private InterpretAnalysisActivity target;

    private View cvPreviousCommentView;
    private View cvNextCommentView;
    private View cvPreviousOFTView;
    private View cvNextOFTView;
    private View cvSubmitView;

    public InterpretAnalysisActivity_ViewBinding(InterpretAnalysisActivity target) {
        // The window's decor view is the root, so each id is looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public InterpretAnalysisActivity_ViewBinding(final InterpretAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the message names
        // the field or method that needed it.
        target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editTextComment, "field 'editTextComment'", EditText.class);
        target.llComment = Utils.findRequiredView(source, R.id.llComment, "field 'llComment'");
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cvPrevious, "method 'cvPreviousComment'");
        // Each button view is kept so unbind can remove its listener later.
        cvPreviousCommentView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap does not call the handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cvPreviousComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.cvNext, "method 'cvNextComment'");
        cvNextCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cvNextComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.cvPreviousOFT, "method 'cvPreviousOFT'");
        cvPreviousOFTView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cvPreviousOFT();
            }
        });
        view = Utils.findRequiredView(source, R.id.cvNextOFT, "method 'cvNextOFT'");
        cvNextOFTView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cvNextOFT();
            }
        });
        view = Utils.findRequiredView(source, R.id.cvSubmit, "method 'cvSubmit'");
        cvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cvSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        InterpretAnalysisActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextComment = null;
        target.llComment = null;
        target.title1 = null;

        // Removing the listeners drops the hold the anonymous classes keep on the activity through
        // target.
        cvPreviousCommentView.setOnClickListener(null);
        cvPreviousCommentView = null;
        cvNextCommentView.setOnClickListener(null);
        cvNextCommentView = null;
        cvPreviousOFTView.setOnClickListener(null);
        cvPreviousOFTView = null;
        cvNextOFTView.setOnClickListener(null);
        cvNextOFTView = null;
        cvSubmitView.setOnClickListener(null);
        cvSubmitView = null;
    }
}
