/*
 * Presents the fg_tutorial_three tutorial page as a fragment. onCreateView inflates the layout,
 * then setStateBar makes the status bar translucent and stretches the title-bar spacer to its
 * height. Last, the common title bar receives a fixed title, hides tv_common_kefu and gets a back
 * handler that finishes the activity. The stored context is used solely for the status bar
 * measurement.
 */
package com.jx.jzaudioeditor.Other.UsingTutorial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsSystem;

public class FragmentTutorialThree extends Fragment {

    /**
     * Set once in onCreateView and read by setStateBar and displayAd, which must therefore run
     * after it.
     */
    private View rootView;
    private LinearLayout llBack;
    private RelativeLayout ad_common_banner_container;
    private final Context context;

    public FragmentTutorialThree(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot stays false; the fragment framework attaches the returned view to
        // container.
        rootView = inflater.inflate(R.layout.fg_tutorial_three,container,false);
        // Called only after rootView has been inflated, because it looks up ll_common_title_view
        // inside it.
        setStateBar();
        TextView textView = rootView.findViewById(R.id.tv_common_title);
        textView.setVisibility(View.VISIBLE);
        textView.setText("手机上裁剪音频的操作方法");
        rootView.findViewById(R.id.tv_common_kefu).setVisibility(View.GONE);
        llBack = rootView.findViewById(R.id.ll_common_title_back);
        llBack.setOnClickListener(view -> {
            // Finishing the activity drops this page along with everything else it hosts.
            requireActivity().finish();
        });
        return rootView;
    }

    private void setStateBar() {
        UtilsSystem.setTranslucentStatus(this.getActivity());
        View view = rootView.findViewById(R.id.ll_common_title_view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The spacer's height becomes the status bar height, so later title content starts below
        // the translucent bar.
        layoutParams.height = UtilsSystem.getStatusHeight(context);
        view.setLayoutParams(layoutParams);
    }

    // Looks up the banner container and measures the screen; no ad is loaded here.
    private void displayAd() {
        ad_common_banner_container = rootView.findViewById(R.id.ad_common_banner_container);
        float density = getResources().getDisplayMetrics().density;
        UtilsSystem.getScreenWidth(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
