package com.jx.jzaudioeditor.Other.UsingTutorial;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsSystem;

public class FragmentTutorialOne extends Fragment {

    private LinearLayout llBack;
    private View rootView;
    private Context context;
    /**
     * 广告
     */
    private RelativeLayout ad_common_banner_container;

    public FragmentTutorialOne(Context context) {
        // Kept for reading the status bar height in setStateBar.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fg_tutorial_one, container, false);
        setStateBar();

        TextView tvTitle = rootView.findViewById(R.id.tv_common_title);
        tvTitle.setVisibility(View.VISIBLE);
        // Matches the first entry of the title list in ActivityTutorialTitle; that row opens this
        // page as position 0, which is also the default when the extra is missing.
        tvTitle.setText("给音频添加淡入或淡出的方法教程");

        View tvKefu = rootView.findViewById(R.id.tv_common_kefu);
        tvKefu.setVisibility(View.GONE);

        llBack = rootView.findViewById(R.id.ll_common_title_back);
        // Finishing the host activity returns to the title list, since ActivityTutorialContent
        // shows only this one fragment.
        llBack.setOnClickListener(view -> requireActivity().finish());

        return rootView;
    }

    // 设置顶部透明状态栏
    private void setStateBar() {
        UtilsSystem.setTranslucentStatus(getActivity());
        // Found through rootView because the inflated view is not yet part of the activity's
        // hierarchy when onCreateView runs.
        View v = rootView.findViewById(R.id.ll_common_title_view);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(context);
        v.setLayoutParams(layoutParams);
    }

    private void displayAd() {

        ad_common_banner_container = (RelativeLayout) rootView.findViewById(R.id.ad_common_banner_container);

        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        float density = metrics.density;
        UtilsSystem.getScreenWidth(context);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
