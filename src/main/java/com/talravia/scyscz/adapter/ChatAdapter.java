/*
 * Binds chat messages into a RecyclerView under a single view type. Each row shows a time header,
 * then an icon row and a text bubble, each inflated into a nested ViewStub. Inflated stub bindings
 * are cached under a key built from the row binding's hash code. A recycled row therefore reuses
 * the views it inflated the first time instead of inflating its stub again. The cache is emptied
 * when the adapter detaches from its RecyclerView.
 */
package com.talravia.scyscz.adapter;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.talravia.copy.helper.TimeHelper;
import com.talravia.scyscz.R;
import com.talravia.scyscz.beans.MsgInfo;
import com.talravia.scyscz.databinding.ItemMsgBaseIconLeftBinding;
import com.talravia.scyscz.databinding.ItemMsgBaseTimeBinding;
import com.talravia.scyscz.databinding.ItemMsgTextBinding;
import com.talravia.uibase.recyclerview.MulTypeAdapter;

import java.util.HashMap;
import java.util.Map;

public class ChatAdapter extends MulTypeAdapter<MsgInfo> {

    /**
     * Keys look like "<binding hash> icon" or "<binding hash> body". Values are the bindings
     * inflated from that row's stubs.
     */
    Map<String, ViewBinding> cacheMap = new HashMap<>();

    public ChatAdapter() {
        registerViewType(0, new IRegisterViewType<MsgInfo, ItemMsgBaseTimeBinding>() {
            @Override
            public void onBindView(int position, MsgInfo item, ItemMsgBaseTimeBinding binding) {
                long curTime = TimeUtils.string2Millis(item.getInsertDate());
                // Hide the time when the previous message is less than five minutes older
                boolean isNoShowTime = position != 0
                        && curTime - TimeUtils.string2Millis(getData(position - 1).getInsertDate()) < 300 * 1000;
                binding.tvTime.setText(TimeHelper.getIntervalTimeStr(curTime));
                binding.tvTime.setVisibility(isNoShowTime ? View.GONE : View.VISIBLE);

                // A ViewStub can be inflated only once. The cache is therefore keyed by the row
                // binding's identity, not by the position.
                String keyPrefix = String.format("%d", binding.hashCode());

                ItemMsgBaseIconLeftBinding iconLeftBinding = get(getKey(keyPrefix, "icon"), binding.vStub, ItemMsgBaseIconLeftBinding.class, R.layout.item_msg_base_icon_left);
                Glide.with(getContext())
                        .load(R.mipmap.ic_launcher)
                        .into(iconLeftBinding.ivIcon);

                ItemMsgTextBinding msgTextBinding = get(getKey(keyPrefix, "body"), iconLeftBinding.vStub, ItemMsgTextBinding.class, R.layout.item_msg_text);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)msgTextBinding.tvContent.getLayoutParams();
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                // The bubble wraps its text but grows to at most eight tenths of the screen width.
                // Division happens first, so a 1080 px screen gives 108 * 8 = 864 px.
                layoutParams.matchConstraintMaxWidth = (ScreenUtils.getScreenWidth()) / 10 * 8;
                msgTextBinding.tvContent.setBackgroundResource(R.drawable.bg_msg_left);
                msgTextBinding.tvContent.setText(item.getTitle());
            }
        });
    }

    @Override
    public int getViewType(int curPosition, MsgInfo curEntity) {
        // Every item uses type 0, the only type registered in the constructor.
        return 0;
    }

    /**
     * Looks up the binding for key first. Only on a miss does it set the stub's layout, inflate
     * it, bind the view with clazz, and store the result under key.
     */
    public synchronized <B extends ViewBinding> B get(String key, ViewStub vStub, Class<B> clazz, int layoutId){
        ViewBinding binding = cacheMap.get(key);
        if (null == binding) {
            try {
                vStub.setLayoutResource(layoutId);
                binding = bind(clazz, vStub.inflate());
                cacheMap.put(key, binding);
            }catch (Exception e){

            }
        }
        return (B) binding;
    }

    private String getKey(String keyPrefix, String keySuffix){
        return String.format("%s %s", keyPrefix, keySuffix);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cached bindings belong to rows of the detached RecyclerView, so they are dropped with
        // it.
        cacheMap.clear();
    }
}
