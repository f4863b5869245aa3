package com.valrerel.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrerel.fiddypoem.R;

/**
 * The state a list shows in place of its rows: loading (type 2, a spinner), no data (type 3, an
 * image and a line of text) or hidden (type 4). It starts out loading. A tap on it while it shows
 * goes to the listener set with setOnLayoutClickListener, which the screens use to load again.
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {
    /**
     * The only values setErrorType acts on; any other type leaves the layout as it is.
     */
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private final ProgressBar progress;
    private final ImageView image;
    private final TextView text;
    private View.OnClickListener listener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_empty_layout, this, true);
        progress = (ProgressBar) findViewById(R.id.empty_progress);
        image = (ImageView) findViewById(R.id.empty_image);
        text = (TextView) findViewById(R.id.empty_text);
        setOrientation(VERTICAL);
        setGravity(android.view.Gravity.CENTER);
        if (getBackground() == null) {
            // Covers the list it stands in for.
            setBackgroundResource(R.color.background);
        }
        // The layout listens to itself, so a tap anywhere on it reaches the listener.
        setOnClickListener(this);
        setErrorType(NETWORK_LOADING);
    }

    /** 2 shows the loading spinner, 3 the no-data image and text, 4 hides the layout. */
    public void setErrorType(int type) {
        switch (type) {
            case NETWORK_LOADING:
                // Only the visible states set the children; showing again after 4 must go through
                // 2 or 3.
                setVisibility(View.VISIBLE);
                progress.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                text.setText(R.string.empty_layout_loading);
                break;
            case NODATA:
                setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                text.setText(R.string.empty_layout_no_data);
                break;
            case HIDE_LAYOUT:
                // Hiding leaves the spinner, image and text as they were.
                setVisibility(View.GONE);
                break;
        }
    }

    /** The image shown in the no-data state. */
    public void setErrorImag(int imageId) {
        image.setImageResource(imageId);
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps before a listener is set do nothing.
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
