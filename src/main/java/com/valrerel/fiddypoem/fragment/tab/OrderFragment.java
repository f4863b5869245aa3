/*
 * Hosts the orders tab: a tab bar over a pager in which each page is an OrderListFragment for one
 * order status. onActivityCreated picks one of two parallel title and status arrays by app type
 * and gives the pager a TabAdapter. For position i, TabAdapter creates a list fragment whose type
 * argument is status[i] and titles the tab tabTitles[i]. Each title array must keep the same
 * length and order as its status array.
 */
package com.valrerel.fiddypoem.fragment.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.fiddypoem.BaseApp;
import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.fragment.order.OrderListFragment;
import com.valrerel.fiddypoem.widgets.ViewPager;
import com.valrerel.member.base.BaseFragment;

public class OrderFragment extends BaseFragment {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Set in onActivityCreated and null before it, so the adapter must not be created earlier.
     */
    private String[] tabTitles;
    private int[] status;

    private String[] tabTitles1 = new String[]{
            "待配送",
            "已配送",
            "已完成",
            "全部"
    };

    /**
     * Matches tabTitles1 entry by entry; the -1 reaches OrderListFragment as type and becomes a
     * null status there.
     */
    private int[] status1 = new int[]{
            0,
            1,
            2,
            -1
    };

    private String[] tabTitles2 = new String[]{
            "待付款",
            "待发货",
            "待收货",
            "待评价",
            "全部"
    };

    /**
     * Matches tabTitles2 entry by entry, five statuses with -1 last.
     */
    private int[] status2 = new int[]{
            0,
            1,
            2,
            3,
            -1
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order, null);
        ButterKnife.bind(this, rootView);
        back.setVisibility(View.GONE);
        title_text.setText("订单");
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Type "3" selects the five-tab set; any other type gets the four-tab set.
        if (BaseApp.getInstance().getType().equals("3")) {
            status = status2;
            tabTitles = tabTitles2;
        } else {
            status = status1;
            tabTitles = tabTitles1;
        }

        viewPager.setAdapter(new TabAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the tab count (4 or 5) keeps every list page alive, so swiping never
        // rebuilds one.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setScanScroll(true);
    }

    public class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for that position
            // yet, so each page gets its arguments once.
            OrderListFragment fragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", status[position]);
            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
