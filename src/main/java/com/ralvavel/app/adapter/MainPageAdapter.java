/*
 * Supplies the two top-level pages to a ViewPager2, with the home page at position 0 and the mine
 * page at position 1.
 */
package com.ralvavel.app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralvavel.app.page.BasePage;
import com.ralvavel.app.page.HomePage;
import com.ralvavel.app.page.MinePage;

import java.util.ArrayList;
import java.util.List;

public class MainPageAdapter extends FragmentStateAdapter {

    public List<BasePage> pages = new ArrayList<>();

    public MainPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        pages.add(new HomePage());
        pages.add(new MinePage());
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance built in the constructor rather than a new one, so each position
        // maps to the same fragment object every time.
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
