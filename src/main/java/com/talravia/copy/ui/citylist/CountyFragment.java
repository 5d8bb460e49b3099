/*
 * Last step of the picker: lists the counties of the province and city from its arguments. Both
 * values are read back in initData and kept in fields. A tap on a county hands all three levels
 * straight to the host activity's OnResult, which ends the pick. The confirm button instead
 * reports province and city with a null county.
 */
package com.talravia.copy.ui.citylist;

import android.os.Build;
import android.os.Bundle;

import com.talravia.copy.R;
import com.talravia.copy.databinding.ItemIconTextBinding;
import com.talravia.copy.databinding.LayoutRefreshListBinding;
import com.talravia.copy.ui.MyBindingFragment;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.talravia.uibase.recyclerview.DividerDecoration;

public class CountyFragment extends MyBindingFragment<LayoutRefreshListBinding> implements OnCompleteListener {

    /**
     * The row layout matches the province and city lists. The tint is applied only from Lollipop
     * on, where setImageTintList exists.
     */
    BindingAdapter<Division, ItemIconTextBinding> adapter = new BindingAdapter<Division, ItemIconTextBinding>() {
        @Override
        public void onBindView(ItemIconTextBinding binding, int position, Division data) {
            binding.tvContent.setText(data.getName());
            binding.ivRight.setImageDrawable(getDrawable(R.drawable.ic_arrow_right));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.ivRight.setImageTintList(getColorStateListByColorId(R.color.text_color_hint));
            }
        }
    };

    Division province, city;

    public static CountyFragment newInstance(Division province, Division city) {
        Bundle args = new Bundle();
        args.putSerializable("province", province);
        args.putSerializable("city", city);
        CountyFragment fragment = new CountyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        province = (Division) getArguments().getSerializable("province");
        city = (Division) getArguments().getSerializable("city");

        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);

        // An unknown province or city gives an empty list, not an error, because getCounty returns
        // an empty list when nothing matches.
        adapter.setData(DivisionUtils.getCounty(province, city));
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.addItemDecoration(new DividerDecoration(getContext())
                .setShowDividerVertical(DividerDecoration.DIVIDER_middle)
                .setDivider(R.drawable.divider_gray_1)
        );
    }

    @Override
    protected void setListener() {
        // The raw OnResult cast means the host activity must implement OnResult. CityListActivity
        // does, and its onResult finishes the activity.
        adapter.setOnItemClickListener((division, position, view, holder) ->
                ((OnResult)getActivity()).onResult(province, city, division));
    }

    @Override
    public void onComplete(OnResult<Division> onResult) {
        onResult.onResult(province, city, null);
    }
}
