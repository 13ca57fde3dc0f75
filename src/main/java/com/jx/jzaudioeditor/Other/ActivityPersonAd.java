/*
 * Shows the personalised-ad setting as an on/off switch. Its state is stored in the "userdata"
 * shared preferences under "personalTypeValue", where "1" means on and "0" means off. onCreate
 * reads the stored value into personalTypeValue and copies it to m_personalTypeValue. The switch
 * listener then records the user's choice only in m_personalTypeValue and the label beside the
 * switch. onPause compares the two values and writes the choice back with apply only when they
 * differ, so the preference is saved when the screen is left or covered. getClickableSpan styles
 * the explanatory text in two ranges.
 */
package com.jx.jzaudioeditor.Other;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsSystem;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityPersonAd extends AppCompatActivity {

    private ImageView iv_personal_ad_close;
    private TextView personal_ad_content2, tv_select_text;
    private Switch switch_select;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * The value read from preferences when the screen opened. A missing key counts as "1", so the
     * setting starts on.
     */
    private String personalTypeValue;
    /**
     * The choice made on this screen, starting equal to personalTypeValue; onPause saves it when
     * the two differ.
     */
    private String m_personalTypeValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_ad);
        setStateBar();
        bindView();

        // 读取数据
        sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        personalTypeValue = sharedPreferences.getString("personalTypeValue", "1");
        m_personalTypeValue = personalTypeValue;
        // The switch is set before its listener is attached further down, so this initial
        // setChecked does not run the listener.
        if (personalTypeValue.equals("1")) {
            switch_select.setChecked(true);
            tv_select_text.setText("已开启");
            tv_select_text.setTextColor(Color.parseColor("#09BB07"));
        } else {
            switch_select.setChecked(false);
            tv_select_text.setText("已关闭");
            tv_select_text.setTextColor(Color.parseColor("#FA5151"));
        }

        iv_personal_ad_close.setOnClickListener(view -> {
            finish();
        });

        personal_ad_content2.setText(getClickableSpan(getResources().getString(R.string.personal_ad_content)));

        // Each toggle updates the label text and colour (green when on, red when off) and records
        // the new value in m_personalTypeValue. Nothing is written to preferences here; that waits
        // for onPause.
        switch_select.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {
                if (isChecked) {
                    updateData("1");
                    tv_select_text.setText("已开启");
                    tv_select_text.setTextColor(Color.parseColor("#09BB07"));
                    m_personalTypeValue = "1";
                } else {
                    updateData("0");
                    tv_select_text.setText("已关闭");
                    tv_select_text.setTextColor(Color.parseColor("#FA5151"));
                    m_personalTypeValue = "0";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Comparing against the value read at start skips the write when the user toggles back to
        // the original setting, for example "1" to "0" and back to "1".
        if (!personalTypeValue.equals(m_personalTypeValue)) {
            updateData(m_personalTypeValue);
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
                editor.putString("personalTypeValue", m_personalTypeValue);
                editor.apply();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly; onPause still runs as the screen closes, so a changed choice is still
        // saved.
        finish();
    }

    // 组装为JSON格式数据
    private String getData(String states) {
        try {
            JSONArray jsonArray = new JSONArray();

            JSONObject j1 = new JSONObject();
            j1.put("name", "personal_ads_type");
            j1.put("value", states);

            jsonArray.put(j1);

            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "[{\" name\" :\" personal_ads_type\" ,\" value\" :\" 0\" }]";
    }

    private void updateData(String states) {
    }

    private void bindView() {
        switch_select = (Switch) findViewById(R.id.switch_select);
        personal_ad_content2 = (TextView) findViewById(R.id.personal_ad_content2);
        iv_personal_ad_close = (ImageView) findViewById(R.id.iv_personal_ad_close);
        tv_select_text = (TextView) findViewById(R.id.tv_select_text);
    }

    // 设置顶部透明状态栏
    private void setStateBar() {
        UtilsSystem.setTranslucentStatus(this);
        View v = findViewById(R.id.v_personal_ad_view);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        v.setLayoutParams(layoutParams);
    }

    private SpannableString getClickableSpan(String mos) {
        SpannableString spanableInfo = new SpannableString(mos);

        // Indices 0 to 27 get 14 dip grey text, and indices 29 to 65 get 16 dip bold black text.
        // The string in R.string.personal_ad_content must be at least 66 characters long, or
        // setSpan throws IndexOutOfBoundsException.
        spanableInfo.setSpan(new AbsoluteSizeSpan(14, true), 0, 28, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //第二个参数boolean dip
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#FF666666")), 0, 28, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 29, 66, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new StyleSpan(Typeface.BOLD), 29, 66, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new AbsoluteSizeSpan(16, true), 29, 66, Spannable.SPAN_INCLUSIVE_INCLUSIVE); //第二个参数boolean dip

        return spanableInfo;
    }

}
