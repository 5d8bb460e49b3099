/*
 * Task-list adapter that reuses the parent's row binding and then rewrites the tip text according
 * to a mode.
 */
package com.talravia.scyscz.ui.task;

import com.talravia.scyscz.beans.TakeInfo;
import com.talravia.scyscz.databinding.ItemTaskBinding;
import com.talravia.uibase.action.ViewBindingAction;

public class MineTaskAdapter extends TaskTakeAdapter<TakeInfo> implements ViewBindingAction<ItemTaskBinding> {

    int mode;

    public MineTaskAdapter(int mode) {
        this.mode=mode;
    }

    @Override
    public void onBindView(ItemTaskBinding binding, int position, TakeInfo item) {
        super.onBindView(binding, position, item);
        // In mode 2 the tip reads status, a colon, then accepreason; in any other mode it shows
        // only the status text.
        binding.tvTip.setText(item.getStaterCN()+(this.mode==2?("："+ item.getAccepreason()):""));
    }
}
