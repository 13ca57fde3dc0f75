/*
 * Shows the app name and installed version, and wires each row of the About screen to an action.
 * The rows check for an update against the installed version, open the official site in a browser,
 * offer a choice between the agreement and privacy pages, and open account deletion. Deletion is
 * reachable only when BeanUserInfo reports a signed-in user; otherwise a centred toast says no one
 * is logged in.
 */
package com.jx.jzaudioeditor.Other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.Productservice.UtilSetParam;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.databinding.ActivityAboutUsBinding;
import com.jx.jzaudioeditor.pgyupdate.UpdateChecker;

import java.lang.ref.WeakReference;

/**
 * About the app: its name and version, the update check, the official site, the agreement and
 * privacy pages, and the entry to delete the signed-in account (DeleteActivity).
 */
public class ActivityAboutUs extends AppCompatActivity {

    /**
     * Opened with ACTION_VIEW, so whichever installed app handles web links shows the page.
     */
    private static final String OFFICIAL_SITE = "https://www.audioapp.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutUsBinding binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Read once and used for both the label and the update check; UtilSetParam returns null
        // here when the package lookup fails.
        String version = UtilSetParam.GetLocalVersionName(this);
        binding.tvMineAppName.setText(R.string.app_name);
        binding.tvMineAppVersion.setText("版本号 V" + version);

        // The installed version string goes to the checker along with this activity wrapped in a
        // WeakReference, so the checker holds no strong reference to the screen.
        binding.rlCheckUpdate.setOnClickListener(v -> new UpdateChecker("YOUR_PGYER_API_KEY")
                .check("YOUR_PGYER_APP_KEY", version, null, null, new WeakReference<Activity>(this), true));
        binding.rlMineOfficialWebsite.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(OFFICIAL_SITE))));
        // Item 0 opens the agreement page and item 1 the privacy page, so the order of the list
        // and the which test must change together.
        binding.tvMineAgreement.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(new String[]{"用户协议", "隐私政策"}, (dialog, which) -> startActivity(new Intent(this,
                        which == 0 ? ActivityUserAgree.class : ActivityHiddenPolicy.class)))
                .show());
        // The login state is checked on each tap, so a login or logout made after the screen
        // opened is honoured.
        binding.rlUserLogout.setOnClickListener(v -> {
            if (BeanUserInfo.isSuccessLogin()) {
                startActivity(new Intent(this, DeleteActivity.class));
            } else {
                new UtilsToast(this, "您还未登录").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        });
    }
}
