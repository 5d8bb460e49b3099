/*
 * Keeps a BottomNavigationView and a ViewPager in step in both directions, through two maps filled
 * by put. Tapping an item moves the pager, and a page change selects the matching item.
 */
package com.talravia.copy.helper;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明：Tab和ViewPage双向绑定
 **/
public class NavTabHelper {
    BottomNavigationView view;
    ViewPager viewPager;
    /**
     * mapMenuId maps a menu id to a page position and mapPosition does the reverse; put writes
     * both so they stay inverse.
     */
    Map<Integer, Integer> mapMenuId = new HashMap<>(5);
    Map<Integer, Integer> mapPosition = new HashMap<>(5);

    private NavTabHelper(BottomNavigationView view, ViewPager viewPager) {
        this.view = view;
        this.viewPager = viewPager;
        view.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Read before moving, so the distance to the target page can be measured.
                int current = viewPager.getCurrentItem();
                Integer pos = mapMenuId.get(menuItem.getItemId());
                // Hands every tap on to the caller's listener; the bar's selection is still decided
                // here.
                if (onNavigationItemSelectedListener != null) {
                    onNavigationItemSelectedListener.onNavigationItemSelected(menuItem);
                }
                if (pos != null) {
                    // Scrolls smoothly only to a neighbouring page: going from page 0 to 1
                    // animates, while going from 0 to 3 jumps.
                    viewPager.setCurrentItem(pos, Math.abs(current - pos) < 2);
                    return true;
                }
                // Returning false for an unmapped item leaves the bar's selection where it was.
                return false;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                Integer menuId = mapPosition.get(i);
                // Selecting the item runs the item listener above again, and the caller's listener
                // sees that selection too. The pager is already on that page, so it stays put.
                if (menuId != null) view.setSelectedItemId(menuId);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    public NavTabHelper put(int position, int menuId) {
        mapMenuId.put(menuId, position);
        mapPosition.put(position, menuId);
        return this;
    }
    /**
     * Clears earlier pairs, then maps page i to the i-th menu item; this suits pagers ordered like
     * the menu.
     */
    public void setBindDataFromMenuInfo(){
        mapPosition.clear();
        mapMenuId.clear();
        int size = view.getMenu().size();
        for (int i = 0; i < size; i++) {
            put(i, view.getMenu().getItem(i).getItemId());
        }
    }

    public NavTabHelper setOnNavigationItemSelectedListener(BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener) {
        this.onNavigationItemSelectedListener = onNavigationItemSelectedListener;
        return this;
    }

    public static NavTabHelper bind(BottomNavigationView view, ViewPager viewPager) {
        return new NavTabHelper(view, viewPager);
    }

    //----接口-----//

    interface IFindBindId {
        int getPositionByMenuId(int menuId);

        int getMenuIdByPosition(int position);
    }

    /**
     * Optional, and read on every tap, so it can be set after bind.
     */
    BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener;
}
