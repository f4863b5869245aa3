package com.valrerel.common.widgets.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * One page of a {@link com.valrerel.common.widgets.banner.ConvenientBanner}: createView makes the
 * page's view, then UpdateUI fills it with the page's data.
 */
public interface Holder<T> {
    View createView(Context context);

    /**
     * position is the page's index and data its item from the banner's copy of the list.
     */
    void UpdateUI(Context context, int position, T data);
}
