/*
 * Loads a web page into a WebView created in code and toggles the loading and no-network panels
 * from the page's load callbacks. onCreate calls the overridable bindPage, which inflates a layout
 * and passes its container and panels to showPage along with a URL. Subclasses such as the privacy
 * page override only bindPage. onDestroy detaches and destroys the WebView that showPage created.
 */
package com.jx.jzaudioeditor.Other;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.databinding.ActivityUserAgreeBinding;

/**
 * The user agreement page, shown in a WebView with a loading panel, and a no-network panel when
 * the page can't be reached. ActivityHiddenPolicy shows the privacy policy the same way.
 */
public class ActivityUserAgree extends AppCompatActivity {

    static final String AGREEMENT_URL = "https://www.vendor.example/audioClipAgreement";
    /**
     * Kept so that onDestroy can detach and destroy the view that showPage added.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses override bindPage to choose their own layout and URL; the loading logic stays
        // in showPage.
        bindPage();
    }

    protected void bindPage() {
        ActivityUserAgreeBinding binding = ActivityUserAgreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showPage(binding.llUserAgree, binding.rlUserAgreeLoading, binding.rlUserAgreeNoInternet, AGREEMENT_URL);
    }

    protected void showPage(LinearLayout container, View loading, View noInternet, String url) {
        // The WebView is built with the application context and sized to fill the container it is
        // added to.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the WebView is switched to about:blank so the failed page is not
                // shown, and the no-network panel is made visible.
                view.loadUrl("about:blank");
                noInternet.setVisibility(View.VISIBLE);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The view is detached from its container, then destroyed, then the field is cleared, in
        // that order.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
