/*
 * Hosts two tabs, audio and recordings, in a TabLayout linked to a ViewPager, and each page is a
 * FragmentGain built from its title. onCreateView inflates the layout, sizes the status-bar spacer
 * and calls init, which creates the pages once and sets the adapter. displayRecordView and
 * displayAudioView switch pages and can refresh every page, and the pages are also refreshed each
 * time this fragment is shown again after being hidden.
 */
package com.jx.jzaudioeditor.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FragmentFile extends Fragment {
    private View rootView;
    private Context context;
    private final String[] titles = {"音频", "录音"};
    private TabLayout tableLayout;
    private ViewPager viewPager;
    private MyFragmentAdapter adapter;
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean isRecord=false;
    private float widthBanner =0,heightBanner=0;

    public FragmentFile() {
    }

    /**
     * When isRecord is true, init opens on the recordings tab.
     */
    public FragmentFile(Context context,boolean isRecord) {
        this.context=context;
        this.isRecord=isRecord;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setRetainInstance(true) keeps this instance across configuration changes, so the
        // fragments list and isRecord survive while the view is rebuilt.
        super.onCreate(savedInstanceState);
        //不重新初始化
        setRetainInstance(true);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context==null)context=inflater.getContext();
        rootView=inflater.inflate(R.layout.activity_file,container,false);
        tableLayout=rootView.findViewById(R.id.title_text);
        viewPager=rootView.findViewById(R.id.file_viewpager);
        setRootView();
        init();
        return rootView;
    }

    private void setRootView() {
        View viewById = rootView.findViewById(R.id.ll_file_view);
        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        // The spacer's height is set to the status bar height, so the content below starts under
        // the status bar.
        layoutParams.height= UtilsSystem.getStatusHeight(context);
        viewById.setLayoutParams(layoutParams);

    }


    //计算广告横幅尺寸
    private void displayAd() {
        float density = getResources().getDisplayMetrics().density;
        widthBanner=UtilsSystem.getScreenWidth(context)/density;
        heightBanner=widthBanner*0.15f;
    }


    private void init() {
        for (String title:titles) {
            // The size check stops a retained instance from adding duplicate pages when
            // onCreateView runs again, while tabs are still added to each newly inflated
            // TabLayout.
            if (fragments.size() < titles.length) fragments.add(FragmentGain.getFragment(title));
            tableLayout.addTab(tableLayout.newTab());
        }
        tableLayout.setupWithViewPager(viewPager, false);
        if (getActivity()!=null){
            adapter = new MyFragmentAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(adapter);

            //设置各标签的标题
            for (int i = 0; i < titles.length; i++) {
                // Titles are applied by index after the adapter is set; requireNonNull throws if
                // there are fewer tabs than titles.
                Objects.requireNonNull(tableLayout.getTabAt(i)).setText(titles[i]);
            }
            if (isRecord)displayRecordView(false);
        }

    }


    /**
     * Page index 1 is the recordings tab and 0 the audio tab, following the order of titles;
     * passing true also refreshes every page.
     */
    public void displayRecordView(boolean flag) {
        if (viewPager!=null)viewPager.setCurrentItem(1);
        if (flag)RefreshData();
    }


    public void displayAudioView(boolean refresh) {
        if (viewPager!=null)viewPager.setCurrentItem(0);
        if (refresh)RefreshData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes when a hide/show transaction makes this fragment visible again.
        if (!hidden){
            //刷新数据
            RefreshData();
        }
    }

    private void RefreshData() {

        // Casts each page to FragmentGain and calls its refreshData.
        for (Fragment fragment : fragments) {
            ((FragmentGain) fragment).refreshData();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void ADHandle() {
    }
}
