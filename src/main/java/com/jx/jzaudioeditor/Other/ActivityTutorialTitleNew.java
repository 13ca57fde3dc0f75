/*
 * Builds a help screen with two vertical lists, one of how-to topics and one of common questions.
 * Each list is driven by a HelpAdapter that gets a title list and a map from title to help-page
 * address. onCreate fills both maps through initMapData before initData builds the adapters, so
 * the adapters receive populated maps. The arrays fix the display order of rows, while the
 * unordered maps only supply each title's link.
 */
package com.jx.jzaudioeditor.Other;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jx.jzaudioeditor.KeFu.UtilKeFu;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.adapter.HelpAdapter;
import com.jx.jzaudioeditor.databinding.ActivityTutorialTitleNewBinding;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：使用教程，常见问题
 */
public class ActivityTutorialTitleNew extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; it is null until then, so initData and the title-bar
     * setup must run after the inflate call.
     */
    private ActivityTutorialTitleNewBinding titleBinding;

    private Context context;

    // 存放问题和链接
    private final HashMap<String, String> QAMap = new HashMap<>();
    // 存放使用和链接
    private final HashMap<String, String> useTeachMap = new HashMap<>();

    // 存放问题和链接list
    private final String[] often_list = {"手机中的歌曲找不到如何解决",
            "后台任务转换停止或失败的解决方法",
            "找不到其他音乐平台下载的歌曲",
            "找不到转换后保存的音频"};
    // 存放使用和链接list
    private final String[] use_list = {"给音频添加淡入或淡出的方法教程",
            "如何在手机上转换音频格式",
            "手机上裁剪音频的操作方法",
            "将多首音频合并在一起的方法",
            "怎样在视频中提取背景音频",
            "手机上如何录制音频",
            "怎样把多首音频混合在一起"};

    /**
     * Keys must match the strings in often_list and use_list character for character; a title
     * without a matching key makes a HashMap lookup for that row return null. A repeated key would
     * silently replace the earlier link.
     */
    private void initMapData() {
        //常见问题
        QAMap.put("手机中的歌曲找不到如何解决", "https://www.helpdesk.example/support/3463.html?appFlag=1");
        QAMap.put("后台任务转换停止或失败的解决方法", "https://www.helpdesk.example/support/3466.html?appFlag=1");
        QAMap.put("找不到其他音乐平台下载的歌曲", "https://www.helpdesk.example/support/3458.html");
        QAMap.put("找不到转换后保存的音频", "https://www.helpdesk.example/support/3465.html?appFlag=1");
        //使用教程
        useTeachMap.put("给音频添加淡入或淡出的方法教程", "https://www.helpdesk.example/support/1620.html?appFlag=1");
        useTeachMap.put("如何在手机上转换音频格式", "https://www.helpdesk.example/support/1609.html?appFlag=1");
        useTeachMap.put("手机上裁剪音频的操作方法", "https://www.helpdesk.example/support/1611.html?appFlag=1");
        useTeachMap.put("将多首音频合并在一起的方法", "https://www.helpdesk.example/support/1612.html?appFlag=1");
        useTeachMap.put("怎样在视频中提取背景音频", "https://www.helpdesk.example/support/1613.html?appFlag=1");
        useTeachMap.put("手机上如何录制音频", "https://www.helpdesk.example/support/1610.html?appFlag=1");
        useTeachMap.put("怎样把多首音频混合在一起", "https://www.helpdesk.example/support/1614.html?appFlag=1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBinding = ActivityTutorialTitleNewBinding.inflate(getLayoutInflater());
        setContentView(titleBinding.getRoot());

        // 全面屏状态栏
        UtilsSystem.setTranslucentStatus(this);
        // Sets the custom title bar's top view to the status-bar height so the title content
        // starts below the translucent status bar.
        titleBinding.helpAcTitle.llCommonTitleView.getLayoutParams().height = UtilsSystem.getStatusHeight(this);

        titleBinding.helpAcTitle.tvCommonTitle.setText("帮助中心");

        context = this;

        // Must run before initData, because the adapters built there are handed these maps.
        initMapData();

        titleBinding.helpAcTitle.llCommonTitleBack.setOnClickListener(view -> finish());

        // The support button opens the support page with this screen's fixed tag string; unlike
        // ActivityWebView, this screen stays open.
        titleBinding.helpAcTitle.tvCommonKefu.setOnClickListener(view -> UtilKeFu.openInWebView(this, "android_Tutorial"));

        initData();

    }

    private void initData() {
        List<String> use_lists = Arrays.asList(use_list);
        HelpAdapter helpAdapter = new HelpAdapter(context, useTeachMap, use_lists);
        // canScrollVertically returns false, so this list never scrolls on its own; the same
        // override is applied to the questions list below.
        titleBinding.helpUseList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        titleBinding.helpUseList.setAdapter(helpAdapter);

        // Arrays.asList gives a fixed-size list in array order, and that order becomes the row
        // order shown.
        List<String> often_lists = Arrays.asList(often_list);
        HelpAdapter helpAdapter1 = new HelpAdapter(context, QAMap, often_lists);
        titleBinding.helpOftenList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        titleBinding.helpOftenList.setAdapter(helpAdapter1);

    }

}
