/*
 * Binds each task row: its title, an orange salary line with a fixed suffix, content, and province
 * joined straight to the address with no separator. Each row also gets its own small tag list,
 * laid out with flexbox, that holds one "recruit N people" tag built from the maximum headcount.
 * All rows share one lazily created spacing decoration.
 */
package com.talravia.scyscz.ui.task;

import com.blankj.utilcode.util.SpanUtils;
import com.talravia.copy.databinding.ItemTagBlueBinding;
import com.talravia.scyscz.R;
import com.talravia.scyscz.beans.BaseTaskInfo;
import com.talravia.scyscz.databinding.ItemTaskBinding;
import com.talravia.uibase.recyclerview.BindingAdapter;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TaskTakeAdapter<D extends BaseTaskInfo> extends BindingAdapter<D, ItemTaskBinding> {

    @Override
    public void onBindView(ItemTaskBinding binding, int position, D info) {
        binding.tvTitle.setText(info.getTaskTitle());
        SpanUtils.with(binding.tvState)
                .append(info.getSalary())
                .setFontSize(18, true)
                .setForegroundColor(getColor(R.color.text_color_orange))
                .append("元/包干")
                .setFontSize(15, true)
                .setForegroundColor(getColor(R.color.text_color_orange))
                .create();
        binding.tvContent.setText(info.getTaskContext());
        binding.tvLocation.setText(info.getProvincename() + info.getTaskAddress());
        // A new tag adapter is made on every bind, so a recycled row never shows the previous
        // task's tags.
        BindingAdapter<String, ItemTagBlueBinding> taskRequireAdapter = new BindingAdapter<String, ItemTagBlueBinding>() {

            @Override
            public void onBindView(ItemTagBlueBinding binding, int position, String require) {
                binding.tvContent.setText(require);
            }
        };
        binding.rvTag.setAdapter(taskRequireAdapter);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        binding.rvTag.setLayoutManager(layoutManager);
        // Clears the row's decorations before adding the shared one, so a recycled row keeps one
        // decoration instead of gaining another on each bind.
        int i = binding.rvTag.getItemDecorationCount();
        for (int j = 0; j < i; j++) {
            binding.rvTag.removeItemDecorationAt(j);
        }
        binding.rvTag.addItemDecoration(getItemDecoration());
        List<String> ls = new ArrayList<>();
        ls.add(String.format("招募 %d 人", info.getMaxMan()));
        taskRequireAdapter.setData(ls);
    }


    /**
     * Created on first use and then shared by every row's tag list.
     */
    FlexboxItemDecoration itemDecoration;

    public FlexboxItemDecoration getItemDecoration() {
        if (itemDecoration == null) {
            itemDecoration = new FlexboxItemDecoration(getContext());
            itemDecoration.setDrawable(getDrawable(R.drawable.divider_transparent_8));
            // Spacing is added both between tags and between wrapped lines.
            itemDecoration.setOrientation(FlexboxItemDecoration.BOTH);
        }
        return itemDecoration;
    }
}
