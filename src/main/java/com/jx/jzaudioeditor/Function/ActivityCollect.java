/*
 * Lists the device's videos and converts the selected ones to MP3 audio. A background job queries
 * MediaStore, builds Voice entries and hands them to a VoiceAdapter, which shares selection state
 * with this screen through the APPSelectData singleton. When the user confirms, every selected
 * name must pass the video-extension check. Each file is then run through NativeLib.exec with
 * ffmpeg-style arguments into a cache folder, and readable outputs are added to the shared format
 * song list. When the job ends, the screen either cleans up and reports failure, or opens
 * NewListenActivity. If the app is in the background at that point, flags are set and onResume
 * finishes the work.
 */
package com.jx.jzaudioeditor.Function;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.Voice;
import com.jx.jzaudioeditor.Foreground;
import com.jx.jzaudioeditor.Function.dialog.NewVideoBottomSelectDialog;
import com.jx.jzaudioeditor.Function.dialog.UtilHintTryDialog;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.Login.BeanUserInfo;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.UtilBehaviorLog;
import com.jx.jzaudioeditor.Utils.UtilMultipleProgressDialog;
import com.jx.jzaudioeditor.Utils.UtilTwoThreeDialog;
import com.jx.jzaudioeditor.Utils.UtilsProcessDialog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.adapter.VoiceAdapter;
import com.xxw.luckyff.FFCmdParams;
import com.xxw.luckyff.NativeLib;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityCollect extends AppCompatActivity {
    private static final String TAG = "ActivityCollect";
    private final String jumpActivity = "com.jx.jzaudioeditor.Function.ActivityCollect";
    private String function_name = "collect";
    private RecyclerView recyclerView;
    private VoiceAdapter adapter;
    /**
     * Filled on the background thread by getAllVoice; the adapter is only built from it after that
     * job returns, so the UI never reads it mid-fill.
     */
    private final List<Voice> data = new ArrayList<>();
    private final List<Voice> selectData = new ArrayList<>();
    private Button btn_collect_get;
    private LinearLayout back;
    private Button select_collect_audio;
    /**
     * Per-file values that ResolveVoice overwrites on each pass of its loop and that the
     * conversion callbacks read back.
     */
    private String formatActPath;
    private String formatActFileName;
    private UtilMultipleProgressDialog multipleProgressDialog;
    private UtilsProcessDialog utilsProcessDialog;
    UtilHintTryDialog tryDialog;
    /**
     * Temp MP3 target for the current file, given a unique name under tempOutputPath.
     */
    private String outputTempPath;
    /**
     * Space-free copy of the current source file, or null when the source path has no space; each
     * loop pass resets it to null before checking.
     */
    private String ifPathHaveSpacePath;
    /**
     * Reference taken from the singleton when the activity is built; the conversion callback
     * appends to it and onMainThread uses its size to decide success.
     */
    private List<FormatBean> formatSongList = APPSelectData.getInstance().getFormatSongList();

    private UtilTwoThreeDialog utilSaveDialog = null;
    private String ori_withoutFormatName;
    private String dst_FileName;
    private APPSelectData appSelectData = APPSelectData.getInstance();
    private View v_loading;
    private View v_no_file;
    private RelativeLayout rl_select_all;
    private Group group_have_data;
    /**
     * Refreshed on every onResume from the user's permissions, where "1" means true.
     */
    boolean isVip = false;
    /**
     * Read before each file and before each progress update, and reset to false when a run starts;
     * once true, the loop stops and the run counts as cancelled.
     */
    boolean isCancelStop = false;
    boolean isError=false;
    /**
     * Set when a run ends while the app is not in the foreground, so onResume can do the
     * navigation or the failure toast later; each flag is cleared when consumed.
     */
    private boolean isNeedToJumpAct=false;
    private boolean isFailChange=false;
    private String tempOutputPath="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_select);
        setRootView();
        appSelectData.clearCountMap();
        appSelectData.clearHashMap();
        // Lets other components ask this screen to redraw after the selection changes; adapter
        // stays null until the video list has loaded, hence the check.
        appSelectData.setNormalCall(() -> {
            if (adapter != null) {
                adapter.judgeData();
                adapter.notifyDataSetChanged();
            }
        });
        // bindView must run before getAllVoice, because getAllVoice shows v_loading right away.
        bindView();
        getAllVoice();
        btn_collect_get.setOnClickListener(view -> intoNextStep());
        back.setOnClickListener(view -> {
            // The back button tears down the shared JobExecutor before closing, so a running job
            // does not outlive the screen through it.
            JobExecutor.getInstance().destroy();
            finish();
        });
        select_collect_audio.setOnClickListener(view -> showSelectDialog());
    }

    private void bindView() {
        recyclerView = findViewById(R.id.rv_video_list);
        btn_collect_get = findViewById(R.id.btn_get);
        // Starts disabled; the adapter receives this button in initRecyclerView.
        btn_collect_get.setEnabled(false);
        back = findViewById(R.id.btn_about_back);
        select_collect_audio = findViewById(R.id.count_right);
        v_loading = findViewById(R.id.ac_Extra_loading);
        v_no_file = findViewById(R.id.ac_Extra_no_file);
        rl_select_all = findViewById(R.id.rl_select_all);
        group_have_data = findViewById(R.id.video_have_data);
    }

    private void setRootView() {
        //设置状态栏颜色为透明
        UtilsSystem.setTranslucentStatus(this);
        View view = findViewById(R.id.ll_collect_view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Sizes the spacer view to the status bar height so content starts below the translucent
        // status bar.
        params.height = UtilsSystem.getStatusHeight(this);
        view.setLayoutParams(params);
    }

    private void initRecyclerView() {
        // The adapter wraps the same data list and gets both buttons plus the select-all row so it
        // can update them as the selection changes.
        adapter = new VoiceAdapter(data, ActivityCollect.this, btn_collect_get, select_collect_audio);
        adapter.setTvSelectAll(rl_select_all);
        LinearLayoutManager manager = new LinearLayoutManager(ActivityCollect.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void showSelectDialog() {
        // With nothing selected, a toast is shown and no dialog opens.
        if (appSelectData.getSelectVideos().size() == 0) {
            new UtilsToast(this, "暂时未选择任何文件").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }
        // The bottom dialog gets intoNextStep as its confirm callback, so converting from the
        // dialog runs the same checks as the main button.
        new NewVideoBottomSelectDialog(this, select_collect_audio, btn_collect_get, () -> intoNextStep()).createDialog();
    }

    private void intoNextStep() {
        if (appSelectData.getSelectVideos().size() == 0) {
            Log.d(TAG, "intoNextStep: 未选择视频");
            return;
        }
        boolean flag = true;
        int i = 0;
        // Stops at the first selected name that fails isVideoYes; for example, a selection of
        // a.mp4 and b.mkv sets flag false at b.mkv, and the notice dialog appears with nothing
        // converted.
        while(appSelectData.getSelectVideos().size()>i){
            if (!isVideoYes(appSelectData.getSelectVideos().get(i).getName())){
                flag=false;
                break;
            }
            i++;
        }
        if (!flag) {
            // The dialog is created lazily; its OK handler sets it back to null, so it is rebuilt
            // on the next failure.
            if (utilSaveDialog == null)initNotifyDialog();
            utilSaveDialog.show();
        } else {
            continueChange();
        }

    }

    private void continueChange() {
        isCancelStop = false;
        // The progress dialog must exist before ResolveVoice, which calls initTotal and
        // loopInitPosition on it.
        multipleProgressDialog = new UtilMultipleProgressDialog(this, getLayoutInflater());
        multipleProgressDialog.loadMultipleDialog();
        ResolveVoice();
    }

    private void ResolveVoice() {
        // All temp outputs and space-free copies go into one cache folder, which the failure
        // branch deletes as a whole.
        tempOutputPath=getCacheDir().getPath()+AppAudioPath.tempCollectPath;
        FileUtils.confirmFolderExist(tempOutputPath);
        appSelectData.clearFormatSongs();
        // The count is taken once, and the loop indexes the selection with get(i) up to it.
        final int totalSize = appSelectData.getSelectVideos().size();
        if (multipleProgressDialog != null) multipleProgressDialog.initTotal(totalSize);
        isCancelStop = false;
        JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                for (int i = 0; i < totalSize; i++) {
                    if (!isCancelStop) {
                        Voice voice = appSelectData.getSelectVideos().get(i);
                        int finalI = i;
                        runOnUiThread(() -> {
                            if (multipleProgressDialog != null && !isCancelStop)
                                multipleProgressDialog.loopInitPosition(voice.getName(), finalI);
                        });
                        // Names that fail the extension check are skipped without producing an
                        // output.
                        if (!isVideoYes(voice.getName())) {
                            runOnUiThread(() -> {
                            });
                            continue;
                        }
                        UtilBehaviorLog.setSendMapData(voice.getName(), appSelectData.getSendMap());

                        formatActPath = voice.getPath();
                        formatActFileName = voice.getName();
                        // The extension check guarantees a dot, so lastIndexOf never returns -1
                        // here; for example, "clip.mp4" gives "clip", and the result name becomes
                        // "clip" plus the fixed marker, a unique alias and ".mp3".
                        ori_withoutFormatName = formatActFileName.substring(0, formatActFileName.lastIndexOf('.'));
                        dst_FileName = ori_withoutFormatName + "@视频转音频_" + FileUtils.getUniqueAlias(true) + ".mp3";
                        ifPathHaveSpacePath=null;
                        // A source path containing a space is copied to a unique name that keeps
                        // the original extension, and the copy is used as input so the input
                        // argument holds no space.
                        if (formatActPath.contains(" ")){
                            ifPathHaveSpacePath=tempOutputPath+"/"+FileUtils.getUniqueAlias(false)+formatActFileName.substring(formatActFileName.lastIndexOf('.'));
                            FileUtils.copyFile(formatActPath,ifPathHaveSpacePath);
                        }

                        outputTempPath=tempOutputPath+"/"+FileUtils.getUniqueAlias(false)+".mp3";

                        FFCmdParams params = new FFCmdParams();
                        // The arguments drop the video stream (-vn), resample to 44100 Hz (-ar),
                        // use two channels (-ac 2), and force MP3 output (-f mp3).
                        params.append("-i")
                                .append(ifPathHaveSpacePath==null?formatActPath:ifPathHaveSpacePath)
                                .append("-vn")
                                .append("-ar")
                                .append("44100")
                                .append("-ac")
                                .append("2")
                                .append("-f")
                                .append("mp3")
                                .append(outputTempPath);
                        NativeLib.exec( params, new NativeLib.Callback() {
                            @Override
                            public void onSuccess() {
                                // The space-free copy is no longer needed once the conversion
                                // succeeds.
                                if (ifPathHaveSpacePath!=null) FileUtils.deleteFile(new File(ifPathHaveSpacePath));
                                // An output whose duration can't be read is treated as failed: it
                                // is deleted and never added to the results.
                                if (getTime(new File(outputTempPath))==-1) {
                                    FileUtils.deleteFile(new File(outputTempPath));
                                }else{
                                    try{
                                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                        FileInputStream fis = new FileInputStream(outputTempPath);
                                        FileDescriptor fd = fis.getFD();
                                        mmr.setDataSource(fd);
                                        String value = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                        mmr.release();
                                        fis.close();
                                        // Null, non-numeric or "0" durations become -1 so parseInt
                                        // can't throw; for example, "183000" stays 183000 ms.
                                        if (value == null || !value.matches("\\d+") || value.equals("0"))
                                            value = "-1";

                                        FormatBean formatBean = new FormatBean(dst_FileName, outputTempPath, Integer.parseInt(value));
                                        // Only outputs that survive both metadata reads are added,
                                        // so formatSongList's size counts the usable conversions.
                                        formatSongList.add(formatBean);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        FileUtils.deleteFile(new File(outputTempPath));
                                    }
                                }

                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onFailure(String errMsg) {
                                // On failure, the partial output and the space-free copy are
                                // removed; any exceptions from deletion are ignored.
                                isError = true;
                                runOnUiThread(() ->{
                                    if (multipleProgressDialog != null) {
                                    }
                                });
                                try {
                                    FileUtils.deleteFile(new File(outputTempPath));
                                    if (ifPathHaveSpacePath!=null) FileUtils.deleteFile(new File(ifPathHaveSpacePath));
                                }catch (Exception e){}


                            }
                            @Override
                            public void onProgress(float progress) {
                                //注：progress百分比
                                if (multipleProgressDialog != null && !isCancelStop)
                                        runOnUiThread(() ->  multipleProgressDialog.updateProgress((int)progress));

                            }
                        } );

                    } else {
                        // On cancel, any leftover copy for the last file is removed before leaving
                        // the loop.
                        if (ifPathHaveSpacePath!=null) FileUtils.deleteFile(new File(ifPathHaveSpacePath));
                        break;
                    }
                }
                return super.run();
            }

            @Override
            public void onMainThread(Boolean object) {
                // A cancel throws away even the files already converted: the whole temp folder and
                // the shared results are cleared.
                if (isCancelStop||formatSongList.size()==0) {
                    String path = tempOutputPath;
                    FileUtils.deleteDirectory(new File(path));
                    APPSelectData.getInstance().clearFormatSongs();
                    Toast.makeText(ActivityCollect.this, isCancelStop?"取消转换，转换失败":"全部转换失败", Toast.LENGTH_LONG).show();
                    // When in the background, onResume shows the same toast later and cancels the
                    // notification.
                    if (!Foreground.get().isForeground())isFailChange=true;
                } else {
                    // VIP results are moved out of the cache before the next screen reads their
                    // paths.
                    if (isVip) vipAutoSave();
                    Toast.makeText(ActivityCollect.this, "全部转换完成！", Toast.LENGTH_LONG).show();

                    // The jump is deferred to onResume when the app is not in the foreground.
                    if (Foreground.get().isForeground()) {
                        Intent intent = new Intent(ActivityCollect.this, NewListenActivity.class);
                        intent.putExtra("function_name", "extract");//声音提取进行转换，从而返回相应页面
                        startActivity(intent);
                    } else {
                       isNeedToJumpAct=true;
                    }
                }
                // The progress dialog is closed and dropped on both branches.
                if (multipleProgressDialog != null) {
                    multipleProgressDialog.finish();
                    multipleProgressDialog = null;
                }
            }
        });
    }

    private void vipAutoSave() {
        // Makes sure the target folder exists, then copies each result there under its result
        // name, deletes the temp file, and repoints the bean so later screens use the saved copy.
        FileUtils.confirmFolderExist(AppAudioPath.getAudio);
        for (FormatBean bean:formatSongList){
            String autoSavePath=(AppAudioPath.getAudio + "/" + bean.getName());
            FileUtils.copyFile(
                    bean.getPath(),
                    autoSavePath);
            FileUtils.deleteFile(new File(bean.getPath()));
            bean.setPath(autoSavePath);
        }
    }


    /**
     * Returns the duration in ms by reading metadata through a file descriptor, falling back to
     * the path if that fails; it returns -1 for null or non-numeric values or any exception. A
     * value of "0" returns 0, not -1.
     */
    private int getTime(File listFile) {
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            FileInputStream fis = new FileInputStream(listFile.getAbsolutePath());
            FileDescriptor fd = null;
            try {
                fd = fis.getFD();
                mmr.setDataSource(fd);
            } catch (Exception e) {
                mmr.setDataSource(listFile.getAbsolutePath());
            }
            String value = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            mmr.release();
            fis.close();
            return (value != null && value.matches("\\d+")) ? Integer.parseInt(value) : -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }


    private void initNotifyDialog() {
        utilSaveDialog = new UtilTwoThreeDialog(this);
        // One-button notice; setCancelable(false) means the user has to press OK to dismiss it.
        utilSaveDialog.create("目前只支持mp4,wmv,avi,mov,flv,mpeg这6种视频格式的提取，其他格式我们在努力适配中噢亲。", "确定", null, null);
        utilSaveDialog.setCancelable(false);
        utilSaveDialog.setBtnOnclickListen(new UtilTwoThreeDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                // Only the left button does anything: it closes the dialog and clears the field so
                // intoNextStep builds a new one.
                utilSaveDialog.finish();
                utilSaveDialog = null;
            }

            @Override
            public void middleBtn() {

            }

            @Override
            public void rightBtn() {

            }
        });
    }

    private boolean isVideoYes(String videoName) {
        // Matching is case-sensitive and checks only the ending: "a.mp4" and "dir/a.mpeg" match,
        // while "a.MP4" and "a.mkv" do not.
        return videoName.matches("(.*/)*.+\\.(mp4|wmv|avi|mov|flv|mpeg)$");
    }

    private void getAllVoice() {
        // The loading view stays up until the query job reaches onMainThread.
        v_loading.setVisibility(View.VISIBLE);
        JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
            @Override
            public Boolean run() {
                //指定要获取的listView数据类型
                String[] mediaColumns = {
                        MediaStore.Video.Media._ID, //id
                        MediaStore.Video.Media.DATA, //文件路径
                        MediaStore.Video.Media.DATE_ADDED,  //文件创建日期
                        MediaStore.Video.Media.DURATION,    //文件时长
                        MediaStore.Video.Media.SIZE,        //文件尺寸
                        MediaStore.Video.Media.DATA,        //path
                        MediaStore.Video.Media.DISPLAY_NAME,
                };
                //传入需要获取的listView数据类型,调用getContentResolver()方法进行实现
                Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaColumns, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
                if (cursor != null) {   //循环遍历
                    while (cursor.moveToNext()) {
                        Voice voice = new Voice();
                        // Only the DATA column, the file path, is read from each row; the name is
                        // derived from it.
                        int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                        voice.setPath(cursor.getString(pathIndex));  //设置播放放路径
                        // Opens each file for its duration, on the background thread, once per
                        // row.
                        voice.setDuration(getLocalVideoDuration(voice.getPath()));  //设置listView时长
                        voice.setName(getLocalVideoName(voice.getPath()));   //设置listView
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String createTime = null;
                        if (voice.getPath() != null) {
                            long time = new File(voice.getPath()).lastModified();   //单位：毫秒
                            // lastModified returns 0 when the file is missing, so rows for files
                            // no longer on disk get no date and are left out of the list.
                            if (time != 0) {
                                createTime = sdf.format(new Date(time));
                            }
                        }
                        voice.setCreateTime(createTime);
                        if (createTime != null) {
                            voice.setCreateTime(createTime);
                            data.add(voice);
                        }
                    }
                    cursor.close();
                }


                return true;
            }

            @Override
            public void onMainThread(Boolean object) {
                // Builds the adapter only when at least one video was found; otherwise the
                // empty-state view is shown.
                v_loading.setVisibility(View.GONE);
                if (data.size() == 0) {
                    v_no_file.setVisibility(View.VISIBLE);
                } else {
                    initRecyclerView();
                    group_have_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 根据本地视频路径获取时长
     */
    public int getLocalVideoDuration(String voicePath) {
        // Stays 0 when the path is null or the metadata can't be read; parseInt on a null result
        // throws, and the catch below handles it.
        int duration = 0;
        if (voicePath != null) {
            // MediaMetadataRetriever 是android中定义好的一个类，提供了统一
            // 的接口，用于从输入的媒体文件中取得帧和元数据；
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(voicePath);
                    // 根据voicePath来获取视频文件的信息；
                    duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } finally {
                    // The retriever is released in finally, whether or not parsing succeeded.
                    retriever.release();
                }
                // extractMetadata(int keyCode):获取voicePath相对应路径下
                // 关键字keyCode所代表的的metadata；如果无法获取到，则返回null；
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * 根据本地視頻路径获取名称
     */
    @SuppressLint("DefaultLocale")
    public String getLocalVideoName(String voicePath) {
        String voiceName;
        if (voicePath != null) {
            // Returns the part after the last '/'; for example, "/sdcard/DCIM/a.mp4" gives
            // "a.mp4". With no slash, the index is -1 and the whole path is kept; null gives
            // "default".
            int voiceLastIndex = voicePath.lastIndexOf("/");
            voiceName = voicePath.substring(voiceLastIndex + 1);
        } else {
            voiceName = "default";
        }
        return voiceName;
    }
    @Override
    protected void onResume() {
        super.onResume();
        isVip = BeanUserInfo.getInstance().getPermissions().equals("1");
        // Completes a run that finished in the background: the flag is cleared first so a later
        // resume doesn't repeat the jump, then the conversion notification is cancelled and the
        // listen screen opens.
        if (isNeedToJumpAct){
            isNeedToJumpAct=false;
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(FormatChangeService.NEW_NOTIFICATION_ID);
            Intent intent = new Intent(this, NewListenActivity.class);
            intent.putExtra("function_name","extract");//声音提取进行转换，从而返回相应页面
            startActivity(intent);
        }else if (isFailChange){
            isFailChange=false;
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(FormatChangeService.NEW_NOTIFICATION_ID);
            // Shows the same failure text onMainThread would have shown, chosen by whether the run
            // was cancelled.
            Toast.makeText(this, isCancelStop?"取消转换，转换失败":"全部转换失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the video selection held in the singleton so the next screen instance starts
        // empty.
        appSelectData.clearVideoSelectSongs();
    }
}
