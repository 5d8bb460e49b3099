/*
 * Second step of the region picker. It lists the cities of the province passed in its arguments.
 * On a tap, it asks the host CityListActivity to push the county list for that province and city.
 * The province is read back in initData and kept in a field, so both the item click and onComplete
 * reuse it. When the title bar's confirm button reaches this fragment, it reports the province
 * with no city or county.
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

public class CityFragment extends MyBindingFragment<LayoutRefreshListBinding> implements OnCompleteListener {

    /**
     * Each row shows the division name with a right arrow. The arrow gets the hint tint only from
     * Lollipop on, because setImageTintList needs API 21.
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

    Division province;

    public static CityFragment newInstance(Division division){
        Bundle args = new Bundle();
        args.putSerializable("province",division);
        CityFragment fragment = new CityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        province =(Division)getArguments().getSerializable("province");
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        // Cities keep their resource order. An unknown province gives an empty list rather than an
        // error.
        adapter.setData(DivisionUtils.getCity(province));
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.addItemDecoration(new DividerDecoration(getContext())
                .setShowDividerVertical(DividerDecoration.DIVIDER_middle)
                .setDivider(R.drawable.divider_gray_1)
        );
    }

    @Override
    protected void setListener() {
        // Passes the stored province together with the tapped city. The cast requires
        // CityListActivity as the host.
        adapter.setOnItemClickListener((division, position, view, holder) ->
                ((CityListActivity)getActivity()).addFragment(CountyFragment.newInstance(province,division)));
    }

    @Override
    public void onComplete(OnResult<Division> onResult) {
        onResult.onResult(province,null,null);
    }
}
