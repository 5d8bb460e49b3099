/*
 * Binds the fragment_main_settlement layout: a LinearLayout root with RecyclerViews rvContent and
 * rvTab, an AppCompatTextView tvCalendar and a com.haibin.calendarview CalendarView. inflate
 * produces the view tree and hands it to bind. bind looks up the four children in order and throws
 * on the first one missing, so a returned binding has all fields set.
 */
package com.talravia.scyscz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talravia.scyscz.R;
import com.haibin.calendarview.CalendarView;

public final class FragmentMainSettlementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final AppCompatTextView tvCalendar;

  @NonNull
  public final CalendarView vCalendar;

  private FragmentMainSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvTab,
      @NonNull AppCompatTextView tvCalendar, @NonNull CalendarView vCalendar) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.rvTab = rvTab;
    this.tvCalendar = tvCalendar;
    this.vCalendar = vCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the return value is the root view itself. Attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSettlementBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      AppCompatTextView tvCalendar = rootView.findViewById(id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.v_calendar;
      // This is the library CalendarView, not android.widget.CalendarView. The generic
      // findViewById casts at assignment, so a different view class under v_calendar throws a
      // ClassCastException here.
      CalendarView vCalendar = rootView.findViewById(id);
      if (vCalendar == null) {
        break missingId;
      }

      return new FragmentMainSettlementBinding((LinearLayout) rootView, rvContent, rvTab,
          tvCalendar, vCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
