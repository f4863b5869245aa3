package com.valrerel.common.widgets.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valrerel.common.widgets.banner.holder.Holder;
import com.valrerel.common.widgets.banner.holder.ViewHolderCreator;
import com.valrerel.fiddypoem.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging banner: one page per data item, each page made by a {@link Holder} from the given
 * {@link ViewHolderCreator}. After startTurning it moves to the next page by itself (back to the
 * first after the last) on the main thread's Handler, pausing while a finger is down, and it
 * shows a row of points, one per page, the current one in the "selected" drawable.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /** Where the row of points sits along the bottom of the banner. */
    public enum PageIndicatorAlign {
        /**
         * The only choice; setPageIndicatorAlign centers the points whatever is passed.
         */
        CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    private final List<ImageView> points = new ArrayList<>();
    /**
     * The main looper, so turnTask always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<T> datas = new ArrayList<>();
    private int[] pageIndicatorId;
    private boolean turning;
    private long turningTime;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = datas.size();
            // With one page or none it doesn't move, but still reschedules itself.
            if (count > 1) {
                // Wraps round: with 3 pages, from page 2 it goes to (2 + 1) % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            // Reposts itself; only removeCallbacks stops it.
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_banner, this, true);
        viewPager = (ViewPager) findViewById(R.id.banner_pager);
        pointLayout = (LinearLayout) findViewById(R.id.banner_points);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
    }

    /**
     * Shows one page per item of datas (a copy is kept, so later changes to the caller's list
     * need another setPages); the holders come from holderCreator.
     */
    public ConvenientBanner setPages(final ViewHolderCreator<? extends Holder<T>> holderCreator, List<T> datas) {
        // A copy, so getCount and the pages don't change when the caller's list does.
        this.datas = new ArrayList<>(datas);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ConvenientBanner.this.datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<T> holder = holderCreator.createHolder();
                View view = holder.createView(container.getContext());
                // createView comes first, then UpdateUI fills the view with this page's item.
                holder.UpdateUI(container.getContext(), position, ConvenientBanner.this.datas.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // object is the view instantiateItem returned.
                container.removeView((View) object);
            }
        });
        // Off the window (a list row being rebound) the pager makes no pages now and, measured
        // again with the same size, would never make them: ask for a new layout.
        viewPager.requestLayout();
        // The page count may have changed, so the row of points is rebuilt.
        if (pageIndicatorId != null) {
            setPageIndicator(pageIndicatorId);
        }
        return this;
    }

    /**
     * Fills the row of points: pageIndicatorId[0] for the other pages, pageIndicatorId[1] for the
     * current one.
     */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        this.pageIndicatorId = pageIndicatorId;
        pointLayout.removeAllViews();
        points.clear();
        // 4 dp each side: at density 3 that is 12 px.
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(padding, 0, padding, 0);
            points.add(point);
            pointLayout.addView(point);
        }
        // Marks the current page; pageIndicatorId needs two entries.
        selectPoint(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pointLayout.getLayoutParams();
        // Drops any right alignment so the row centers along the bottom.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        pointLayout.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        pointLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Turns to the next page every turningTime milliseconds from now on. */
    public ConvenientBanner startTurning(long turningTime) {
        // Removed first so repeated calls never leave two tasks posted.
        handler.removeCallbacks(turnTask);
        this.turningTime = turningTime;
        turning = true;
        handler.postDelayed(turnTask, turningTime);
        return this;
    }

    public boolean isTurning() {
        return turning;
    }

    private void selectPoint(int position) {
        if (pageIndicatorId == null) {
            return;
        }
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setImageResource(i == position ? pageIndicatorId[1] : pageIndicatorId[0]);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (turning) {
            int action = ev.getActionMasked();
            // A finger down pauses turning; lifting or cancelling restarts the full turningTime
            // delay.
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(turnTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(turnTask);
                handler.postDelayed(turnTask, turningTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the task, so it is posted again when the banner comes back.
        if (turning) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // No turning while off the window; turning stays true, so reattaching resumes.
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }
}
