/*
 * Shows a list of audio recordings in a RecyclerView and attaches several dialogs to each row. The
 * dialogs are a preview player with a seek bar, an options sheet (rename, delete, share, show
 * path, set as ringtone) and an edit sheet that opens the cut, combine, mix or format-change
 * screens. Each click listener captures its row position, and the dialog buttons later read
 * data.get(position). Playback state is kept in shared fields: a Timer thread sends ticks every
 * 100 ms to a main-looper Handler that moves the seek bar, and closeAudio tears all of it down.
 * Delete and rename change the file on disk, the database row and the in-memory entry.
 */
package com.jx.jzaudioeditor.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.AppData;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Dao.AudioDao;
import com.jx.jzaudioeditor.Database.AudioDatabase;
import com.jx.jzaudioeditor.Function.AudioSelectActivity;
import com.jx.jzaudioeditor.Function.CutActivity;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.TimeUtil;
import com.jx.jzaudioeditor.Utils.UtilBitmap;
import com.jx.jzaudioeditor.Utils.UtilMediaPlay;
import com.jx.jzaudioeditor.Utils.UtilRenameStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Binds SongBean rows and owns every dialog opened from a row, so only one dialog of each kind is
 * tracked at a time.
 */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.DataHolder> {

    private static final String TAG = "DataAdapter";

    private String name = null;
    /**
     * Obtained once in the constructor; the delete and rename flows take their AudioDao from it.
     */
    private AudioDatabase database = null;
    /**
     * Backing list for the rows; every captured position indexes into this list when a dialog
     * button fires.
     */
    private List<SongBean> data;
    private final LayoutInflater inflater;
    private final Context context;
    private final Activity activity;
    private Dialog functionDialog;
    /**
     * Options sheet; each of its buttons resets this to null, so the next share click builds a new
     * sheet bound to that row's position.
     */
    private AlertDialog dialog;
    private LinearLayout ll_dialog_rename, ll_dialog_delete, ll_dialog_share, ll_dialog_checkUrl, ll_dialog_setting, ll_dialog_cancel;
    private AlertDialog newFunctionDialog;
    private LinearLayout ll_cut, ll_combine, ll_mix, ll_format_change, ll_edit_cancel;
    /**
     * Built lazily for one position and set back to null on cancel or on a successful rename.
     */
    private UtilRenameStyleDialog renameDialog;
    private AlertDialog deletedialog;

    /**
     * The context supplies the inflater, resources and toasts; the activity hosts the delete,
     * rename and preview dialogs.
     */
    public DataAdapter(List<SongBean> data, Context context, Activity activity) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.activity = activity;
        database = AudioDatabase.getInstance(context);
    }

    private AudioHandleListener audioHandleListener;

    /**
     * Callback a host can register to hear about deletions; deleteItemHandle forwards to it.
     */
    public interface AudioHandleListener {
        void itemDelete();
    }

    public void setAudioDeleteListener(AudioHandleListener audioHandleListener){
        this.audioHandleListener = audioHandleListener;
    }

    /**
     * Does nothing when no listener has been registered.
     */
    public void deleteItemHandle(){
        if (audioHandleListener != null){
            audioHandleListener.itemDelete();
        }
    }

    @NonNull
    @Override
    public DataAdapter.DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.data_item, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataAdapter.DataHolder holder, int position) {
        // The listeners below capture both song and position at bind time.
        SongBean song = data.get(position);

        // The row shows getActDuration, formatted by TimeUtil.
        holder.time.setText(TimeUtil.getTimeParse(song.getActDuration(), true));
        // The power icon opens the edit sheet (cut, combine, mix, format change) for this row's
        // position.
        holder.power.setOnClickListener(v -> {
            if (functionDialog == null) {
                initNewFunctionDialog(position);
            }
            newFunctionDialog.show();
        });
        holder.name.setText(song.getName());
        // The sheet is built only when none is pending; because every button clears it, a stale
        // sheet from another row is not reused.
        holder.share.setOnClickListener(v -> {
            if (dialog == null)
                initDialog(position);
            dialog.show();
        });
        // The preview opens only when the file at getActFilePath exists; otherwise a short
        // centered toast reports it missing.
        holder.itemView.setOnClickListener(v -> {
            if (FileUtils.checkFileExist(song.getActFilePath()))
                ListenDialog(song);
                else {
                new UtilsToast(context,"本地源文件已经丢失").show(Toast.LENGTH_SHORT,Gravity.CENTER);
            }
        });
    }

    /**
     * Bound to the main looper so that setProgress runs on the UI thread even though the timer
     * posts from its own thread; the message code is ignored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {  //这个Handler主要用于进度条，让音频条根据播放随时更新
        @Override
        public void handleMessage(Message msg) {
            // Guards against ticks that arrive after closeAudio has released the player.
            if (musicSeekBar != null && utilMediaPlay != null) {
                if (utilMediaPlay.isSuccessPlay()) {
                    musicSeekBar.setProgress((int) utilMediaPlay.getCurrentTime());                   //拖动条跟随播放更新
                }
            }
        }
    };
    private AlertDialog audioListenDialog;
    private UtilMediaPlay utilMediaPlay = null;
    private boolean isPlay = false;

    public void closeListenDialog() {
        if (audioListenDialog != null){
            audioListenDialog.dismiss();
            audioListenDialog = null;
        }
    }

    /**
     * Builds a new preview dialog on every call and starts playback at once. The dialog is shown
     * before its window is configured, and setContentView then replaces the alert's default layout
     * with the preview layout. Because it is not cancelable, it closes only through the close
     * button or closeListenDialog.
     */
    public void ListenDialog(SongBean audio) {
        audioListenDialog = new AlertDialog.Builder(context).create();
        View viewDialog = activity.getLayoutInflater().inflate(R.layout.dialog_file_try_listen,null);
        audioListenDialog.show();
        audioListenDialog.setCancelable(false);

        Window window = audioListenDialog.getWindow();
        window.setWindowAnimations(R.style.NoAnimationDialog);
        // A transparent window background lets the layout draw its own background.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setContentView(viewDialog);
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        wlp.x = 0;
        wlp.y = 0;
        // Width is the screen width divided by 1.13; for example, 1080 px gives 955 px.
        wlp.width = (int) (UtilsSystem.getScreenWidth(context)/1.13);
        window.setAttributes(wlp);

        TextView tv_listen_audio_name = viewDialog.findViewById(R.id.tv_listen_audio_name);//文件名称
        tv_listen_audio_name.setText(audio.getName());

        tv_time_start = viewDialog.findViewById(R.id.tv_time_start);//录音时间
        tv_time_end = viewDialog.findViewById(R.id.tv_time_end);//录音时常
        tv_time_start.setText("00:00");
        // The end label uses getDuration, while the row uses getActDuration.
        tv_time_end.setText(TimeUtil.getTimeParse(audio.getDuration(),true));

        musicSeekBar = viewDialog.findViewById(R.id.dialog_musicSeekBar);//播放进度条初始化
        // The bar's range is the duration, and its progress is compared with getCurrentTime and
        // passed to setSeekTo, so all three use the same unit.
        musicSeekBar.setMax(audio.getDuration());
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is divided by 1000 before formatting; for example, 65000 gives 65
                // seconds.
                tv_time_start.setText(TimeUtil.calculateTime(progress / 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the user drags, the timer stops sending ticks, so playback does not pull
                // the thumb back.
                seekBarSlide = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBarSlide = false;
                if (utilMediaPlay != null) {
                    // The player seeks only when the thumb is released, not on every progress
                    // change.
                    utilMediaPlay.setSeekTo(seekBar.getProgress());
                }
            }
        });
        tvCantPlay = viewDialog.findViewById(R.id.tv_can_play);

        listen_audio_btn = viewDialog.findViewById(R.id.listen_audio_btn);//播放按钮
        // Starts with the pause icon because initPlayAudio begins playing at once.
        listen_audio_btn.setBackgroundResource(R.drawable.record_listen_pause);
        listen_audio_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between pause and resume; isPlay also controls whether timer ticks
                // update the bar.
                if (isPlay) {
                    listen_audio_btn.setBackgroundResource(R.drawable.record_listen_start);
                    isPlay = false;
                    if (utilMediaPlay != null) {
                        utilMediaPlay.PausePlay();
                    }
                } else {
                    isPlay = true;
                    listen_audio_btn.setBackgroundResource(R.drawable.record_listen_pause);
                    if (utilMediaPlay != null) {
                        // Resumes from the bar's current progress, so a drag made while paused
                        // takes effect.
                        utilMediaPlay.StartPlay(true, musicSeekBar.getProgress());
                    }
                }
            }
        });

        TextView tv_dialog_listen_close = viewDialog.findViewById(R.id.dialog_listen_close);
        tv_dialog_listen_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing also triggers the dismiss listener, so closeAudio runs twice; its
                // null checks make the second call do nothing.
                closeAudio();
                audioListenDialog.dismiss();
            }
        });

        audioListenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                closeAudio();
            }
        });
        // Must run after the views above are assigned, because its end and error callbacks use
        // them.
        initPlayAudio(audio);

    }

    /**
     * Stops and releases the player, clears pending ticks and cancels the timer, so the next
     * preview starts from a fresh player and timer.
     */
    private void closeAudio() {
        if (utilMediaPlay != null) {
            utilMediaPlay.StopPlay();
            utilMediaPlay = null;
        }

        if (handler != null){
            // Passing null removes all pending messages, so a tick queued before the stop cannot
            // move the bar afterwards.
            handler.removeCallbacksAndMessages(null);
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Reset so that a leftover timer tick and the next preview both start from the not-playing
        // state.
        isPlay = false;
    }

    private SeekBar musicSeekBar;
    private Timer timer;
    /**
     * Set only while the user holds the seek bar thumb.
     */
    private boolean seekBarSlide = false;

    /**
     * Creates a player only when none exists, so a second call while a player is alive does
     * nothing. The end callback rewinds the bar to 0, pauses and shows the start icon; the error
     * callback hides the time labels, bar and button and shows the cannot-play text.
     */
    private void initPlayAudio(SongBean audio) {
        if (utilMediaPlay == null) {

            utilMediaPlay = new UtilMediaPlay();
            utilMediaPlay.SetSourcePath(audio.getActFilePath(), new UtilMediaPlay.Endoperation() {
                @Override
                public void result() {
                    isPlay = false;
                    musicSeekBar.setProgress(0);
                    utilMediaPlay.PausePlay();
                    listen_audio_btn.setBackgroundResource(R.drawable.record_listen_start);
                }

                @Override
                public void error() {
                    tv_time_start.setVisibility(View.INVISIBLE);
                    tv_time_end.setVisibility(View.INVISIBLE);
                    musicSeekBar.setVisibility(View.INVISIBLE);
                    tvCantPlay.setVisibility(View.VISIBLE);
                    listen_audio_btn.setVisibility(View.INVISIBLE);
                }
            }, false);
            // isPlay is set before StartPlay so the first timer tick already updates the bar.
            isPlay = true;
            musicSeekBar.setProgress(0);
            utilMediaPlay.StartPlay(true, 0);

            // Ticks every 100 ms with no initial delay, on the Timer's own thread, which is why it
            // only reads flags and does its UI work through the handler.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Ticks are skipped while paused or while the thumb is being dragged.
                        if (isPlay && !seekBarSlide) {                //要在播放和当前不是拖动 时在进行更新进度
                            if (handler != null)
                                handler.sendEmptyMessage(1);
                        }
                    }
                }, 0, 100);
            }
        }
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter for the rows to redraw.
     */
    public void updateData(List<SongBean> song) {
        data = song;
    }


    private void closeDialog() {
        if (functionDialog != null) {
            functionDialog.dismiss();
            functionDialog = null;
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows whatever list updateData last supplied.
        return data.size();
    }

    /**
     * Caches the row views; the duration text goes into the view with id audio_format.
     */
    static class DataHolder extends RecyclerView.ViewHolder {
        private final TextView time, name;
        private final ImageView power;
        private final LinearLayout share;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.audio_format);
            name = itemView.findViewById(R.id.audio_name);
            power = itemView.findViewById(R.id.power);
            share = itemView.findViewById(R.id.share);
        }
    }


    /**
     * Builds the options sheet at the bottom of the screen, with its width set to the screen width
     * divided by 1.09 (1080 px gives 990 px). It cannot be dismissed by back or by an outside
     * touch, so one of its buttons must close it.
     */
    private void initDialog(int position) {
        dialog = new AlertDialog.Builder(context).create();
        View inflate = inflater.inflate(R.layout.more_setting_dialog, null);
        dialog.setView(inflate);
        dialog.show();

        Window window = dialog.getWindow();

        window.setBackgroundDrawable(new ColorDrawable(0));

        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        wlp.x = 0;
        wlp.y = 0;
        wlp.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 1.09);
        window.setAttributes(wlp);

        initDialogView(inflate);

        // Listeners are attached for this row's position; they run after the views are found in
        // initDialogView.
        initClick(position);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }


    private void initDialogView(View view) {
        ll_dialog_rename = view.findViewById(R.id.ll_dialog_rename);
        ll_dialog_delete = view.findViewById(R.id.ll_dialog_delete);
        ll_dialog_share = view.findViewById(R.id.ll_dialog_share);
        ll_dialog_checkUrl = view.findViewById(R.id.ll_dialog_checkUrl);
        ll_dialog_setting = view.findViewById(R.id.ll_dialog_setting);
        ll_dialog_cancel = view.findViewById(R.id.ll_dialog_more_cancel);
    }

    /**
     * Each option first dismisses the sheet and clears the dialog field, then starts its own flow
     * for the captured position.
     */
    private void initClick(int position) {

        ll_dialog_rename.setOnClickListener(v -> {
            dialog.dismiss();
            dialog = null;
            // The rename dialog is bound to the position it was first built for until it is
            // cleared.
            if (renameDialog == null) {
                initrenameDialog(position);
            }
            String path = data.get(position).getName();
            // Strips the extension from the display name; for example, "song.mp3" becomes "song".
            // This expects the name to contain a dot.
            String d = path.substring(0, path.lastIndexOf("."));
            renameDialog.show(d);
        });

        ll_dialog_delete.setOnClickListener(v -> {
            dialog.dismiss();
            dialog = null;
            initdeleteDialog(position);
        });

        ll_dialog_share.setOnClickListener(v -> {

            dialog.dismiss();
            dialog = null;
            // Sharing uses getPath, while the path dialog shows getActFilePath.
            UtilBitmap.openSystemShareMusic(context,data.get(position).getPath());
        });

        ll_dialog_setting.setOnClickListener(v -> {
            dialog.dismiss();
            dialog = null;
            // The ringtone sheet opens only when none is pending; each of its exits clears
            // listenDialog.
            if (listenDialog == null) {
                initlistenDialog(position);
            }
        });

        ll_dialog_checkUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog = null;
                showFilePathDialog(position);
            }
        });

        ll_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog = null;
            }
        });

    }

    /**
     * Shows where the file is stored in a small info box that reuses the pay-success layout and
     * relabels its button. Its width is the screen width divided by 1.28 (1080 px gives 843 px).
     * It is cancelable and kept only in a local variable.
     */
    private void showFilePathDialog(int position) {
        AlertDialog aDialog = new AlertDialog.Builder(context).create();
        View inflate = inflater.inflate(R.layout.dialog_vip_pay_success, null);
        aDialog.setView(inflate);
        aDialog.show();

        Window window = aDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));

        WindowManager.LayoutParams wlp = window.getAttributes();
        int mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        window.setGravity(Gravity.CENTER);
        wlp.x = 0;
        wlp.y = 0;
        wlp.width = (int) (mScreenWidth / 1.28);
        //窗口的宽度
        window.setAttributes(wlp);

        TextView tv_message = inflate.findViewById(R.id.pay_success_message);
        tv_message.setText("文件存储：" + UtilsSystem.changeText(data.get(position).getActFilePath()));

        aDialog.setCancelable(true);
        Button btn_pay_success_certain = inflate.findViewById(R.id.btn_pay_success_certain);
        btn_pay_success_certain.setText("好的");
        btn_pay_success_certain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aDialog.dismiss();
            }
        });
    }

    /**
     * Confirms deletion in a centered dialog built on the activity. Confirming removes the file,
     * then the database row by path, then the AppData entry at the same index.
     */
    private void initdeleteDialog(int position) {
        deletedialog = new AlertDialog.Builder(activity).create();
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_delete_layout, null);
        deletedialog.setView(view);
        deletedialog.show();

        Window window = deletedialog.getWindow();

        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams wlp = window.getAttributes();
        int mScreenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        window.setGravity(Gravity.CENTER);
        wlp.x = 0;
        wlp.y = 0;
        wlp.width = (int) (mScreenWidth / 1.28);
        //窗口的宽度
        window.setAttributes(wlp);

        Button button_cancel = view.findViewById(R.id.dialog_delete_cancel);
        Button button_yes = view.findViewById(R.id.dialog_delete_yes);
        button_cancel.setOnClickListener(v -> {
            deletedialog.dismiss();
            deletedialog = null;
        });
        button_yes.setOnClickListener(v -> {
            // The position was captured at bind time, so it is checked against the current list
            // size before use.
            if (position >= 0 && position < data.size()) {
                // The path is read from the list before deleteSongData(position) runs.
                FileUtils.deleteFileSafely(new File(data.get(position).getPath()));
                AudioDao audioDao = database.getAudioDao();
                audioDao.deleteSong(data.get(position).getPath());
                AppData.getInstance().deleteSongData(position);
            }
            deletedialog.dismiss();
            deletedialog = null;
        });

        deletedialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Builds the rename dialog for one position; the title and subtitle both use the dialog_rename
     * string.
     */
    private void initrenameDialog(int positon) {
        String title = context.getResources().getString(R.string.dialog_rename);
        String subTitle = context.getResources().getString(R.string.dialog_rename);
        renameDialog = new UtilRenameStyleDialog(activity);
        renameDialog.create(title, subTitle, "取消", "确定");

        renameDialog.setBtnOnclickListen(new UtilRenameStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                renameDialog.finish();
                renameDialog = null;
            }

            @Override
            public void rightBtn(String Text) {
                // Empty names, and names containing '/', are rejected because a slash would move
                // the file into another directory.
                if (TextUtils.isEmpty(Text) || Text.contains("/")) {
                    new UtilsToast(context,"请输入有效名称").show(Toast.LENGTH_SHORT,Gravity.CENTER);
                    return;
                }
                String path = data.get(positon).getPath();
                // Example: with path "/sdcard/A/old.mp3" and Text "new", exten is ".mp3", subPath
                // is "/sdcard/A/", name is "new.mp3" and the target is "/sdcard/A/new.mp3".
                String exten = path.substring(path.lastIndexOf('.'));
                String subPath = path.substring(0, path.lastIndexOf('/') + 1);
                String name = Text + exten;
                boolean isTrue = false;

                // Looks in the in-memory list for an entry that already has the target path.
                for(SongBean songBean:data){
                    if (songBean.getPath().equals(subPath+name)){
                        isTrue = true;
                        break;
                    }
                }

                AudioDao audioDao = database.getAudioDao();
                // Proceeds only when the DAO has no row with the new name and no listed song has
                // the target path; otherwise the dialog shows its error and selects the input.
                if (audioDao.getCount(name) == 0&&isTrue==false) {
                    // The row is removed by its old path before the file is renamed.
                    audioDao.deleteSong(path);

                    data.get(positon).setName(name);
                    String newPath = subPath + name;

                    FileUtils.renameFile(path, newPath);
                    File file = new File(newPath);
                    data.get(positon).setPath(newPath);
                    // notifyDataSetChanged redraws every row, so the new name appears.
                    notifyDataSetChanged();
                    // Asks the system to refresh its view of the renamed file.
                    FileUtils.notifyRefreshFile(context, file);  //刷新文件系统

                    renameDialog.finish();
                    renameDialog = null;
                } else {
                    renameDialog.display_rename_error();
                    renameDialog.focusAll();
                }
            }

        });
        renameDialog.setCancelable(false);
        renameDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Builds the ringtone sheet at the bottom of the screen at the same 1.09 width ratio. If the
     * app cannot write system settings, it also opens the system screen that grants that
     * permission for this package, because setting a default ringtone writes system settings.
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an activity.
     */
    private void initlistenDialog(int position) {
        listenDialog = new AlertDialog.Builder(context).create();
        View inflate = inflater.inflate(R.layout.setting_listen_layout, null);
        listenDialog.setView(inflate);
        listenDialog.show();

        Window window = listenDialog.getWindow();

        window.setBackgroundDrawable(new ColorDrawable(0));

        WindowManager.LayoutParams wlp = window.getAttributes();
        int mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;//获取屏幕的宽度
        window.setGravity(Gravity.BOTTOM);
        wlp.x = 0;
        wlp.y = 0;
        wlp.width = (int) (mScreenWidth / 1.09);
        //窗口的宽度
        window.setAttributes(wlp);

        initlistenDialogView(inflate);

        initlistenClick(position);
        listenDialog.setCancelable(false);
        listenDialog.setCanceledOnTouchOutside(false);

        boolean settingsCanWrite = Settings.System.canWrite(context);
        if (!settingsCanWrite) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }


    }

    private void initlistenDialogView(View view) {
        ll_listen_phone = view.findViewById(R.id.ll_listen_phone);
        ll_listen_notify = view.findViewById(R.id.ll_listen_notify);
        ll_listen_clock = view.findViewById(R.id.ll_listen_clock);
        ll_listen_cancel = view.findViewById(R.id.ll_listen_cancel);
    }

    /**
     * The phone, notification and alarm handlers follow the same pattern. Each checks the format,
     * copies the file under its own name into the folder for its type, then registers it. The
     * sheet is dismissed on success, on copy failure and on exception.
     */
    private void initlistenClick(int position) {
        ll_listen_phone.setOnClickListener(view -> {

            int ringtone = RingtoneManager.TYPE_RINGTONE;
            if (FileUtils.isSongCanBeRing(data.get(position).getName())) {
                try {
                    // A false result from fileCopy shows the failure toast without calling
                    // setRingtone.
                    if (FileUtils.fileCopy(data.get(position).getPath(), AppAudioPath.PhoneRingPath, data.get(position).getName()))
                        setRingtone(context, ringtone, new File(AppAudioPath.PhoneRingPath + File.separator + data.get(position).getName()), data.get(position).getName());
                    else {
                        UtilsToast utilsToast = new UtilsToast(context,"设置来电铃声失败，请联系客服");
                        utilsToast.show(Toast.LENGTH_SHORT,Gravity.CENTER);
                    }
                    listenDialog.dismiss();
                    listenDialog = null;
                } catch (Exception e) {
                    UtilsToast utilsToast = new UtilsToast(context,"设置来电铃声失败，请联系客服");
                    utilsToast.show(Toast.LENGTH_SHORT,Gravity.CENTER);
                    listenDialog.dismiss();
                    listenDialog = null;
                    e.printStackTrace();
                }
            } else {
                // For an unsupported format only a toast is shown, and the sheet stays open.
                new UtilsToast(context, "该格式不支持设置铃声").show(Toast.LENGTH_SHORT,Gravity.CENTER);
            }
        });
        ll_listen_notify.setOnClickListener(view -> {

            int ringtone = RingtoneManager.TYPE_NOTIFICATION;
            if (FileUtils.isSongCanBeRing(data.get(position).getName())) {
                try {
                    if (FileUtils.fileCopy(data.get(position).getPath(), AppAudioPath.NotificationRingPath, data.get(position).getName()))
                        setRingtone(context, ringtone, new File(AppAudioPath.NotificationRingPath + File.separator + data.get(position).getName()), data.get(position).getName());
                    else {
                        UtilsToast utilsToast = new UtilsToast(context,"设置通知铃声失败，请联系客服");
                        utilsToast.show(Toast.LENGTH_SHORT,Gravity.CENTER);
                    }
                    listenDialog.dismiss();
                    listenDialog = null;
                } catch (Exception e) {
                    UtilsToast utilsToast = new UtilsToast(context,"设置通知铃声失败，请联系客服");
                    utilsToast.show(Toast.LENGTH_SHORT,Gravity.CENTER);
                    listenDialog.dismiss();
                    listenDialog = null;
                    e.printStackTrace();
                }
            } else {
                new UtilsToast(context, "该格式不支持设置铃声").show(Toast.LENGTH_SHORT,Gravity.CENTER);
            }
        });


        ll_listen_clock.setOnClickListener(view -> {

            int ringtone = RingtoneManager.TYPE_ALARM;
            if (FileUtils.isSongCanBeRing(data.get(position).getName())) {
                try {
                    if (FileUtils.fileCopy(data.get(position).getPath(), AppAudioPath.AlarmRingPath, data.get(position).getName()))
                        setRingtone(context, ringtone, new File(AppAudioPath.AlarmRingPath + File.separator + data.get(position).getName()), data.get(position).getName());
                    else {
                        UtilsToast utilsToast = new UtilsToast(context,"设置闹钟铃声失败，请联系客服");
                        utilsToast.show(Toast.LENGTH_SHORT,Gravity.CENTER);
                    }
                    listenDialog.dismiss();
                    listenDialog = null;
                } catch (Exception e) {
                    UtilsToast utilsToast = new UtilsToast(context,"设置闹钟铃声失败，请联系客服");
                    utilsToast.show(Toast.LENGTH_SHORT,Gravity.CENTER);
                    listenDialog.dismiss();
                    listenDialog = null;
                    e.printStackTrace();
                }
            } else {
                new UtilsToast(context, "该格式不支持设置铃声").show(Toast.LENGTH_SHORT,Gravity.CENTER);
            }
        });

        ll_listen_cancel.setOnClickListener(view -> {
            listenDialog.dismiss();
            listenDialog = null;
        });

    }

    /**
     * Maps the type to a label and one true flag, then inserts a MediaStore row with the file's
     * path, title, MIME type and flags. The content URI comes from getContentUriForPath for that
     * path. The new row becomes the default for the type only when insert returns a URI. An
     * unknown type sets no flag and leaves the label empty.
     */
    public static void setRingtone(Context context, int type, File file, String fileName) throws Exception {
        boolean isRing = false;
        boolean isNotification = false;
        boolean isAlarm = false;
        boolean isMusic = false;
        String noticeType = "";
        switch (type) {
            case RingtoneManager.TYPE_ALARM:
                noticeType = "闹钟";
                isAlarm = true;
                break;
            case RingtoneManager.TYPE_NOTIFICATION:
                noticeType = "通知";
                isNotification = true;
                break;
            case RingtoneManager.TYPE_RINGTONE:
                noticeType = "来电";
                isRing = true;
                break;
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // The title falls back to the file's own name when fileName is null or empty.
        values.put(MediaStore.MediaColumns.TITLE, TextUtils.isEmpty(fileName) ? file.getName() : fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, isRing);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification);
        values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
        // isMusic is never set to true, so the inserted row is not flagged as music.
        values.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());

        Uri realUrl = context.getContentResolver().insert(uri, values);
        if (realUrl != null) {
            RingtoneManager.setActualDefaultRingtoneUri(context, type, realUrl);
        }
        new UtilsToast(context, "设置" + noticeType + "铃声成功").show(Toast.LENGTH_SHORT,Gravity.CENTER);

    }


    private AlertDialog listenDialog;
    private LinearLayout ll_listen_phone, ll_listen_notify, ll_listen_clock, ll_listen_cancel;
    private ImageView listen_audio_btn;
    private TextView tv_time_start, tv_time_end;
    private TextView tvCantPlay;

    /**
     * Builds the edit sheet at the bottom of the screen; its width is the screen width divided by
     * 1.09, and only its buttons can close it.
     */
    private void initNewFunctionDialog(int currentItem) {
        newFunctionDialog = new AlertDialog.Builder(context).create();
        View inflate = inflater.inflate(R.layout.file_edit_select_dialog, null);
        newFunctionDialog.setView(inflate);

        newFunctionDialog.show();

        Window window = newFunctionDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));

        WindowManager.LayoutParams wlp = window.getAttributes();
        int mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;//获取屏幕的宽度
        window.setGravity(Gravity.BOTTOM);
        wlp.x = 0;
        wlp.y = 0;
        wlp.width = (int) (mScreenWidth / 1.09);
        //窗口的宽度
        window.setAttributes(wlp);

        initNewFunctionDialogView(inflate);

        initNewFunctionDialogClick(currentItem);
        newFunctionDialog.setCancelable(false);
        newFunctionDialog.setCanceledOnTouchOutside(false);
    }

    private void initNewFunctionDialogView(View view) {
        ll_cut = view.findViewById(R.id.ll_cut);
        ll_combine = view.findViewById(R.id.ll_combine);
        ll_mix = view.findViewById(R.id.ll_mix);
        ll_format_change = view.findViewById(R.id.ll_format_change);
        ll_edit_cancel = view.findViewById(R.id.ll_edit_cancel);
    }

    /**
     * Each option passes the chosen song through the APPSelectData singleton before starting a
     * screen with isFileInput set to true. Cut stores the song and also passes its file path;
     * combine, mix and format change add the song to the selection and open AudioSelectActivity
     * with status 1, 2 or 3. Every option closes the sheet afterwards.
     */
    private void initNewFunctionDialogClick(int currentItem) {
        ll_cut.setOnClickListener(view -> {
            Intent intent = new Intent(context, CutActivity.class);
            APPSelectData.getInstance().setSong(data.get(currentItem));
            intent.putExtra("filePath",data.get(currentItem).getActFilePath());
            intent.putExtra("isFileInput",true);
            context.startActivity(intent);
            closeNewFunctionDialog();
        });
        ll_combine.setOnClickListener(view -> {
            APPSelectData.getInstance().addSelectSong(data.get(currentItem));
            Intent intent = new Intent(context, AudioSelectActivity.class);
            intent.putExtra("status", 1);
            intent.putExtra("isFileInput",true);
            context.startActivity(intent);
            closeNewFunctionDialog();
        });
        ll_mix.setOnClickListener(view -> {
            APPSelectData.getInstance().addSelectSong(data.get(currentItem));
            Intent intent = new Intent(context, AudioSelectActivity.class);
            intent.putExtra("status", 2);
            intent.putExtra("isFileInput",true);
            context.startActivity(intent);
            closeNewFunctionDialog();
        });
        ll_format_change.setOnClickListener(view -> {
            APPSelectData.getInstance().addSelectSong(data.get(currentItem));
            Intent intent = new Intent(context, AudioSelectActivity.class);
            intent.putExtra("status", 3);
            intent.putExtra("isFileInput",true);
            context.startActivity(intent);
            closeNewFunctionDialog();
        });
        ll_edit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeNewFunctionDialog();
            }
        });
    }


    /**
     * Safe to call repeatedly; after the first call the field is null, so later calls do nothing.
     */
    private void closeNewFunctionDialog() {
        if (newFunctionDialog != null) {
            newFunctionDialog.dismiss();
            newFunctionDialog = null;
        }
    }



}
