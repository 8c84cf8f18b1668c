/*
 * Shows three welcome pages in a swipeable ViewPager, each page a fragment kept in a list that the
 * inner adapter reads by position.
 */
package com.ixtatra.fruit.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.ixtatra.fruit.R;
import com.ixtatra.fruit.fragment.welcome.SplashFragmentA;
import com.ixtatra.fruit.fragment.welcome.SplashFragmentB;
import com.ixtatra.fruit.fragment.welcome.SplashFragmentC;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends FragmentActivity {
    private ViewPager pager;
    private SplashPagerAdapter adapter;
    private SplashFragmentA fragmentA;
    private SplashFragmentB fragmentB;
    private SplashFragmentC fragmentC;
    /**
     * Shared with SplashPagerAdapter, and filled before setAdapter, which is when the pager first
     * asks the adapter for its count.
     */
    private List<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏

        setContentView(R.layout.activity_splash);
        pager = (ViewPager) findViewById(R.id.splash_vp_wel);
        // The adapter is built while fragmentList is still null, which works because nothing asks
        // it for pages until setAdapter runs.
        adapter = new SplashPagerAdapter(getSupportFragmentManager());
        fragmentList = new ArrayList<>();
        fragmentA = new SplashFragmentA();
        fragmentB = new SplashFragmentB();
        fragmentC = new SplashFragmentC();

        fragmentList.add(fragmentA);
        fragmentList.add(fragmentB);
        fragmentList.add(fragmentC);

        pager.setAdapter(adapter);
    }

    /*
    ---------------欢迎页面适配器---------------
     */
    class SplashPagerAdapter extends FragmentPagerAdapter {
        public SplashPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position ranges from 0 to getCount() - 1, which is 0 to 2 here.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 when the list is null or empty, so an adapter queried before the list
            // exists reports no pages instead of failing, and with the three fragments added it
            // reports 3.
            return fragmentList != null && fragmentList.size() > 0 ? fragmentList.size() : 0;
        }
    }

}
