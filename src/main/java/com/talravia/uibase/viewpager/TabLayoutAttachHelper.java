/*
 * Keeps a TabLayout and a ViewPager2 in sync, with tab text supplied by a TabPageTitle callback.
 * The constructor ties attach and detach to the owner's lifecycle; attach registers a page
 * callback, a tab listener and a TabLayoutMediator, and detach removes those same instances. The
 * isAttached flag makes both calls safe to repeat.
 */
package com.talravia.uibase.viewpager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class TabLayoutAttachHelper
{
    TabLayout tabLayout;
    ViewPager2 viewPager;
    TabPageTitle tabPageTitle;
    LifecycleOwner lifecycleOwner;
    boolean isAttached;

    public TabLayoutAttachHelper(TabPageTitle tabPageTitle, ViewPager2 viewPager, TabLayout tabLayout, LifecycleOwner owner)
    {
        this.tabPageTitle = tabPageTitle;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.lifecycleOwner = owner;
        // LifecycleRegistry replays missed events on addObserver, so an owner already created
        // still triggers attach here.
        this.lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver()
        {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event)
            {
                if (event == Lifecycle.Event.ON_CREATE) {
                    attach();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    detach();
                    // The observer removes itself after detaching so the destroyed owner no longer
                    // holds it.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    public void attach()
    {
        // Guards against double registration when attach is called by hand and again on ON_CREATE.
        if (isAttached)
            return;
        isAttached = true;
        //添加ViewPager页面切换监听
        onPageChangeCallback = new ViewPager2.OnPageChangeCallback()
        {
            @Override
            public void onPageSelected(int position)
            {
                // Page to tab direction: selecting a page selects the tab at the same index.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        };
        viewPager.registerOnPageChangeCallback(onPageChangeCallback);

        //添加tabLayout切换监听器
        tabLayout.addOnTabSelectedListener(onTabSelectedListener = new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Tab to page direction: the tab's index becomes the current page.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
        //初始化
        TabLayoutMediator.TabConfigurationStrategy strategy = new TabLayoutMediator.TabConfigurationStrategy()
        {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position)
            {
                // Tab text comes from the callback for each position.
                tab.setText(tabPageTitle.getPageTitle(position));
            }
        };
        // TabLayoutMediator.attach throws if the ViewPager2 has no adapter yet, so the adapter
        // must be set by ON_CREATE or before a manual attach.
        mediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
        mediator.attach();
    }

    /**
     * Kept as fields so detach can unregister exactly the instances attach created.
     */
    ViewPager2.OnPageChangeCallback onPageChangeCallback;
    TabLayout.OnTabSelectedListener onTabSelectedListener;
    TabLayoutMediator mediator;

    public void detach()
    {
        if (!isAttached)
            return;
        // Cleared first so a repeated detach returns early.
        isAttached = false;
        //解除绑定监听器
        viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
        tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
        mediator.detach();
    }

    public interface TabPageTitle
    {
        /**
         * Position is the page index, matching the mediator's tab index.
         */
        CharSequence getPageTitle(int position);
    }
}
