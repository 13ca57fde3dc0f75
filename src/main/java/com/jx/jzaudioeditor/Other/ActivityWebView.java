/*
 * Shows a web page named by the launching Intent in a WebView created at runtime, with a title
 * bar, loading and error overlays, and an optional support button. The WebViewClient toggles the
 * overlays and decides which links leave the WebView, while the WebChromeClient answers a page's
 * file-input request by launching a system chooser through activityResultLauncher. The shared
 * fields fileBack and fileUri connect the two: onShowFileChooser stores the page's callback and
 * any pre-created camera entry. The result callback delivers URIs, deletes an unused camera entry
 * through releaseCapture, and clears fileBack.
 */
package com.jx.jzaudioeditor.Other;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.KeFu.UtilKeFu;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.databinding.ActivityWebViewBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能：通用展示WebView界面
 */
public class ActivityWebView extends AppCompatActivity {

    private static final String TAG = "ActivityWebView";

    private ActivityWebViewBinding webViewBinding;

    /**
     * Built in initWebView rather than declared in the layout, added to llPolicy, and destroyed in
     * onDestroy.
     */
    private WebView webView;

    // 加载地址
    private String target;

    //是否需要设置客服页面
    private boolean isNeedKefu = true;

    //文件路径Uri
    private Uri fileUri = null;
    //文件选择通信的ValueCallback
    private ValueCallback<Uri[]> fileBack = null;
    //注册文件选择回调
    private final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        // Three outcomes are handled. Picked content, read from ClipData for
                        // several items or from getData for one, is delivered, and the camera
                        // entry is deleted unless it is among the picks. An OK result with no
                        // Intent counts as a finished capture and delivers fileUri. Any other
                        // result code delivers null and deletes the camera entry. fileBack is
                        // cleared on every path that reaches the end, so each page request gets
                        // one answer.
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            Uri uri = null;
                            // A result with no waiting page callback is ignored, and fileUri is
                            // left untouched.
                            if (result == null || fileBack == null) return;

