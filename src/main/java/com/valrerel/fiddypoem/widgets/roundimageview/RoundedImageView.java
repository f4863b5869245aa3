package com.valrerel.fiddypoem.widgets.roundimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's image view with rounded corners (setCornerRadius(float)), as makeramen's
 * RoundedImageView draws them.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {
    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All three constructors only pass through, so XML attributes and styles are read by
     * makeramen's view.
     */
    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
