/*
 * Text view that sets its typeface from the bundled Roboto Light font asset through TypefaceCache
 * in every constructor.
 */
package com.quatavel.icamback.abstract_structure.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.quatavel.icamback.R;

public class LightTextView extends AppCompatTextView {

    public LightTextView(Context context) {
        super(context);
        setFont();
    }

    public LightTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFont();
        // Black is set in the two-argument constructor, which layout inflation uses, so views
        // declared in XML get it while code calling the three-argument one does not.
        setTextColor(getResources().getColor(R.color.colorBlack));
    }

    public LightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    private void setFont() {
        setTypeface(TypefaceCache.get(getContext().getAssets(), "fonts/Roboto-Light.ttf"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
