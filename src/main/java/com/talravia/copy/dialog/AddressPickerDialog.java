/*
 * A bottom-sheet dialog for choosing a province, city and area from a three-level tree built from
 * a bundled JSON resource. The constructor finds the views, then installs a default IInitView that
 * labels the title bar and wires its buttons, then loads the tree into the picker. Every picker
 * change is stored in selected. On confirm, the names are read by walking up from selected through
 * getParent, and they are passed to the three-string listener.
 */
package com.talravia.copy.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ResourceUtils;
import com.talravia.copy.R;
import com.talravia.copy.widget.TitleBarView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import top.defaults.view.Division;
import top.defaults.view.DivisionPickerView;

public class AddressPickerDialog extends BottomSheetDialog {
    private TitleBarView titleBar;
    private DivisionPickerView vPicker;

    public interface OnSelectedListener {
        void onSelected(String province, String city, String area);
    }

    /**
     * This may be null, in which case confirming only dismisses the dialog.
     */
    OnSelectedListener listener;

    public AddressPickerDialog(@NonNull Context context) {
        super(context, 0);
        setContentView(R.layout.dialog_address_picker);
        initView();
        // Until the picker reports a change, selected stays null. Confirming while it is null
        // makes every lookup fail to "", so the listener is not called.
        vPicker.setOnSelectedDateChangedListener(division -> selected = division);
        setCancelable(false);
        // This must run after initView, because setInitView dereferences titleBar and vPicker at
        // once.
        setDefault();
        // The default onSetPicker leaves the picker untouched, so the divisions are only loaded
        // here.
        vPicker.setDivisions(getProvinceList());
    }

    Division selected;

    IInitView<DivisionPickerView> iInitView;

    // Returns an empty string when any part of the lookup chain is missing
    private String getName(Runnable<String> runnable) {
        try {
            return runnable.run();
        } catch (Exception ignore) {
        }
        return "";
    }

    private void setDefault() {
        setInitView(new IInitView<DivisionPickerView>() {

            @Override
            public void onSetPicker(DivisionPickerView vPicker) {
            }

            @Override
            public void onSetTitle(TitleBarView titleBar) {
                titleBar.setLeftText("取消");
                titleBar.setTitleText("选择位置");
                titleBar.setRightText("确定");
                // The left button closes the dialog without calling the listener.
                titleBar.tvTitleBarLeft.setOnClickListener(v -> dismiss());
                titleBar.tvTitleBarRight.setOnClickListener(v -> {
                    // The dialog is dismissed before the names are checked, so it closes even when
                    // nothing is reported.
                    dismiss();
                    if (listener != null) {
                        // Say selected is a city whose parent is a province. The province lookup
                        // calls getParent on the province's null parent and becomes "". The city
                        // gets the province name and the area gets the city name, so the shift
                        // below reports (province, city, "").
                        String province = getName(() -> selected.getParent().getParent().getName());
                        String city = getName(() -> selected.getParent().getName());
                        String area = getName(() -> selected.getName());
                        if (TextUtils.isEmpty(province) &&
                                TextUtils.isEmpty(city) &&
                                TextUtils.isEmpty(area)) {
                            return;
                        }
                        // With only two levels selected, shift the names up one level
                        if (TextUtils.isEmpty(province)) {
                            listener.onSelected(city, area, "");
                        } else {
                            listener.onSelected(province, city, area);
                        }
                    }
                });
            }
        });
    }

