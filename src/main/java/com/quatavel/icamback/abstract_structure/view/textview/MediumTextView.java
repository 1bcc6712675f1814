/*
 * Text view that sets its typeface from the bundled Roboto Medium font asset through TypefaceCache
 * in every constructor.
 */
package com.quatavel.icamback.abstract_structure.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.quatavel.icamback.R;

public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context) {
        super(context);
        setFont();
    }

    public MediumTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
        // Black text is forced only here, not in the two-argument constructor that layout
        // inflation calls, so views declared in XML keep their styled colour.
        setTextColor(getResources().getColor(R.color.colorBlack));
    }

    private void setFont() {
        setTypeface(TypefaceCache.get(getContext().getAssets(), "fonts/Roboto-Medium.ttf"));
    }

    /**
     * Adds nothing beyond the superclass drawing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
