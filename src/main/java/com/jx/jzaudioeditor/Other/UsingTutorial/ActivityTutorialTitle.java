/*
 * Shows the list of tutorial titles and opens the matching tutorial page when a row is tapped.
 * onCreate sizes the status-bar placeholder and wires a back button and a customer-service button.
 * requestData then fills the RecyclerView from the title array through AdapterTutorialTitle. A tap
 * passes on the row's index in title, and ActivityTutorialContent maps that index to a fragment,
 * so reordering or adding titles needs a matching change there.
 */
package com.jx.jzaudioeditor.Other.UsingTutorial;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.KeFu.UtilKeFu;
import com.jx.jzaudioeditor.KeFu.UtilKeFuParam;
import com.jx.jzaudioeditor.Login.BeanServerInfo;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *
 *       function : 使用教程
 *
 */
public class ActivityTutorialTitle extends AppCompatActivity {

    /**
     * Seven titles, one per tutorial page. Index i here opens case i in ActivityTutorialContent,
     * and each fragment sets the same text as its own page title.
     */
    private String[] title = {"给音频添加淡入或淡出的方法教程", "如何在手机上转换音频格式", "手机上裁剪音频的操作方法", "将多首音频合并在一起的方法", "怎样在视频中提取背景音频", "手机上如何录制音频", "怎样把多首音频混合在一起"};
    private RecyclerView rvTutorial;

    /**
     * 广告
     */
    private RelativeLayout ad_tutorial_banner_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_title);
        setStateBar();
        // Looked up before requestData runs, because requestData sets the layout manager and
        // adapter on this view.
        rvTutorial = findViewById(R.id.rv_tutorial_title);

        // 返回键
        LinearLayout llBack = (LinearLayout) findViewById(R.id.ll_tutorial_title_back);
        llBack.setOnClickListener(view -> {
            finish();
        });
        TextView tvTutorialKefu = findViewById(R.id.tv_tutorial_kefu);
        tvTutorialKefu.setOnClickListener(view -> {
            // Follows the same link flow as the question screen, with "android_Tutorial" as the
            // source tag. The link is built at click time with the current BeanServerInfo key.
            String keFuParam = UtilKeFuParam.getKeFuParam("示例应用", "android_Tutorial");
            String keFuLink = new UtilKeFu().getKeFuLink("https://app.vendor.example", "/Index/UserLogin/CustomJump", keFuParam, BeanServerInfo.getInstance().getKey());
            Uri uri = Uri.parse(keFuLink);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        // 请求数据
        requestData();
    }

    // 设置顶部透明状态栏
    private void setStateBar() {
        UtilsSystem.setTranslucentStatus(this);
        View v = findViewById(R.id.ll_tutorial_title_view);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        v.setLayoutParams(layoutParams);
    }

    private void displayAd() {

        ad_tutorial_banner_container = (RelativeLayout) findViewById(R.id.ad_tutorial_banner_container);

        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        float density = metrics.density;
        UtilsSystem.getScreenWidth(this);
    }

    /**
     * @description: 请求数据
     */
    private void requestData() {

        // Copies the array into a resizable ArrayList, so the list the adapter holds is separate
        // from the title array.
        List<String> titleList = new ArrayList<>(Arrays.asList(title));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityTutorialTitle.this, RecyclerView.VERTICAL, false);
        rvTutorial.setLayoutManager(linearLayoutManager);
        AdapterTutorialTitle adapterTutorialTitle = new AdapterTutorialTitle(this, titleList);
        rvTutorial.setAdapter(adapterTutorialTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
