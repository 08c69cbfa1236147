/*
 * Serves a caller-supplied list of fragments to a ViewPager2. setFragments stores the list,
 * createFragment returns the entry at the requested position, and getItemCount reports the list
 * size, so the pager shows those fragments as pages in list order.
 */
package com.dalderio.baselibrary.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class Viewpager2FragmentStateAdapter extends FragmentStateAdapter {

    private List<Fragment> mFragmentList;

    /**
     * Must be called before the pager asks for items, because both overrides read this list and a
     * null list fails on first use.
     */
    public void setFragments(List<Fragment> fragmentList) {
        this.mFragmentList = fragmentList;
    }

    public Viewpager2FragmentStateAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public Viewpager2FragmentStateAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public Viewpager2FragmentStateAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }
}
