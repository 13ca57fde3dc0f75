/*
 * Shows the frequently-asked-questions screen. onCreate sets the title bar and wires a back button
 * and a customer-service button. It then calls requestData, which pairs the parallel question and
 * answer arrays into maps and hands them to a vertical RecyclerView through AdapterOneExpand. The
 * customer-service button builds a link with UtilKeFuParam and UtilKeFu, using the key held by the
 * BeanServerInfo singleton, and opens it with an ACTION_VIEW intent. setStateBar must run after
 * setContentView, because it looks up a view in the inflated layout.
 */
package com.jx.jzaudioeditor.Other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import java.util.HashMap;

/**
 *
 *      function : 常见问题
 *
 */
public class ActivityCommonQuestion extends AppCompatActivity {

    /**
     * Kept in step with answer by index: requestData pairs entry i of question with entry i of
     * answer, so both arrays must keep the same order and length.
     */
    private String[] question = {"第一个问题", "第二个问题", "第三个问题", "第四个问题", "第五个问题"};
    private String[] answer = {"答案1", "答案2", "答案3", "答案4", "答案5"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_question);
        setStateBar();
        TextView tvCommonTitle = (TextView) findViewById(R.id.tv_common_title);
        tvCommonTitle.setText(getResources().getText(R.string.common_question_title));
        LinearLayout llCommonTitleBack = (LinearLayout) findViewById(R.id.ll_common_title_back);
        llCommonTitleBack.setOnClickListener(view -> {
            finish();
        });
        TextView tvCommonKefu = (TextView) findViewById(R.id.tv_common_kefu);
        tvCommonKefu.setOnClickListener(view -> {
            // The link is built at click time, so it uses whatever key BeanServerInfo holds at
            // that moment. startActivity throws ActivityNotFoundException if no app on the device
            // can view the resulting URI.
            String keFuParam = UtilKeFuParam.getKeFuParam("示例应用", "android_question");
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
        // Makes the status bar translucent, then sets the placeholder view to the status bar
        // height, so the title row sits below the status bar instead of under it.
        UtilsSystem.setTranslucentStatus(this);
        View v = findViewById(R.id.ll_common_title_view);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        v.setLayoutParams(layoutParams);
    }

    private void requestData() {
        ArrayList<HashMap<String, String>> questionList = new ArrayList<>();
        // The bound 5 must not exceed the length of either array, or the lookup throws
        // ArrayIndexOutOfBoundsException. Each map holds one pair under the keys "question" and
        // "answer".
        for (int i = 0; i < 5; i++) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("answer", answer[i]);
            hashMap.put("question", question[i]);
            questionList.add(hashMap);
        }
        RecyclerView rvCommonQuestion = (RecyclerView) findViewById(R.id.lv_mine_common_question);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCommonQuestion.setLayoutManager(linearLayoutManager);
        AdapterOneExpand adapterOneExpand = new AdapterOneExpand(this, questionList);
        rvCommonQuestion.setAdapter(adapterOneExpand);
    }

}
