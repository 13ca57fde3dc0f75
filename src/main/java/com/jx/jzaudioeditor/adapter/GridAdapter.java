/*
 * Backs the list of clips to be merged: each row shows a clip's name and length, and offers a
 * settings dialog, a preview play/stop toggle and a delete button. Rows live in showList as
 * AudioUpdateData, and the click handlers read the row index from the clicked view's tag, which is
 * set at bind time. Preview uses the player owned by each holder. dataViewHolder records the row
 * last started, so starting another row stops that one first. Fade-outs are timed on the shared
 * handler, which clearData cancels and drops; drag reordering arrives through onMove, and the
 * player reports back through finish and result.
 */
package com.jx.jzaudioeditor.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.AudioUpdateData;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.TimeUtil;
import com.jx.jzaudioeditor.Utils.UtilMediaPlay;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.view.UtilUpdateDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.DataViewHolder> implements ItemTouchCallBack.OnTouchItemListener, UtilMediaPlay.Endoperation {
    private static final String TAG = "GridAdapter";
    private OnItemClickListener onItemClickListener;
    private final Context context;
    private List<AudioUpdateData> showList;
    private List<SongBean> list;
    private Map<String, AudioUpdateData> map;
    /**
     * Bound to the looper of the thread that builds the adapter; it carries the delayed fade-out
     * posts, and once clearData nulls it no new fade-out is scheduled.
     */
    private Handler handler = new Handler();
    //记录播放位置
    private int playingPosition = 0;

    //构造方法
    public GridAdapter(Context context, final List<AudioUpdateData> list) {
        this.context = context;
        this.showList = list;
    }

    /**
     * Builds a separate row list, so deletes and moves leave the song list's order and size
     * untouched. Settings edits still change the AudioUpdateData objects, which may be the same
     * objects held in the map.
     */
    public GridAdapter(Context context, List<SongBean> list, Map<String, AudioUpdateData> map) {
        this.map = map;
        this.context = context;
        this.list = list;
        // The rows are the songs in order, each with the settings saved under its path, or new ones.
        this.showList = new ArrayList<>();
        for (SongBean song : list) {
            AudioUpdateData data = map.get(song.getPath());
            showList.add(data != null ? data : new AudioUpdateData(song));
        }
    }


    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        // With no parent given, the root's size attributes from the layout are dropped, which is
        // why full width and wrap-content height are set explicitly just below.
        View view = LayoutInflater.from(context).inflate(R.layout.merge_item_new, null);
        DataViewHolder vh = new DataViewHolder(view);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return vh;
    }


    @Override
    public void onBindViewHolder(@NonNull final DataViewHolder holder, final int position) {

        SongBean song = showList.get(position).getSong();
        // The first row hides its divider line; every other row shows it.
        if (position == 0) {
            holder.v_merge_fineLine.setVisibility(View.GONE);
        } else {
            holder.v_merge_fineLine.setVisibility(View.VISIBLE);
        }
        // An entry flagged as null audio hides the settings group, so only its name, time and
        // remaining controls show.
        if (song.isNullAudio()) {
            holder.group_setting.setVisibility(View.GONE);
        } else {
            holder.group_setting.setVisibility(View.VISIBLE);
        }
        holder.MusicName.setText(song.getName());
        holder.MusicTime.setText(TimeUtil.getTimeParse(song.getActDuration(), true));

        // Each bind rewrites the tag, so after a full refresh the tags match the current
        // positions.
        holder.v_click_increase.setTag(position);

        // Opens the settings dialog seeded with this row's data. The context must be an Activity
        // or the cast throws.
        holder.v_click_increase.setOnClickListener(v -> {
            final int index = (int) v.getTag();
            UtilUpdateDialog update = new UtilUpdateDialog((Activity) context);
            update.create(showList.get(index));
            update.show();
            update.setListen(new UtilUpdateDialog.UpdateListen() {
                @Override
                public void UpdateData(AudioUpdateData audioUpdateData) {
                    // Copies the four values into the existing row object rather than replacing
                    // it, so anything else holding that object sees the change; the full refresh
                    // then redraws every row.
                    AudioUpdateData data = showList.get(index);
                    data.setFadeIn(audioUpdateData.getFadeIn());
                    data.setFadeOn(audioUpdateData.getFadeOn());
                    data.setVolume(audioUpdateData.getVolume());
                    data.setSpeed(audioUpdateData.getSpeed());
                    notifyDataSetChanged();
                }
            });
        });


        holder.v_click_playMusic.setTag(position);

        holder.v_click_playMusic.setOnClickListener(v -> {
            try {
                // Start branch: stop and reset whichever holder is recorded as playing, then
                // record this holder as the current one.
                if (!holder.stateflag) {
                    if (dataViewHolder != null) {
                        dataViewHolder.play.StopPlay();
                        dataViewHolder.tv_state.setText("试听");
                        dataViewHolder.stateflag = false;
                    }
                    dataViewHolder = holder;
                    //获取当前播放对象的位置信息，点击试听
                    int index = (int) v.getTag();
                    playingPosition = index;
                    SongBean songBean = showList.get(index).getSong();
                    AudioUpdateData data = showList.get(index);
                    // Passes the adapter as the end listener, so the player's finish and result
                    // calls reach this class.
                    holder.play.SetSourcePath(songBean.getActFilePath(), this, true);
                    // With a null path, volume, speed and fades are skipped, but the row is still
                    // marked playing and StartPlay is called.
                    if (songBean.getActFilePath() != null) {
                        holder.play.SetVolume(data.getVolume(), data.getVolume());
                        holder.play.SetPlaySpeed(data.getSpeed());

                        float fadeIn = data.getFadeIn();
                        float fadeOn = data.getFadeOn();
                        if (fadeIn != 0) {
                            // Fade-in seconds are scaled before the cast: 2.7 gives 2700 ms.
                            holder.play.volumeGradient(0.0f, 1.0f, (long) (fadeIn * 1000));
                        }
                        // Time left after the fade-in, compared against the fade-out length.
                        // Example: duration 10000, fade-in 2, fade-out 3 gives 8000; 3000 fits, so
                        // the fade-out is posted at 7000 and lasts 3000. With fade-out 9, 9000
                        // exceeds 8000, so it is posted at 2000, right after the fade-in ends.
                        float temp = songBean.getActDuration() - fadeIn * 1000;
                        if (fadeOn != 0 && temp > 1000) {
                            long startTime = 0;
                            if (fadeOn * 1000 > temp) {
                                startTime = (long) (fadeIn * 1000);
                            } else {
                                startTime = (long) (songBean.getActDuration() - fadeOn * 1000);
                            }
                            // After clearData the handler is null, and the clip then plays without
                            // a fade-out.
                            if (null != handler) {
                                holder.play.setHandle(handler);
                                handler.postDelayed(() -> {
                                    holder.play.volumeGradient(1.0f, 0.0f, (long) (fadeOn * 1000));
                                }, startTime);
                            }
                        }

                    }
                    holder.stateflag = true;
                    holder.tv_state.setText("停止");
                    holder.play.StartPlay(true, 0);
                } else {
                    dataViewHolder = null;
                    holder.stateflag = false;
                    holder.tv_state.setText("试听");
                    holder.play.StopPlay();
                }
            } catch (Exception e) {
                // Any playback error is printed, the row is reset and the error listener is told.
                e.printStackTrace();
                holder.stateflag = false;
                holder.tv_state.setText("试听");
                if (dataViewHolder == holder) {
                    dataViewHolder = null;
                }
                if (songError != null) {
                    // Reports playingPosition, which is the index last started. If the stop branch
                    // threw, that is not necessarily this row.
                    songError.songCatPlay(playingPosition);
                }
            }
        });

        holder.v_click_delete.setTag(position);
        holder.v_click_delete.setOnClickListener(v -> {
            // Deletes only while at least 3 rows exist, so at least 2 always remain for merging.
            // With 3 rows a delete leaves 2; with 2 rows the toast shows instead.
            if (showList.size() >= 3) {
                if (dataViewHolder != null) {
                    // If the row being deleted is the one previewing, it is stopped and reset
                    // first, so the current-row record never points at a removed row.
                    if (holder == dataViewHolder) {
                        dataViewHolder.play.StopPlay();
                        dataViewHolder.tv_state.setText("试听");
                        dataViewHolder.stateflag = false;
                        dataViewHolder = null;
                    }
                }
                int index = (int) v.getTag();
                showList.remove(index);
                // A full refresh rather than a single-item removal, so every row is rebound and
                // its tags are renumbered to match the shortened list.
                notifyDataSetChanged();
            } else {
                UtilsToast utilsToast = new UtilsToast(context, "最少选择2个音频完成合并");
                utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        });

    }

    @Override
    public int getItemCount() {
        return showList.size();
    }

    //交换位置时
    @Override
    public void onMove(int fromPosition, int toPosition) { //拖动排序，刷新适配器中的数据并更新视图中的显示顺序
        // Moves the item one step at a time by adjacent swaps. In the downward loop the index
        // advances inside the swap call, so swap(i, i+1) runs before i grows. From 1 to 3: swaps
        // (1,2) then (2,3); the item lands at 3, and the items between shift up one place.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; Collections.swap(showList, i, (i++) + 1)) {

            }

        } else {
            // Upward moves swap toward the front: from 3 to 1 swaps (3,2) then (2,1).
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(showList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }


    @Override
    public void error() {

    }

    @Override
    public void finish() {
        notifyDataSetChanged();
    }


    /**
     * Cancels every pending fade-out and drops the handler. Previews started afterwards get no
     * fade-out.
     */
    public void clearData() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Stops the row currently previewing and resets its label and flag, leaving no current row.
     */
    public void onDestroy() {
        if (dataViewHolder != null) {
            dataViewHolder.play.StopPlay();
            dataViewHolder.tv_state.setText("试听");
            dataViewHolder.stateflag = false;
            dataViewHolder = null;
        }
    }

    @Override
    public void result() {
        if (dataViewHolder != null) {
            dataViewHolder.tv_state.setText("试听");
            dataViewHolder.stateflag = false;
            dataViewHolder = null;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View itemView, int position, SongBean item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Each holder owns its own UtilMediaPlay, so a recycled holder brings its player along to
     * whatever row it is bound to next.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {
        View v_click_playMusic;
        Group group_setting;
        TextView MusicName;
        TextView MusicTime;
        View v_click_increase;
        View v_click_delete;
        TextView tv_state;
        public UtilMediaPlay play = new UtilMediaPlay();
        View v_merge_fineLine;
        /**
         * True while this holder's preview is on; the play button uses it to decide between start
         * and stop.
         */
        boolean stateflag = false;

        public DataViewHolder(View itemView) {
            super(itemView);
            v_click_playMusic = itemView.findViewById(R.id.v_click_playMusic);
            group_setting = itemView.findViewById(R.id.group_setting);
            MusicName = (TextView) itemView.findViewById(R.id.music_name);
            MusicTime = (TextView) itemView.findViewById(R.id.MusicTime);
            v_click_increase = itemView.findViewById(R.id.v_click_increase);
            v_click_delete = itemView.findViewById(R.id.v_click_delete);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            v_merge_fineLine = itemView.findViewById(R.id.v_merge_fineLine);
        }
    }


    /**
     * The holder whose preview was last started and not yet stopped or reset; null when none is
     * playing.
     */
    public DataViewHolder dataViewHolder;


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Keeps the attached RecyclerView and clears it on detach, so the adapter holds no
        // reference once detached.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    private RecyclerView recyclerView;

    private SongError songError;

    public void setSongError(SongError songError) {
        this.songError = songError;
    }

    /**
     * Receives the index reported when a preview attempt throws.
     */
    public interface SongError {
        void songCatPlay(int position);
    }
}
