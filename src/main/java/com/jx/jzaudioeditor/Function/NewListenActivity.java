/*
 * Lets each finished file be played in its own row through the NewMediaPlayer singleton. onCreate
 * does this in order: it clears every bean's playing and progress state, hands the list to the
 * player, and wires player callbacks that decide which row shows as playing. For that row it runs
 * a 200 ms main-thread timer that copies the player position into the bean. The adapter, the
 * player and the timer all read and change the same beans, so a flag set in one place is what the
 * others see.
 */
package com.jx.jzaudioeditor.Function;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jx.jzaudioeditor.ActivityMain;
import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.adapter.MultipleListenAdapter;
import com.jx.jzaudioeditor.databinding.ActivityNewListenBinding;

import java.io.File;
import java.util.List;

/**
 * The result screen every job ends on: the files in APPSelectData's format song list, each
 * playable in place, the folder they were written to, and a save button that opens the file tab
 * (the recording tab for "recording"). Extras: function_name, audio_format.
 */
public class NewListenActivity extends AppCompatActivity {

    private ActivityNewListenBinding binding;
    /**
     * Read once when the activity is built. The beans' playing, progress and canPlay flags are
     * changed in place below.
     */
    private final List<FormatBean> formatSongList = APPSelectData.getInstance().getFormatSongList();
    private MultipleListenAdapter adapter;
    private NewMediaPlayer player;
    private String functionName;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The row the timer follows. -1 means none.
     */
    private int timerPos = -1;

    /**
     * While a row plays, its seek bar follows the player every 200 ms, except during a drag.
     */
    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            // Returning here skips postDelayed, so the loop ends by itself once timerPos is -1 or
            // past the end of the list.
            if (timerPos < 0 || timerPos >= formatSongList.size()) return;
            FormatBean bean = formatSongList.get(timerPos);
            // During a drag the seek bar belongs to the finger. Writing the player position then
            // would make the thumb jump back.
            if (bean.isPlaying() && !bean.isSeeking()) {
                bean.setProgress(player.getCurrentPosition());
                adapter.notifyItemChanged(timerPos);
            }
            // The timer reschedules even when the row is not playing, so polling goes on until
            // stopTimer removes it.
            handler.postDelayed(this, 200);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewListenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UtilsSystem.setTranslucentStatus(this);
        // The header view is given the status-bar height so the content starts below the
        // translucent status bar.
        ViewGroup.LayoutParams layoutParams = binding.nlFullHeadView.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        binding.nlFullHeadView.setLayoutParams(layoutParams);

        functionName = getIntent().getStringExtra("function_name");
        binding.tvTitle.setText("处理完成");
        if (!formatSongList.isEmpty()) {
            // Only the first file's parent folder is shown. Wherever the app's storage root
            // appears in it, the phone-storage label replaces it.
            String folder = new File(formatSongList.get(0).getPath()).getParent();
            binding.tvSaveAddress.setText("保存位置：" + folder.replace(AppAudioPath.path, "手机存储"));
        }
        // A progress of -1 marks a row as not started. playSong later raises it to 0.
        for (FormatBean bean : formatSongList) {
            bean.setPlaying(false);
            bean.setProgress(-1);
        }

        player = NewMediaPlayer.getInstance();
        player.setDataList(formatSongList);
        player.setMediaPlayerCallback(new NewMediaPlayer.MediaPlayerCallback() {
            @Override
            public void completionOneSong(int pos) {
                // When one song completes, every row is reset, not only the row at pos.
                stopTimer();
                for (FormatBean bean : formatSongList) {
                    bean.setPlaying(false);
                    bean.setProgress(-1);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void startTimer(int pos) {
                // The player moves on to the next row by itself: only that row shows as playing.
                for (int i = 0; i < formatSongList.size(); i++) {
                    formatSongList.get(i).setPlaying(i == pos);
                    if (i != pos) formatSongList.get(i).setProgress(-1);
                }
                adapter.notifyDataSetChanged();
                // The old loop is removed before the new one is posted, so at most one timer loop
                // runs.
                stopTimer();
                timerPos = pos;
                handler.post(timer);
            }

            @Override
            public void errorSong(int pos) {
                // pos comes from the player, so it is range-checked before the list is touched.
                if (pos >= 0 && pos < formatSongList.size()) {
                    formatSongList.get(pos).setCanPlay(false);
                    formatSongList.get(pos).setPlaying(false);
                    adapter.notifyItemChanged(pos);
                }
            }
        });

        adapter = new MultipleListenAdapter(this, new MultipleListenAdapter.ItemMatterCallback() {
            @Override
            public void renameSong(int position) {
            }

            @Override
            public void playSong(int position) {
                // Other playing rows are cleared so that only the tapped row can show as playing.
                for (int i = 0; i < formatSongList.size(); i++) {
                    if (i != position && formatSongList.get(i).isPlaying()) {
                        formatSongList.get(i).setPlaying(false);
                        formatSongList.get(i).setProgress(-1);
                        adapter.notifyItemChanged(i);
                    }
                }
                // A row that has not started (-1) begins at 0. A row with stored progress keeps
                // it, so 5000 stays 5000.
                formatSongList.get(position).setProgress(Math.max(0, formatSongList.get(position).getProgress()));
                player.playMusic(position);
            }

            @Override
            public void stopSong(int position) {
                // The timer stops before the player, so no tick reads a stopped song.
                stopTimer();
                player.stopVoice();
            }

            @Override
            public void stopTracking(int position, int progress) {
                FormatBean bean = formatSongList.get(position);
                // The dropped position is stored even while paused, so the bar keeps it.
                bean.setProgress(progress);
                if (bean.isPlaying()) {
                    // Only a playing row restarts, at the dropped position.
                    player.playMusic(position, progress);
                }
            }

            @Override
            public void startTracking() {
            }

            @Override
            public void seekTo(int progress) {
                player.seekTo(progress);
            }
        });
        binding.nlRvList.setLayoutManager(new LinearLayoutManager(this));
        binding.nlRvList.setAdapter(adapter);

        binding.nlIvBack.setOnClickListener(v -> finish());
        binding.nlSaveBtn.setOnClickListener(v -> openFileTab());
    }

    /**
     * Brings the main screen back on its file tab, which lists what the job wrote.
     */
    private void openFileTab() {
        Intent intent = new Intent(this, ActivityMain.class);
        // The "recording" job sets is_record. Every other function name sets is_function.
        intent.putExtra("recording".equals(functionName) ? "is_record" : "is_function", true);
        startActivity(intent);
        // Finishing here means Back from the main screen does not return to this list.
        finish();
    }

    private void stopTimer() {
        handler.removeCallbacks(timer);
        timerPos = -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped before the player is destroyed, so no pending tick calls a
        // destroyed player.
        stopTimer();
        player.destroyMediaPlayer();
    }
}
