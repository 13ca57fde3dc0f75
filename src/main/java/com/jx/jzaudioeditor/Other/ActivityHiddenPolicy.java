/*
 * Reuses the agreement page's WebView handling for the privacy policy: ActivityUserAgree.onCreate
 * calls bindPage, which this class overrides to inflate its own layout and load the privacy URL
 * into it.
 */
package com.jx.jzaudioeditor.Other;

import com.jx.jzaudioeditor.databinding.ActivityHiddenPolicyBinding;

/**
 * The privacy policy page, shown like the user agreement.
 */
public class ActivityHiddenPolicy extends ActivityUserAgree {

    static final String PRIVACY_URL = "https://www.vendor.example/audioClipPrivacy";

    @Override
    protected void bindPage() {
        ActivityHiddenPolicyBinding binding = ActivityHiddenPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showPage(binding.llPolicy, binding.rlPolicyLoading, binding.rlPolicyNoInternet, PRIVACY_URL);
    }
}
