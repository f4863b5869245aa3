/*
 * Builds the main screen: a custom ViewPager holds four tab fragments and is tied to a TabLayout,
 * which takes its labels from tabTitles through the adapter. The adapter makes each fragment on
 * demand by position. Other code reaches the order tab through setViewPagerOrder rather than
 * touching the pager.
 */
package com.valrerel.fiddypoem.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.fragment.tab.MoreFragment;
import com.valrerel.fiddypoem.fragment.tab.OrderFragment;
import com.valrerel.fiddypoem.fragment.tab.PurchaseFragment;
import com.valrerel.fiddypoem.fragment.tab.ShopFragment;
import com.valrerel.fiddypoem.widgets.ViewPager;
import com.valrerel.member.base.BaseActivity;

/**
 * 主界面: the four tab fragments (purchase, order, shop, more) in a pager that does not swipe, with
 * the tab bar at the bottom.
 */
public class MainActivity extends BaseActivity {

    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    private String[] tabTitles = new String[]{
            "智能零售系统",
            "订单",
            "智能店铺",
            "我"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // Keeps all four tabs alive, so switching tabs does not reload them.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setScanScroll(false);
        // setupWithViewPager reads the adapter's count and titles, so the adapter must be set
        // before this line.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 切换到订单页 (ShopFragment's order-handling entry).
     */
    public void setViewPagerOrder() {
        // Index 1 is OrderFragment's position in getItem; keep the two in step if tabs are
        // reordered.
        viewPager.setCurrentItem(1);
    }

    public class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from tabTitles, so the titles array and getItem's cases must stay
            // the same length.
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for a position. Any
            // position from 3 up falls to MoreFragment, but getCount keeps positions within 0 to
            // 3.
            switch (position) {
                case 0:
                    return new PurchaseFragment();
                case 1:
                    return new OrderFragment();
                case 2:
                    return new ShopFragment();
                default:
                    return new MoreFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the same array as the count, so positions 0 to 3 line up with
            // getItem's fragments.
            return tabTitles[position];
        }
    }
}
