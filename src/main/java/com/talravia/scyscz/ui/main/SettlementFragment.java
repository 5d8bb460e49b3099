/*
 * Builds the work-settlement home tab: a row of function tabs, a calendar whose month header
 * follows scrolling and a dialog pick, and a list of sign-in cards. initData attaches both
 * adapters and fills the card list. setListener then fills the tabs, wires the calendar listener
 * and the header click. The header text is kept in sync by one MyDateChangeListener instance
 * registered for both year and month changes, plus one direct call so it is filled before any
 * change fires.
 */
package com.talravia.scyscz.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.talravia.copy.databinding.ItemIconTextTabBinding;
import com.talravia.copy.dialog.DateTimePickerDialog;
import com.talravia.copy.helper.CalendarHelper;
import com.talravia.copy.ui.MyBindingFragment;
import com.talravia.scyscz.R;
import com.talravia.scyscz.beans.FuncInfo;
import com.talravia.scyscz.databinding.FragmentMainSettlementBinding;
import com.talravia.scyscz.databinding.ItemCardSignInBinding;
import com.talravia.scyscz.ui.settlement.WorkDetailActivity;
import com.talravia.scyscz.ui.settlement.WorkSettlementActivity;
import com.talravia.scyscz.ui.settlement.WorkSignInActivity;
import com.talravia.scyscz.ui.settlement.WorkStatisticsActivity;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.talravia.uibase.recyclerview.DividerDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;

public class SettlementFragment extends MyBindingFragment<FragmentMainSettlementBinding> {

    /**
     * Builds the fragment with an empty arguments Bundle; no values are passed in.
     */
    public static SettlementFragment newInstance() {
        Bundle bundle = new Bundle();
        SettlementFragment fragment = new SettlementFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the status bar fits system windows with dark icons whenever
        // this tab returns to the front.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    /**
     * Tab adapter: each FuncInfo supplies its own label, icon and click listener, so a tab's
     * action is fixed when the FuncInfo is built, not here.
     */
    BindingAdapter<FuncInfo, ItemIconTextTabBinding> adapterTab = new BindingAdapter<FuncInfo, ItemIconTextTabBinding>() {
        @Override
        public void onBindView(@NonNull ItemIconTextTabBinding holder, int position, FuncInfo item) {
            holder.tvContent.setText(item.getName());
            // Glide is bound to the icon view, so the load is tied to that view's lifecycle.
            Glide.with(holder.ivIcon).load(item.getIcon()).into(holder.ivIcon);
            holder.llParent.setOnClickListener(item.getClickListener());
        }
    };
    BindingAdapter<String, ItemCardSignInBinding> adapter = new BindingAdapter<String, ItemCardSignInBinding>() {
        @Override
        public void onBindView(@NonNull ItemCardSignInBinding holder, int position, String item) {
            holder.tvContent1.setText("sssssssssss");
            holder.tvContent2.setText("sssssssss4444ss");
            holder.tvTime1.setText("20:54");
            holder.tvContent1.setChecked(true);
            holder.tvTime2.setText("15:26");
        }
    };

    @Override
    protected void initData() {
        binding.rvTab.setAdapter(adapterTab);
        binding.rvContent.setAdapter(adapter);
        // Only the gaps between cards get the transparent divider; none is added before the first
        // card or after the last.
        binding.rvContent.addItemDecoration(new DividerDecoration(getContext()).setDivider(R.drawable.divider_transparent_12).setShowDivider(DividerDecoration.DIVIDER_middle));
        adapter.addDatas(new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
    }

    @Override
    protected void setListener() {
        // Four tabs, in display order; each click listener starts its own activity through the
        // base class's startActivity(Class).
        adapterTab.addData(new ArrayList<FuncInfo>() {{
            add(new FuncInfo("记工签到", R.drawable.ic_img_placeholder_24, v -> startActivity(WorkSignInActivity.class)));
            add(new FuncInfo("记工明细", R.drawable.ic_img_placeholder_24, v -> startActivity(WorkDetailActivity.class)));
            add(new FuncInfo("记工统计", R.drawable.ic_img_placeholder_24, v -> startActivity(WorkStatisticsActivity.class)));
            add(new FuncInfo("记工结算", R.drawable.ic_img_placeholder_24, v -> startActivity(WorkSettlementActivity.class)));
        }});
        // Only onMonthChange is written here; year changes reach it through
        // MyDateChangeListener.onYearChange.
        MyDateChangeListener listener = new MyDateChangeListener(binding.vCalendar) {
            @Override
            public void onMonthChange(int year, int month) {
                // Month is shown as received, for example year 2021 and month 3 gives "2021年3月".
                binding.tvCalendar.setText(String.format("%d年%d月", year, month));
            }
        };
        binding.vCalendar.setOnYearChangeListener(listener);
        binding.vCalendar.setOnMonthChangeListener(listener);
        // Fires the callback once by hand with the current selection, because the calendar
        // listeners only run on later changes.
        listener.onMonthChange(binding.vCalendar.getSelectedCalendar().getYear(), binding.vCalendar.getSelectedCalendar().getMonth());
        binding.tvCalendar.setOnClickListener(v ->
                new DateTimePickerDialog(getContext(), 3).setStartTime(CalendarHelper.getInstance(2021, 0, 1)).setListener(c -> {
                    // Calendar.MONTH counts from 0, so it is raised by one before scrolling; a
                    // pick in January (0) scrolls to month 1, and the scroll then triggers the
                    // month listener that updates the header.
                    binding.vCalendar.scrollToCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), true);
                }).show());
    }

    /**
     * Routes both year and month changes to one onMonthChange, so subclasses handle a single
     * callback.
     */
    abstract class MyDateChangeListener implements CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener {
        /**
         * Source of the currently selected month when only the year changes.
         */
        CalendarView calendarView;

        public MyDateChangeListener(CalendarView calendarView) {
            this.calendarView = calendarView;
        }

        @Override
        public void onYearChange(int year) {
            // A year change carries no month, so the month of the current selection is paired with
            // the new year.
            onMonthChange(year, calendarView.getSelectedCalendar().getMonth());
        }
    }
}
