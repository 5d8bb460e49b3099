/*
 * Pager adapter with parallel fragment and title lists; it does not override getPageTitle, so
 * titles are reachable only through getTitle.
 */
package com.talravia.uibase.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:fragment
 */
public class BaseFragmentAdapter2<F extends Fragment> extends FragmentStatePagerAdapter
{
    List<F> mFragmentList = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();

    ViewPager.OnPageChangeListener onPageChangeCallback;

    public BaseFragmentAdapter2(@NonNull FragmentManager fm)
    {
        // The single-argument FragmentStatePagerAdapter constructor uses the library's legacy
        // behavior rather than resuming only the current fragment.
        super(fm);
    }

    public BaseFragmentAdapter2(FragmentManager fm, int behavior)
    {
        super(fm, behavior);
    }

    public void addFragment(F fragment, String title)
    {
        mFragmentList.add(fragment);
        // Fragment and title go in together, keeping index i of one list matching index i of the
        // other.
        mTitle.add(title);
    }

    public F getFragment(int index)
    {
        return mFragmentList.get(index);
    }

    public void clearFragment()
    {
        mFragmentList.clear();
        mTitle.clear();
    }

    public void addFragment(F fragment)
    {
        addFragment(fragment, "");
    }

    public String getTitle(int index)
    {
        return mTitle.get(index);
    }

    @Override
    public Fragment getItem(int position)
    {
        // Index must be below getCount or List.get throws.
        return getFragment(position);
    }

    @Override
    public int getCount()
    {
        return mFragmentList.size();
    }
}
