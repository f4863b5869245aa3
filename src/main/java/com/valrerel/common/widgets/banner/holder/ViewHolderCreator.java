package com.valrerel.common.widgets.banner.holder;

/**
 * Makes a new {@link Holder} for each page a
 * {@link com.valrerel.common.widgets.banner.ConvenientBanner} builds.
 */
public interface ViewHolderCreator<H> {
    /**
     * Called each time the pager builds a page, so it must return a new holder every time.
     */
    H createHolder();
}