                            if (result.getResultCode() == Activity.RESULT_OK) {

                                if (result.getData() != null) {
                                    //选择文件
                                    Uri[] uris;
                                    int i = 0;
                                    if (result.getData().getClipData() != null) {
                                        //多个文件
                                        ClipData clipData = result.getData().getClipData();
                                        // Example: picking three files gives an array of length 3,
                                        // filled in ClipData order.
                                        uris = new Uri[clipData.getItemCount()];
                                        for (; i < clipData.getItemCount(); i++) {
                                            uri = clipData.getItemAt(i).getUri();
                                            uris[i] = uri;
                                        }
                                    } else if (result.getData().getData() != null) {
                                        //单个文件
                                        uri = result.getData().getData();
                                        uris = new Uri[]{uri};
                                    } else {
                                        // A result Intent with neither ClipData nor a data URI
                                        // hands the page null, as a cancel would, and the camera
                                        // entry is then deleted.
                                        uris = null;
                                    }
                                    fileBack.onReceiveValue(uris);
                                    releaseCapture(uris);
                                } else {
                                    //拍摄完成
                                    fileBack.onReceiveValue(new Uri[]{fileUri});
                                }
                            } else {
                                fileBack.onReceiveValue(null);
                                releaseCapture(null);
                            }
                            fileBack = null;
                        }
                    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webViewBinding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(webViewBinding.getRoot());

        // 全面屏状态栏设置
        setStateBar();

        // 获取参数
        Intent intent = getIntent();
        // The title comes from name and the page from url; is_need_kefu defaults to true when the
        // extra is absent.
        String name = intent.getStringExtra("name");
        target = intent.getStringExtra("url");
        isNeedKefu = intent.getBooleanExtra("is_need_kefu", true);

        // 设置标题名称
        webViewBinding.userAgreeTitle.tvCommonTitle.setText(name);
        webViewBinding.webviewLoading.tvPb.setText("加载中");

        // 设置客服
        if (isNeedKefu) {
            // Closes this page before opening the support page, so going back does not return
            // here.
            webViewBinding.userAgreeTitle.tvCommonKefu.setOnClickListener(view -> {
                finish();
                UtilKeFu.openInWebView(this, "android_button");
            });
        } else {
            webViewBinding.userAgreeTitle.tvCommonKefu.setVisibility(View.GONE);
        }

        // 返回结束
        webViewBinding.userAgreeTitle.llCommonTitleBack.setOnClickListener(v -> finish());

        // Order matters: initWebSetting reads webView's settings and starts loading target, so
        // initWebView must create the view first.
        initWebView();
        initWebSetting();
    }

    /**
     * 状态栏设置
     */
    private void setStateBar() {
        // Makes the status bar translucent and sets the title bar's top view to the status-bar
        // height so the title sits below it.
        UtilsSystem.setTranslucentStatus(this);
        ViewGroup.LayoutParams params = webViewBinding.userAgreeTitle.llCommonTitleView.getLayoutParams();
        params.height = UtilsSystem.getStatusHeight(this);
        webViewBinding.userAgreeTitle.llCommonTitleView.setLayoutParams(params);
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Created with the application context and sized to fill llPolicy.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(params);
        webViewBinding.llPolicy.addView(webView);
    }

    /**
     * 初始化web设置
     */
    private void initWebSetting() {
        WebSettings settings = webView.getSettings();
        //支持缩放
        settings.setSupportZoom(true);
        //设置内置的缩放控件
        settings.setBuiltInZoomControls(true);
        //支持viewport
        settings.setUseWideViewPort(true);
        //缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        //显示原生的缩放控件
        settings.setDisplayZoomControls(true);
        //设置文字的缩放比例
        settings.setTextZoom(100);
        //启用JavaScript
        settings.setJavaScriptEnabled(true);
        // 设置js可以直接打开窗口，如window.open()
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许混合内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //设置是否开启DOM存储功能
        settings.setDomStorageEnabled(true);
        // target comes from the url extra; loading starts here, before the two clients below are
        // attached.
        webView.loadUrl(target);
        // 设置webView回调
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loading overlay shows from each page start until onPageFinished hides it.
                webViewBinding.webviewLoading.getRoot().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webViewBinding.webviewLoading.getRoot().setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Shows the error overlay and replaces the page with about:blank so the WebView's
                // own error page is not shown.
                webViewBinding.webviewNoNet.getRoot().setVisibility(View.VISIBLE);
                view.loadUrl("about:blank");
                // Host-lookup, timeout and connection failures count as no network; any other code
                // tells the user to try an external browser.
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP ||
                        errorCode == WebViewClient.ERROR_TIMEOUT ||
                        errorCode == WebViewClient.ERROR_CONNECT) {
                    webViewBinding.webviewNoNet.tvNoNet.setText("无法连接到网络");
                } else {
                    webViewBinding.webviewNoNet.tvNoNet.setText("网页加载失败，请在外部浏览器进行访问");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With support enabled, a link without appFlag leaves the WebView. A qiyukf link
                // closes this page and opens the support page. Any other link goes to an
                // ACTION_VIEW Intent, and nothing happens if no app can take it. Returning true
                // stops the WebView from loading the link. Links with appFlag, and every link when
                // support is disabled, load in place.
                if (!url.contains("appFlag") && isNeedKefu) {
                    if (url.contains("qiyukf")) {
                        finish();
                        UtilKeFu.openInWebView(ActivityWebView.this, "web_qiyukf_button");
                    } else {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // 没有可处理该链接的应用
                        }
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        //添加文件选择能力
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                Intent captureIntent = null;
                if (null != fileBack) {
                    fileBack = null;
                }
                // Only one pending callback is kept, so a new request replaces any earlier one.
                fileBack = valueCallback;
                //清除上一个未完成的拍照动作
                fileUri = null;
                //选择文件
                Intent selectIntent = new Intent(Intent.ACTION_GET_CONTENT);
                selectIntent.addCategory(Intent.CATEGORY_OPENABLE);

                //获取文件类型
                String mimeType = fileChooserParams.createIntent().getType();
                // The page's accept type picks the branch. Image adds a camera option, video adds
                // a recorder option, and anything else offers only a picker for all types.
                if (mimeType.contains("image")) {
                    //设置允许选择的数据类型
                    selectIntent.setType("image/*");
                    //新建一个媒体存储 Uri，用于拍照
                    captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    ContentValues values = new ContentValues(2);
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, createFileName(false));
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    // A MediaStore entry is inserted before capture so the camera app can write to
                    // fileUri; if the user picks a file instead or cancels, releaseCapture deletes
                    // it.
                    fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

                } else if (mimeType.contains("video")) {
                    //设置允许选择的数据类型
                    selectIntent.setType("video/*");
                    //新建一个媒体存储 Uri，用于录像
                    captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    ContentValues values = new ContentValues(2);
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, createFileName(true));
                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                    fileUri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

                } else {
                    selectIntent.setType("*/*");
                }

                //创建选择器
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                //添加选择器中intent
                chooserIntent.putExtra(Intent.EXTRA_INTENT, selectIntent);
                // The capture Intent appears as an extra chooser entry next to the content picker.
                if (captureIntent != null) {
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent});
                }

                activityResultLauncher.launch(chooserIntent);
                // Returning true tells the WebView that this request is handled and the callback
                // will be answered later.
                return true;
            }
        });
    }

    //创建文件名称
    private String createFileName(boolean isVideo) {
        String fileName, timeStamp;
        // 定义文件名
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // Names follow JPEG_yyyyMMdd_HHmmss.jpeg or MP4_yyyyMMdd_HHmmss.mp4, to the second, so two
        // captures within the same second share a name.
        timeStamp = sdf.format(new Date());
        if (isVideo) {
            fileName = "MP4_" + timeStamp + ".mp4";
        } else {
            fileName = "JPEG_" + timeStamp + ".jpeg";
        }
        return fileName;
    }

    //删除未被使用的拍摄文件
    private void releaseCapture(Uri[] kept) {
        // Returns at once when no capture entry is pending. The entry is kept if any delivered Uri
        // equals fileUri; otherwise it is deleted and fileUri is cleared.
        if (fileUri == null) return;
        if (kept != null) {
            for (Uri u : kept) {
                if (fileUri.equals(u)) return;
            }
        }
        getContentResolver().delete(fileUri, null, null);
        fileUri = null;
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from llPolicy before destroy; the null check covers an Activity
        // destroyed before initWebView ran.
        if (webView != null) {
            webViewBinding.llPolicy.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

}
