/*
 * Pager adapter backed by a fragment list and a title list of the same length, so index i in one
 * matches index i in the other.
 */
package com.talravia.uibase.viewpager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter<F extends Fragment> extends FragmentStatePagerAdapter
{
    List<F> mFragmentList = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();

    public BaseFragmentAdapter(@NonNull FragmentManager fm, int behavior)
    {
        super(fm, behavior);
    }

    public BaseFragmentAdapter(@NonNull FragmentManager fm)
    {
        // Defaults to resuming only the visible fragment.
        this(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment, String title)
    {
        mFragmentList.add(fragment);
        mTitle.add(title);
    }

    public F getFragment(int index)
    {
        return mFragmentList.get(index);
    }

    public void clearFragment()
    {
        // Both lists are cleared together to keep them aligned.
        mFragmentList.clear();
        mTitle.clear();
    }

    public void addFragment(F fragment)
    {
        // Empty title keeps the title list the same length as the fragment list.
        addFragment(fragment, "");
    }

    public String getTitle(int index)
    {
        return mTitle.get(index);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position)
    {
        // Reads the title list at the same index; an index at or past getCount throws
        // IndexOutOfBoundsException.
        return getTitle(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position)
    {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount()
    {
        return mFragmentList.size();
    }

}
