/*
 * Wires the rows of the settings screen to their actions and refreshes the state it displays each
 * time the screen returns to the front. onResume recomputes the cache size, mirrors the overlay
 * permission in the switch and hides logout when nobody is signed in. Changes made in other
 * screens or in system settings therefore show up on return. Logout clears the stored user id, the
 * in-memory user, the application's check and the profile fragment's login state, then closes the
 * screen.
 */
package com.jx.jzaudioeditor.Other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.Fragment.FragmentPersonNew;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.MyApplication;
import com.jx.jzaudioeditor.Utils.UtilCleanCache;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.databinding.ActivityPersonalSettingBinding;

/**
 * Settings: the save path (NewSetPathActivity), the cache and its cleaning, the floating-window
 * permission, personalised content (ActivityPersonAd) and logging out.
 */
public class ActivityPersonSetting extends AppCompatActivity {

    /**
     * Kept as a field because onResume and showCacheSize reach the views after onCreate has
     * returned.
     */
    private ActivityPersonalSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonalSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivPersonalSettingClose.setOnClickListener(v -> finish());
        binding.tvSetPath.setOnClickListener(v -> startActivity(new Intent(this, NewSetPathActivity.class)));
        // The cache size is read again right after clearing, so the label shows what remains.
        binding.tvCleanCache.setOnClickListener(v -> {
            UtilCleanCache.clearAllCache(this);
            showCacheSize();
            new UtilsToast(this, "缓存已清除").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        });
        // The switch shows whether the app may draw over other apps; the system settings change it.
        binding.switchFloat.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()))));
        binding.rvPsClick.setOnClickListener(v -> startActivity(new Intent(this, ActivityPersonAd.class)));
        binding.btnExitLogin.setOnClickListener(v -> logOut());
    }

    @Override
    protected void onResume() {
        super.onResume();
        showCacheSize();
        // Settings.canDrawOverlays reads the actual permission, so refreshing here picks up
        // whatever the user changed in system settings while away.
        binding.switchFloat.setChecked(Settings.canDrawOverlays(this));
        binding.btnExitLogin.setVisibility(BeanUserInfo.isSuccessLogin() ? View.VISIBLE : View.GONE);
    }

    /**
     * Any failure while measuring the cache shows "0KB" rather than leaving an old figure on
     * screen.
     */
    private void showCacheSize() {
        try {
            binding.tvCacheSize.setText(UtilCleanCache.getTotalCacheSize(this));
        } catch (Exception e) {
            binding.tvCacheSize.setText("0KB");
        }
    }

    /**
     * The persisted "user_id" is removed first, then the in-memory user is reset, then the
     * application and the profile fragment are told, and the screen closes last. apply() writes
     * the preference asynchronously.
     */
    private void logOut() {
        MyApplication.getInstance().getSharedPreferences().edit().remove("user_id").apply();
        BeanUserInfo.getInstance().resetUser();
        MyApplication.getInstance().endCheck();
        FragmentPersonNew.updateLoginState(false);
        new UtilsToast(this, "已退出登录").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        finish();
    }
}
