/*
 * Hosts login and register pages in a ViewPager driven by a sliding tab bar, with the status bar
 * colored orange. A "register" broadcast from within the app switches the tab back to the login
 * page at index 0; the receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.ralvavel.app.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.page.BasePage;
import com.ralvavel.app.page.LoginPage;
import com.ralvavel.app.page.RegisterPage;
import com.flyco.tablayout.SlidingScaleTabLayout;

import java.util.ArrayList;
import java.util.List;

public class LoginAct extends BaseAct {

    public ViewPager pager;
    public SlidingScaleTabLayout tabLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);

        AccountApi2.setStatusBar(this, getColor(R.color.orange), 0);

        tabLayout = findViewById(R.id.tabLayout);
        pager = findViewById(R.id.pager);

        pager.setAdapter(new LoginPagerAdapter(getSupportFragmentManager()));
        // With only two pages, a limit of 2 keeps both pages alive when switching tabs.
        pager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(pager);

        IntentFilter filter = new IntentFilter();
        filter.addAction("register");

        ContextCompat.registerReceiver(this, registerReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (registerReceiver != null) {
            unregisterReceiver(registerReceiver);
        }
    }

    public BroadcastReceiver registerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }

            if (intent.getAction().equals("register")) {
                tabLayout.setCurrentTab(0);
            }
        }
    };

    public class LoginPagerAdapter extends FragmentPagerAdapter {

        /**
         * List order fixes the tab positions, 0 login and 1 register, and getPageTitle relies on
         * that order.
         */
        public List<BasePage> pages = new ArrayList<BasePage>();

        public LoginPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);

            pages.add(new LoginPage());
            pages.add(new RegisterPage());
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        /**
         * Known pages return their own index, so ViewPager keeps them where they are instead of
         * recreating them.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return pages.indexOf(object);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {

            // Any position other than 0 gets the register title.
            if (position == 0) {
                return getString(R.string.login);
            }

            return getString(R.string.register);
        }
    }
}
