/*
 * First step of the picker: lists every province, sorted by name. On a tap, it asks the host
 * CityListActivity to push the city list for that province. It takes no arguments, so newInstance
 * only sets an empty Bundle. If the confirm button is pressed here, nothing has been chosen yet,
 * so it asks for confirmation before reporting three nulls.
 */
package com.talravia.copy.ui.citylist;

import android.os.Build;
import android.os.Bundle;

import com.talravia.copy.R;
import com.talravia.copy.databinding.ItemIconTextBinding;
import com.talravia.copy.databinding.LayoutRefreshListBinding;
import com.talravia.copy.helper.DialogHelper;
import com.talravia.copy.ui.MyBindingFragment;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.talravia.uibase.recyclerview.DividerDecoration;

public class ProvinceFragment extends MyBindingFragment<LayoutRefreshListBinding> implements OnCompleteListener{


    /**
     * Same row binding as the other two lists. The tint needs API 21, hence the Lollipop check.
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

    public static ProvinceFragment newInstance(){
        Bundle args = new Bundle();
        ProvinceFragment fragment = new ProvinceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);

        adapter.setData(DivisionUtils.getProvince());
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.addItemDecoration(new DividerDecoration(getContext())
                .setShowDividerVertical(DividerDecoration.DIVIDER_middle)
                .setDivider(R.drawable.divider_gray_1));
    }

    @Override
    protected void setListener() {
        // The cast requires the host to be CityListActivity. The pushed fragment goes on the back
        // stack through the one-argument addFragment.
        adapter.setOnItemClickListener((division, position, view, holder) -> ((CityListActivity)getActivity()).addFragment(CityFragment.newInstance(division)));
    }


    @Override
    public void onComplete(OnResult<Division> onResult) {
        // The result fires only when the dialog is confirmed. The host then returns RESULT_OK with
        // all three extras null.
        DialogHelper.showConfirmDialog(getContext(), "还未选择城市信息，是否返回？", () -> onResult.onResult(null,null,null));
    }
}
