/*
 * Screen that lets the user turn personalised ads on or off. onCreate reads the stored choice from
 * the "userdata" preferences ("1" means on, anything else off), shows it on the switch and its
 * label, and then attaches the listeners. Each toggle sends the new value to the ad SDK at once
 * through updateData and getData. The toggle only keeps the value in the personalTypeValue field,
 * and closeHandle writes it to preferences when the user leaves through the close icon or Back.
 */
package com.jx.jzaudioeditor.Other;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsSystem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <b>@className：</b>ActivityPersionAd<br>
 * <b>@packageName：</b>com.jx.jzaudioeditor.Other<br>
 * <b>@description：</b>广告权限界面<br>
 */
public class ActivityPersionAd extends AppCompatActivity {
    private Switch switch_select;
    private ImageView iv_personal_ad_close;
    private TextView personal_ad_content2,tv_select_text;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Current choice, "1" or "0". It can differ from the stored preference until closeHandle saves
     * it.
     */
    private String personalTypeValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_ad);
        setStateBar();
        bindView();
        sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // A missing key defaults to "1", so personalised ads count as on until the user turns them
        // off.
        personalTypeValue = sharedPreferences.getString("personalTypeValue", "1");
        if (personalTypeValue.equals("1")) {
            switch_select.setChecked(true);
            tv_select_text.setText("已开启");
            tv_select_text.setTextColor(Color.parseColor("#09BB07"));
        } else {
            switch_select.setChecked(false);
            tv_select_text.setText("已关闭");
            tv_select_text.setTextColor(Color.parseColor("#FA5151"));
        }

        // Saves the choice before finishing, the same as onBackPressed.
        iv_personal_ad_close.setOnClickListener(v -> {
            closeHandle();
            finish();
        });
        personal_ad_content2.setText(getClickableSpan(getResources().getString(R.string.personal_ad_content)));

        // The listener is attached after the initial setChecked, so restoring the saved state does
        // not call updateData. Only a toggle by the user reaches the SDK.
        switch_select.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {
                if (isChecked) {
                    updateData("1");
                    tv_select_text.setText("已开启");
                    tv_select_text.setTextColor(Color.parseColor("#09BB07"));
                    personalTypeValue = "1";
                } else {
                    updateData("0");
                    tv_select_text.setText("已关闭");
                    tv_select_text.setTextColor(Color.parseColor("#FA5151"));
                    personalTypeValue = "0";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Wraps the JSON from getData in a new config and passes it to the ad SDK, so the change takes
     * effect right away.
     */
    private void updateData(String opType) {
        TTAdConfig config = new TTAdConfig.Builder().data(getData(opType)).build();
        TTAdSdk.updateAdConfig(config);
    }

    /**
     * Builds a one-element JSON array. For example, opType "0" gives
     * [{"name":"personal_ads_type","value":"0"}]. The literal after the catch is returned only if
     * building the JSON throws.
     */
    private String getData(String opType) {
        try {
            JSONArray list = new JSONArray();
            JSONObject ordinary = new JSONObject();

            ordinary.put("name", "personal_ads_type");
            ordinary.put("value", opType);
            list.put(ordinary);
            return list.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return " [{\" name\" :\" personal_ads_type\" ,\" value\" :\" 0\" }]";
    }

    private void bindView() {
        switch_select = findViewById(R.id.switch_select);
        personal_ad_content2 = findViewById(R.id.personal_ad_content2);
        iv_personal_ad_close = findViewById(R.id.iv_personal_ad_close);
        tv_select_text = findViewById(R.id.tv_select_text);
    }

    /**
     * Makes the status bar translucent and sets the placeholder view's height to the status bar
     * height, so the content starts below the bar.
     */
    private void setStateBar() {
        UtilsSystem.setTranslucentStatus(this);
        View v_activity_title = findViewById(R.id.v_personal_ad_view);
        ViewGroup.LayoutParams layoutParams = v_activity_title.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight((this));
        v_activity_title.setLayoutParams(layoutParams);
    }

    /**
     * Styles two fixed ranges. Characters 0 to 29 get 14sp and one color, and characters 29 to 86
     * get bold, 16sp and another color. The string needs at least 86 characters, because setSpan
     * throws when an end index is past the length.
     */
    private SpannableString getClickableSpan(String string1) {
        SpannableString spanableInfo = new SpannableString(string1);
        spanableInfo.setSpan(new AbsoluteSizeSpan(14, true), 0, 29, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#FF666666")), 0, 29, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 29, 86, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 29, 86, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new AbsoluteSizeSpan(16, true), 29, 86, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spanableInfo;
    }

    /**
     * Writes personalTypeValue under the key onCreate reads. apply saves asynchronously, so finish
     * can be called right after.
     */
    private void closeHandle() {
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
            editor.putString("personalTypeValue", personalTypeValue);
            editor.apply();
        }
    }

    /**
     * Saves and finishes without calling super, so Back behaves the same as the close icon.
     */
    @Override
    public void onBackPressed() {
        closeHandle();
        finish();
    }
}
