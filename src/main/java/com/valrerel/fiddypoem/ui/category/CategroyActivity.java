package com.valrerel.fiddypoem.ui.category;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valrerel.fiddypoem.R;
import com.valrerel.fiddypoem.fragment.category.BrandListFragment;
import com.valrerel.fiddypoem.fragment.category.CategroyListFragment;
import com.valrerel.member.base.BaseActivity;

/**
 * 商品分类: categories and brands under two tabs. Started with extras ("type"), the fragments get
 * them as arguments and return the picked "brandId"/"catId" as the result; started without, a tap
 * opens the product list.
 */
public class CategroyActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Position 0 is the categories and every other position the brands; see getItem.
     */
    private String[] tabTitles = new String[]{
            "分类",
            "品牌"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categroy);
        ButterKnife.bind(this);
        title_text.setText("商品分类");

        // With only two pages and the default offscreen limit of one, both fragments stay alive.
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // Call this after setAdapter, so the tabs take their text from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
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
            Fragment fragment;
            // Any position other than 0 yields BrandListFragment.
            if (position == 0) {
                fragment = new CategroyListFragment();
            } else {
                fragment = new BrandListFragment();
            }
            // Null without extras, which leaves the fragments opening the product list themselves.
            fragment.setArguments(getIntent().getExtras());
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