    /**
     * The resource must be an array of objects, each with "name" and a "city" array, and each city
     * needs "name" and an "area" array of strings. Any parse or read exception is logged, the
     * partly built tree is dropped, and an empty immutable list is returned.
     */
    public List<Division> getProvinceList() {
        try {
            String data = ResourceUtils.readRaw2String(R.raw.province);
            JSONArray provinceJsonArray = new JSONArray(data);
            // Names are ordered with Chinese-locale collation rather than by raw char values.
            Collator collator = Collator.getInstance(Locale.CHINA);
            Comparator<Division> comparator = new Comparator<Division>() {
                @Override
                public int compare(Division o1, Division o2) {
                    return collator.compare(o1.getName(), o2.getName());
                }
            };
            List<Division> provinceList = new ArrayList<>();
            for (int i = 0, length = provinceJsonArray.length(); i < length; i++) {
                JSONObject provinceJsonObject = provinceJsonArray.getJSONObject(i);
                List<Division> cityList = new ArrayList<>();
                // The province is created before its cities so that each city can link to it. Its
                // child list is filled afterwards through the shared cityList reference.
                MyDivision province = new MyDivision(provinceJsonObject.getString("name"), cityList, null);
                provinceList.add(province);
                JSONArray cityJsonArray = provinceJsonObject.getJSONArray("city");
                for (int j = 0, jLength = cityJsonArray.length(); j < jLength; j++) {
                    JSONObject cityJsonObject = cityJsonArray.getJSONObject(j);
                    List<Division> areaList = new ArrayList<>();
                    MyDivision city = new MyDivision(cityJsonObject.getString("name"), areaList, province);
                    cityList.add(city);
                    JSONArray areaJsonArray = cityJsonObject.getJSONArray("area");
                    for (int k = 0, kLength = areaJsonArray.length(); k < kLength; k++) {
                        // Areas are leaves, so their children list stays null.
                        areaList.add(new MyDivision(areaJsonArray.getString(k), city));
                    }
                    // Each list is sorted in place after it is filled; sorting changes only the
                    // order, not any parent links.
                    Collections.sort(areaList, comparator);
                }
                Collections.sort(cityList, comparator);
            }
            Collections.sort(provinceList, comparator);
            return provinceList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }


    /**
     * Both callbacks run immediately on the current views. A replacement therefore overrides the
     * default title text and button listeners, including the confirm handling. The stored field is
     * not read anywhere else.
     */
    public AddressPickerDialog setInitView(IInitView<DivisionPickerView> iInitView) {
        this.iInitView = iInitView;
        iInitView.onSetPicker(vPicker);
        iInitView.onSetTitle(titleBar);
        return this;
    }

    /**
     * This hands the view to the caller for one-off changes and returns this for chaining.
     */
    public AddressPickerDialog setTitleBar(IValue<TitleBarView> init) {
        init.onValue(titleBar);
        return this;
    }

    public AddressPickerDialog setPicker(IValue<DivisionPickerView> init) {
        init.onValue(vPicker);
        return this;
    }

    public AddressPickerDialog setListener(OnSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        vPicker = findViewById(R.id.v_picker);
    }

    private interface Runnable<R> {
        R run();
    }

    /**
     * A mutable tree node. Provinces have no parent, cities point to their province, and areas
     * point to their city and have no children.
     */
    class MyDivision implements Division {
        String name;
        List<Division> children;
        Division parent;

        public MyDivision() {

        }

        public MyDivision(String name) {
            this.name = name;
        }

        public MyDivision(String name, Division parent) {
            this.name = name;
            this.parent = parent;
        }

        public MyDivision(String name, List<Division> children, Division parent) {
            this.name = name;
            this.children = children;
            this.parent = parent;
        }

        public MyDivision setName(String name) {
            this.name = name;
            return this;
        }

        public MyDivision setChildren(List<Division> children) {
            this.children = children;
            return this;
        }

        public MyDivision setParent(Division parent) {
            this.parent = parent;
            return this;
        }

        @NonNull
        @Override
        public String getName() {
            // This delegates to getText, so a null name comes back as "" rather than null.
            return getText();
        }

        @Override
        public List<Division> getChildren() {
            return children;
        }

        @Nullable
        @Override
        public Division getParent() {
            return parent;
        }

        @NonNull
        @Override
        public String getText() {
            return name == null ? "" : name;
        }
    }

}
