/*
 * Lets the user type a name, walks the folder tree under AppAudioPath.path on a background thread,
 * and lists matching audio files in one of two adapters, chosen by the isNormal intent extra. The
 * search button toggles. A press while idle starts a scan, and a press while scanning cancels it
 * and shows what was found so far. The scan thread posts each match to the UI thread, which
 * appends it to fullSearchData, the list shared with the adapter that was built. A Timer polls
 * once a second for the thread to end and then shows either the count or the empty state.
 */
package com.jx.jzaudioeditor.Function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Fragment.mergebusiness.AudioSeparateAdapter;
import com.jx.jzaudioeditor.Fragment.mergebusiness.MergeSelectData;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.GetAudioMusic;
import com.jx.jzaudioeditor.Utils.UtilThreeStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.adapter.MyAdapter;
import com.jx.jzaudioeditor.databinding.ActivityFullSearchBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class FullSearchActivity extends AppCompatActivity {

    private ActivityFullSearchBinding fullSearchBinding;//binding

    /**
     * Kept so that stopping a scan midway can rebuild the result hint with the text that started
     * it, even if the box was edited since.
     */
    private String fullSearchText;//搜索框的内容
    private TimerTask scanTask;//扫描计时器
    /**
     * The thread currently walking the tree; cancelling sets it to null, and each posted match
     * compares itself against it so results from an older thread are dropped.
     */
    private Thread scanThread;//扫描线程
    private boolean canSelectAll;//是否可以全选
    /**
     * Passed to MyAdapter and to judgeData; it is 3 when the intent carries no "status" extra.
     */
    private int status = 0;//状态
    /**
     * The same list instance is bound to the adapter, so appending to it and notifying is enough
     * to show a match; it is only modified on the UI thread.
     */
    private List<SongBean> fullSearchData;
    private MyAdapter fullSearchAdapter;//全盘搜索的适配器
    public boolean isNormal = true;
    public AudioSeparateAdapter separateAdapter;//单独处理的适配器
    public int currentNum = 0;//当前已经选择的数量

    private boolean isFullSearching = false;//是否正在全盘搜索
    /**
     * Static callbacks are handed to an adapter only when it is first built, so they must be set
     * before the first search starts.
     */
    public static IAcCallEvent iAcCallEvent;
    public static IAcCallEvent iAcNotNormalCall;
    private Timer scanTimer;
    /**
     * Holds the last converted file; it is written only inside runnables posted to the UI thread.
     */
    private SongBean tempBean;
    /**
     * Guards the poll so the result UI is drawn once per search, even if another tick fires before
     * the timer is cancelled.
     */
    private boolean isStartFix = false;//是否开启修复问题
    private GetAudioMusic getAudioMusic = new GetAudioMusic(FullSearchActivity.this);
    private UtilThreeStyleDialog needChangeDialog;//当前格式不正确的提示框

    //关闭软键盘
    private void closeKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor yet, and in that case nothing
        // is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //设置Top距离状态栏的距离
    private void setRootView() {
        UtilsSystem.setTranslucentStatus(FullSearchActivity.this);
        // Sets the spacer view's height to the status bar height so content starts below the
        // translucent status bar.
        ViewGroup.LayoutParams lp_top = fullSearchBinding.fullSearchTopView.getLayoutParams();
        lp_top.height = UtilsSystem.getStatusHeight(FullSearchActivity.this);
        fullSearchBinding.fullSearchTopView.setLayoutParams(lp_top);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullSearchBinding = ActivityFullSearchBinding.inflate(getLayoutInflater());
        setContentView(fullSearchBinding.getRoot());
        setRootView();
        //获取当前选择的为普通裁剪还是单独处理
        if (null != getIntent()) {
            isNormal = getIntent().getBooleanExtra("isNormal", true);
            currentNum = getIntent().getIntExtra("currentSelectNum", 0);
        }
        // Registers this activity with the selection singleton that matches the current mode.
        if (isNormal) {
            APPSelectData.getInstance().setFullSearchActivity(this);
        } else {
            MergeSelectData.getInstance().setFullSearchActivity(this);
        }
        // Without extras, status defaults to 3 and select-all stays off.
        status = getIntent().getIntExtra("status", 3);
        canSelectAll = getIntent().getBooleanExtra("can_select_all", false);
        //返回
        fullSearchBinding.btnAboutBack.setOnClickListener(v -> finish());
        //完成
        fullSearchBinding.tvFullSearchFinish.setOnClickListener(v -> {
            // Finishes with result code 211 and isNeedClose set to true, while the back button
            // finishes without setting any result.
            setResult(211, new Intent().putExtra("isNeedClose", true));
            finish();
        });
        //关闭按钮
        fullSearchBinding.listSearchAllClose.setOnClickListener(v -> fullSearchBinding.etListSearchAll.setText(""));
        //搜索按钮
        fullSearchBinding.tvClickSearchAllBtn.setOnClickListener(v -> prepareFullSearch(fullSearchBinding.etListSearchAll.getText().toString()));
        //输入框输入状态监听
        fullSearchBinding.etListSearchAll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The close button is shown only while the box is non-empty.
                if (TextUtils.isEmpty(s)) {
                    fullSearchBinding.listSearchAllClose.setVisibility(View.GONE);
                } else {
                    fullSearchBinding.listSearchAllClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //软键盘搜索键监听
        fullSearchBinding.etListSearchAll.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search key is ignored while the button is disabled; other actions return
                // false so default editor handling still runs.
                if (fullSearchBinding.tvClickSearchAllBtn.isEnabled()) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        prepareFullSearch(v.getText().toString());
                        return true;
                    }
                }
                return false;
            }
        });
    }

    //准备开始全盘搜索
    private void prepareFullSearch(String text) {
        // All of this runs synchronously on the UI thread, so the disable/enable pair only
        // brackets this one call.
        fullSearchBinding.tvClickSearchAllBtn.setEnabled(false);
        // Empty input is rejected only when idle; while a scan runs, any press stops it, even with
        // an empty box.
        if (TextUtils.isEmpty(text) && !isFullSearching) {
            new UtilsToast(FullSearchActivity.this, "输入内容不能为空").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        } else {
            if (isFullSearching) {
                // Stopping renders the partial result using fullSearchText rather than the box's
                // current text.
                cancelFullScanTask();
                afterSearchUI(fullSearchText);
            } else {
                fullSearchText = text;
                isFullSearching = true;
                startFullSearch(text);
            }
            closeKeyBoard();
        }
        fullSearchBinding.tvClickSearchAllBtn.setEnabled(true);
    }

    //更新是否全选
    public void refreshClickData(int status) {
        // Does nothing until a search has built the adapter; the no-argument overload does the
        // same for the separate-handling adapter.
        if (null != fullSearchAdapter) {
            fullSearchAdapter.judgeData(status);
            fullSearchAdapter.notifyDataSetChanged();
        }
    }

    public void refreshClickData() {
        if (null != separateAdapter) {
            separateAdapter.judgeData();
            separateAdapter.notifyDataSetChanged();
        }
    }

    //初始化单独处理的适配器
    private void initNotNormalRv() {
        // Runs at most once per activity, because startFullSearch checks for null first; later
        // searches clear and reuse this list.
        fullSearchData = new ArrayList<>();
        separateAdapter = new AudioSeparateAdapter(fullSearchData, FullSearchActivity.this, iAcNotNormalCall, currentNum);
        separateAdapter.setSearchView(fullSearchBinding.tvFullSearchFinish);
        separateAdapter.judgeData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        fullSearchBinding.rvSearchAllContent.setLayoutManager(linearLayoutManager);
        fullSearchBinding.rvSearchAllContent.setAdapter(separateAdapter);
    }

    //初始化普通裁剪的适配器
    private void initFullSearchRv() {
        fullSearchData = new ArrayList<>();
        fullSearchAdapter = new MyAdapter(fullSearchData, FullSearchActivity.this, status, iAcCallEvent, true, canSelectAll);
        fullSearchAdapter.setSearchView(fullSearchBinding.tvFullSearchSelectAll, fullSearchBinding.tvFullSearchFinish);
        // When the adapter reports an unsupported file, the conversion prompt below opens.
        fullSearchAdapter.setCallHintDialog(bean -> formatErrorHintDialog(bean));
        fullSearchAdapter.judgeData(status);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        fullSearchBinding.rvSearchAllContent.setLayoutManager(linearLayoutManager);
        fullSearchBinding.rvSearchAllContent.setAdapter(fullSearchAdapter);
    }

    //开始全盘搜索
    private void startFullSearch(String searchContent) {
        // Each adapter is built lazily on the first search in its mode and reused for every later
        // search.
        if (isNormal) {
            if (null == fullSearchAdapter) initFullSearchRv();
        } else {
            if (null == separateAdapter) initNotNormalRv();
        }
        fullSearchBinding.groupSearchAllHaveData.setVisibility(View.VISIBLE);
        fullSearchBinding.tvFullSearchSelectAll.setVisibility(View.GONE);
        File file = new File(AppAudioPath.path);
        scanThread = new Thread(new Runnable() {
            @Override
            public void run() {
                scanFile(file, searchContent);
            }
        });
        scanTimer = new Timer();
        // Reset so the new poll can render once; a leftover true value would suppress the result
        // UI.
        isStartFix = false;

        //每秒检查扫描线程是否结束，结束后显示搜索结果
        scanTask = new TimerTask() {
            @Override
            public void run() {
                if (!isStartFix) {
                    // For example, a walk that ends at 2.4 s is noticed by the tick at 3 s, so
                    // results can appear up to one second late.
                    if (scanThread.getState() == Thread.State.TERMINATED) {
                        isStartFix = true;
                        FullSearchActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                fullSearchBinding.tvClickSearchAllBtn.setText("搜索");
                                if (fullSearchData.size() > 0) {
                                    fullSearchBinding.tvSearchingHint.setVisibility(View.VISIBLE);
                                    fullSearchBinding.llNoSearchAll.setVisibility(View.GONE);
                                    fullSearchBinding.tvFullSearchFinish.setVisibility(View.VISIBLE);
                                    if (canSelectAll) {
                                        fullSearchBinding.tvFullSearchSelectAll.setVisibility(View.VISIBLE);
                                    }
                                    // Html.fromHtml colours the query orange; for example, 5
                                    // matches for "abc" read 共找到5首"abc"相关音乐：.
                                    String hint = "共找到" + fullSearchData.size() + "首" + "\"<font color=\"#FF9623\">" + searchContent
                                            + "</font>" + "\"" + "相关音乐：";
                                    fullSearchBinding.tvSearchingHint.setText(Html.fromHtml(hint));
                                } else {
                                    fullSearchBinding.tvSearchingHint.setVisibility(View.GONE);
                                    String hint = "没有找到" + "\"<font color=\"#FF9623\">" + searchContent
                                            + "</font>" + "\"" + "相关的音乐";
                                    fullSearchBinding.tvSearchingHint.setVisibility(View.GONE);
                                    fullSearchBinding.tvFullSearchFinish.setVisibility(View.GONE);
                                    fullSearchBinding.tvNoSearchAll.setText(Html.fromHtml(hint));
                                    fullSearchBinding.llNoSearchAll.setVisibility(View.VISIBLE);
                                }
                                // After rendering, stops the timer and resets the button, so the
                                // next press starts a new search.
                                cancelFullScanTask();
                            }
                        });
                    }
                }
            }
        };
        // The first tick runs immediately, and later ticks run every 1000 ms on the Timer's own
        // thread.
        scanTimer.schedule(scanTask, 0, 1000);

        // Must come after the adapter is built, since it notifies it. It also clears the list
        // before the thread starts adding to it.
        beforeSearchUI();
        scanThread.start();
        fullSearchBinding.tvClickSearchAllBtn.setText("停止");
    }

    //扫描当前文件
    private void scanFile(File file, String endName) {
        // The thread's identity is captured so posted matches can check that this walk is still
        // the active one.
        final Thread current = Thread.currentThread();
        File[] files = file.listFiles();
        // Pattern.quote makes the query literal, and the match is a case-insensitive substring:
        // "ABC" finds "myabc.mp3", while "a.b" matches only a literal "a.b". The pattern is
        // recompiled on every recursive call.
        Pattern pattern = Pattern.compile(Pattern.quote(endName), Pattern.CASE_INSENSITIVE);
        // listFiles returns null for unreadable folders or plain files, and those are skipped.
        if (null != files && files.length > 0) {
            for (File value : files) {
                // The interrupt flag is checked before each entry at every depth, so after a
                // cancel the walk ends within one entry per level.
                if (current.isInterrupted()) return;
                //搜索当前文件
                if (pattern.matcher(value.getName()).find()) {
                    // The audio check runs on the scan thread, but the conversion to SongBean runs
                    // later on the UI thread.
                    if (getAudioMusic.isMusic(value)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Drops matches that arrive after a cancel or from a thread that
                                // has been replaced.
                                if (isFullSearching && scanThread == current) {
                                    tempBean = getAudioMusic.fileToMusic(value);
                                    if (null != tempBean) {
                                        fullSearchData.add(tempBean);
                                        if (isNormal && null != fullSearchAdapter) {
                                            fullSearchAdapter.judgeData(status);
                                            fullSearchAdapter.notifyDataSetChanged();
                                        } else if (null != separateAdapter) {
                                            separateAdapter.judgeData();
                                            separateAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
                //搜索文件夹
                if (value.isDirectory()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFullSearching) {
                                // Shows the folder currently being entered as progress, unless the
                                // search was cancelled.
                                fullSearchBinding.tvSearchingHint.setText("正在搜索中：" + value.getPath());
                            }
                        }
                    });
                    scanFile(value, endName);
                }
            }
        }
    }

    //更新全盘搜索的View
    private void updateFullSearchView(String searchName) {
        // Used when a scan is stopped by hand, drawing the same count or empty message as the
        // timer's completion path.
        if (fullSearchData.size() > 0) {
            if (canSelectAll) {
                fullSearchBinding.tvFullSearchSelectAll.setVisibility(View.VISIBLE);
            }
            fullSearchBinding.tvFullSearchFinish.setVisibility(View.VISIBLE);
            String hint = "共找到" + fullSearchData.size() + "首" + "\"<font color=\"#FF9623\">" + searchName
                    + "</font>" + "\"" + "相关音乐：";
            fullSearchBinding.tvSearchingHint.setText(Html.fromHtml(hint));
        } else {
            fullSearchBinding.tvSearchingHint.setVisibility(View.GONE);
            String hint = "没有找到" + "\"<font color=\"#FF9623\">" + searchName
                    + "</font>" + "\"" + "相关的音乐";
            fullSearchBinding.tvNoSearchAll.setText(Html.fromHtml(hint));
            fullSearchBinding.tvFullSearchFinish.setVisibility(View.GONE);
            fullSearchBinding.llNoSearchAll.setVisibility(View.VISIBLE);
        }
    }

    //全盘搜索之后要变动的UI
    private void afterSearchUI(String searchName) {
        fullSearchBinding.tvClickSearchAllBtn.setText("搜索");
        updateFullSearchView(searchName);
    }

    //退出线程
    private void cancelFullScanTask() {
        // Cleared first so runnables already posted by the scan stop adding results.
        isFullSearching = false;
        if (scanThread != null) {
            // Interruption is cooperative: the walk only stops at its next isInterrupted check.
            scanThread.interrupt();
            scanThread = null;
        }
        if (scanTimer != null) {
            // A cancelled Timer cannot be rescheduled, which is why startFullSearch creates a new
            // one for each search.
            scanTimer.purge();
            scanTimer.cancel();
        }
        if (scanTask != null) {
            scanTask.cancel();
        }
        fullSearchBinding.tvClickSearchAllBtn.setText("搜索");
        fullSearchBinding.tvClickSearchAllBtn.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Stops the walk and timer so neither keeps posting updates to this activity's views after
        // destruction.
        cancelFullScanTask();
        super.onDestroy();
    }

    //全盘搜索之前要显示的UI
    private void beforeSearchUI() {
        // Clears the shared list in place, since the adapter holds this same instance.
        fullSearchData.clear();
        if (isNormal) {
            fullSearchAdapter.notifyDataSetChanged();
        } else {
            separateAdapter.notifyDataSetChanged();
        }
        fullSearchBinding.tvFullSearchFinish.setVisibility(View.GONE);
        fullSearchBinding.llNoSearchAll.setVisibility(View.GONE);
        fullSearchBinding.tvSearchingHint.setText("正在搜索中...");
        fullSearchBinding.tvSearchingHint.setVisibility(View.VISIBLE);
    }

    //手机文件夹下的文件出现格式错误，预留的提示框
    private void formatErrorHintDialog(SongBean errorBean) {
        // A new dialog is built on each call, and both buttons close it and drop the reference.
        needChangeDialog = new UtilThreeStyleDialog(FullSearchActivity.this);
        needChangeDialog.create(getResources().getString(R.string.dialog_tip),
                "当前格式为特殊格式，暂不支持剪辑操作，请先把音频转换成mp3、wav、ogg、flac、wma等格式再进行操作",
                "取消", "去转换");
        needChangeDialog.setBtnOnclickListen(new UtilThreeStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                // Cancelling only sets the needToClean flag on the selection store.
                APPSelectData.getInstance().setNeedToClean(true);
                needChangeDialog.finish();
                needChangeDialog = null;
            }

            @Override
            public void rightBtn() {
                needChangeDialog.finish();
                needChangeDialog = null;
                // Replaces any prior selection with just this file before returning 211 with
                // isGoFormat and isNeedClose set to true.
                APPSelectData.getInstance().setSong(null);
                APPSelectData.getInstance().clearSelectSongs();
                APPSelectData.getInstance().addSelectSong(errorBean);
                APPSelectData.getInstance().setNeedToClean(false);
                setResult(211, new Intent().putExtra("isGoFormat", true).putExtra("isNeedClose", true));
                FullSearchActivity.this.finish();
            }
        });
        needChangeDialog.setCanceledOnTouchOutside(false);
        needChangeDialog.show();
    }
}
