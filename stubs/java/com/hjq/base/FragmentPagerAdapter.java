/** Stand-in for com.hjq.base (not served by any registry here): a pager adapter over a list of fragments. */
package com.hjq.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Pages are the fragments added, in order, each with an optional title; all are kept and only
 * the current page is resumed.
 */
public class FragmentPagerAdapter<F extends Fragment> extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<F> mFragments = new ArrayList<>();
    private final List<CharSequence> mTitles = new ArrayList<>();
    /** Ids that name each added fragment, so a rebuilt adapter shows its own new pages. */
    private final List<Long> mIds = new ArrayList<>();
    private static final AtomicLong NEXT_ID = new AtomicLong();

    public FragmentPagerAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment, @Nullable CharSequence title) {
        mFragments.add(fragment);
        mIds.add(NEXT_ID.getAndIncrement());
        mTitles.add(title);
        notifyDataSetChanged();
    }

    /** Every page is kept once made, as the library's default (lazy) mode does; only the current one is resumed. */
    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        if (container instanceof ViewPager && ((ViewPager) container).getOffscreenPageLimit() < getCount()) {
            ((ViewPager) container).setOffscreenPageLimit(getCount());
        }
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mIds.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    /** Position of the first page of this class, or -1. */
    public int getFragmentIndex(Class<? extends Fragment> clazz) {
        for (int i = 0; i < mFragments.size(); i++) {
            if (clazz.isInstance(mFragments.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
