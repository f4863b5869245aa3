/*
 * Reserves a gap under every row except the last and paints the divider into that gap.
 * getItemOffsets makes the space and onDraw fills it, and both use the drawable's intrinsic
 * height, so the painted line exactly fills the reserved gap. The drawable is loaded once in the
 * constructor from the Builder's context and id.
 */
package com.valrerel.common.widgets.recyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable, as tall as its intrinsic height, between the rows of a vertical RecyclerView
 * (none after the last row). Made with {@link Builder}.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single drawable serves every row, because onDraw resets its bounds before each draw.
     */
    private final Drawable divider;

    private HorizontalDividerItemDecoration(Builder builder) {
        divider = ContextCompat.getDrawable(builder.context, builder.drawableId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed reports NO_POSITION and gets no gap. With 5 items, positions 0 to 3
        // get a gap as tall as the drawable and position 4 gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The line spans the list's width inside its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        int last = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Uses the same rule as getItemOffsets, so a line is drawn only where a gap was
            // reserved.
            if (position == RecyclerView.NO_POSITION || position >= last) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The top sits below the child's bottom margin and follows its translationY, so the
            // line moves with the row while items animate.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }

    /**
     * Collects the divider drawable: {@code new Builder(context).drawable(id).build()}.
     */
    public static class Builder {
        private final Context context;
        private int drawableId;

        /**
         * Only the context is taken here; the drawable id is set through drawable() before
         * build().
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder drawable(int drawableId) {
            this.drawableId = drawableId;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
