/*
 * Hosts a three-level province, city and county picker and returns the choice as an activity
 * result. startForCallBack launches it through the caller's result callback and, on RESULT_OK,
 * unpacks the three Division extras. The province list is the root fragment, and each later list
 * is added on the back stack, so back returns one level. A county tap or the title bar's confirm
 * button ends in onResult, which packs the three values, possibly null, into the result intent and
 * finishes.
 */
package com.talravia.copy.ui.citylist;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.talravia.copy.R;
import com.talravia.copy.databinding.LayoutTitleContainerBinding;
import com.talravia.copy.ui.MyBindingActivity;
import com.talravia.uibase.action.ActivityResultCallBackAction;
import com.talravia.uibase.ui.OnActivityResultCallBack;

public class CityListActivity extends MyBindingActivity<LayoutTitleContainerBinding> implements OnResult<Division> {

    public static void startForCallBack(ActivityResultCallBackAction from,OnResult<Division> result){
        from.startActivityForResult(CityListActivity.class, new OnActivityResultCallBack() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                // A cancelled pick or a null callback delivers nothing. The extra keys must match
                // those written in onResult.
                if(resultCode == Activity.RESULT_OK && result != null){
                    result.onResult((Division)data.getSerializableExtra("province")
                            ,(Division)data.getSerializableExtra("city")
                            ,(Division)data.getSerializableExtra("county"));
                }
            }
        });
    }


    @Override
    protected void initData() {
        binding.titleBar.setTitleText("选择城市");
        binding.titleBar.setRightText("确定");

        // The root list is not put on the back stack, so back from it closes the activity instead
        // of emptying the container.
        addFragment(ProvinceFragment.newInstance(),false);
    }

    @Override
    protected void setListener() {
        binding.titleBar.tvTitleBarRight.setOnClickListener(v->{
            Fragment topShowFragment = FragmentUtils.getTopShow(getSupportFragmentManager());
            Log.d("TAG", "setListener: "+topShowFragment);
            // Only fragments that implement OnCompleteListener answer the confirm button. Each one
            // reports the levels chosen so far back to this activity.
            if (topShowFragment instanceof OnCompleteListener){
                ((OnCompleteListener)topShowFragment).onComplete(this);
            }
        });
    }

    public void addFragment(Fragment fragment){
        addFragment(fragment,true);
    }

    public void addFragment(Fragment fragment,boolean addToBack){
        FragmentUtils.add(getSupportFragmentManager(),fragment,R.id.container,false,addToBack);
    }


    @Override
    public void onResult(Division province, Division city, Division county) {
        setResult(Activity.RESULT_OK,new Intent()
        .putExtra("province",province).putExtra("city",city).putExtra("county",county));
        finish();
    }
}
