/*
 * Shows a list of converted audio entries, each with a play/pause icon, a seek bar, start and end
 * times, and a name; playback itself is left to the ItemMatterCallback. The list starts as the one
 * held by the APPSelectData instance and can be swapped through setDataList. Bind reads each
 * FormatBean's playable, progress, duration and playing state. Clicks flip the bean's playing
 * flag, and drags on the bar set and clear its seeking flag before the callback is told the
 * position and progress. Entries that cannot play show the error text and a disabled icon.
 */
package com.jx.jzaudioeditor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Function.FormatBean;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.TimeUtil;

import java.util.List;

public class MultipleListenAdapter extends RecyclerView.Adapter<MultipleListenAdapter.MultipleListenView> {

    private final ItemMatterCallback itemMatterCallback;
    private String format;
    /**
     * Read from the shared instance when the adapter is built. setDataList replaces it without
     * refreshing, so the caller must notify afterwards.
     */
    private List<FormatBean> dataList = APPSelectData.getInstance().getFormatSongList();
    private int currentProgress = 0;

    private final static String TAG = "MultipleListenAdapter";
    private Context context;
    /**
     * Overwritten on every inflate, so it holds only the most recently created row.
     */
    private View view;

    private int currentPlaying = 0;

    public int getCurrentPlaying() {
        return currentPlaying;
    }

    public void setDataList(List<FormatBean> dataList) {
        this.dataList = dataList;
    }

    private int playIcon, stopIcon, errorIcon;

    /**
     * Resource ids fixed once in the constructor: pause for a playing row, play otherwise, and the
     * default art for an entry that cannot play.
     */
    private void initIcon() {
        playIcon = R.drawable.icon_play;
        stopIcon = R.drawable.icon_pause;
        errorIcon = R.drawable.default_art;
    }

    /**
     * Keeps the start and end times shown or hidden together.
     */
    private void setTimeVisibility(MultipleListenView holder, int visibility) {
        holder.md_audio_start_time.setVisibility(visibility);
        holder.md_audio_end_time.setVisibility(visibility);
    }


    public MultipleListenAdapter(Context context, ItemMatterCallback mItemMatterCallback) {
        this.context = context;
        this.itemMatterCallback = mItemMatterCallback;
        initIcon();
    }

    @NonNull
    @Override
    public MultipleListenView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_listen, parent, false);
        return new MultipleListenView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MultipleListenView holder, int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        FormatBean formatBuilder = dataList.get(position);
        // A null entry skips all content binding; only the divider is set for it.
        if (formatBuilder != null) {
            if (formatBuilder.isCanPlay()) {
                // Negative progress hides the bar and the end time. The start time is set
                // invisible rather than gone, so it keeps its space.
                if (formatBuilder.getProgress() < 0) {
                    holder.md_audio_sb.setVisibility(View.GONE);
                    holder.md_audio_start_time.setVisibility(View.INVISIBLE);
                    holder.md_audio_end_time.setVisibility(View.GONE);
                    holder.tv_song_error.setVisibility(View.GONE);
                } else {
                    holder.md_audio_sb.setVisibility(View.VISIBLE);
                    holder.tv_song_error.setVisibility(View.GONE);
                    setTimeVisibility(holder, View.VISIBLE);
                    // The bar runs from 0 to the duration. The end time is shown after a slash,
                    // for example "/" followed by the formatted duration.
                    holder.md_audio_sb.setMax(formatBuilder.getDuration());
                    holder.md_audio_sb.setProgress(formatBuilder.getProgress());
                    holder.md_audio_end_time.setText("/" + TimeUtil.getTimeParse(formatBuilder.getDuration(), true));
                }
                holder.md_music_pic.setEnabled(true);
                holder.md_music_pic.setBackgroundResource(formatBuilder.isPlaying() ? stopIcon : playIcon);
                // otherName wins whenever it is non-null; otherwise the original name is shown.
                String filename = formatBuilder.getOtherName() == null ? formatBuilder.getName() : formatBuilder.getOtherName();
                holder.md_audio_name.setText(filename);
                // Toggles the bean's playing flag first, then tells the callback using the
                // holder's current adapter position rather than the position it was bound at.
                holder.md_music_pic.setOnClickListener((v) -> {
                    if (formatBuilder.isPlaying()) {
                        formatBuilder.setPlaying(false);
                        itemMatterCallback.stopSong(holder.getAdapterPosition());
                        holder.md_music_pic.setBackgroundResource(playIcon);
                        holder.md_audio_sb.setVisibility(View.GONE);
                        setTimeVisibility(holder, View.INVISIBLE);
                    } else {
                        formatBuilder.setPlaying(true);
                        itemMatterCallback.playSong(holder.getAdapterPosition());
                        holder.md_music_pic.setBackgroundResource(stopIcon);
                        holder.md_audio_sb.setVisibility(View.VISIBLE);
                        setTimeVisibility(holder, View.VISIBLE);
                    }
                    holder.tv_song_error.setVisibility(View.GONE);
                });
                // The listener is replaced on each bind, so it always refers to the bean currently
                // bound to this holder.
                holder.md_audio_sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Progress is divided by 1000 with integer division, so 65999 becomes 65
                        // before formatting.
                        holder.md_audio_start_time.setText(TimeUtil.calculateTime(progress / 1000));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        Log.d(TAG, "onStartTrackingTouch: " + holder.getAdapterPosition());
                        // The bean stays flagged as seeking from the first touch until release.
                        formatBuilder.setSeeking(true);
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        Log.d(TAG, "onStopTrackingTouch: " + holder.getAdapterPosition());
                        formatBuilder.setSeeking(false);
                        // On release the flag is cleared, and only then is the final bar value
                        // reported with the row's position.
                        itemMatterCallback.stopTracking(holder.getAdapterPosition(), seekBar.getProgress());
                    }
                });
            } else {
                // Unplayable branch: hides the bar and times, shows the error text, and disables
                // the icon so it cannot be tapped.
                holder.md_audio_sb.setVisibility(View.GONE);
                holder.tv_song_error.setVisibility(View.VISIBLE);
                holder.md_music_pic.setBackgroundResource(errorIcon);
                holder.md_music_pic.setEnabled(false);
                setTimeVisibility(holder, View.INVISIBLE);
            }
        }
        //最后一项隐藏分割线
        if (position == dataList.size() - 1) {
            holder.v_item_line.setVisibility(View.GONE);
        } else {
            holder.v_item_line.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public static class MultipleListenView extends RecyclerView.ViewHolder {

        ImageView md_music_pic;
        TextView md_audio_end_time;
        TextView md_audio_start_time;
        TextView md_audio_name;
        SeekBar md_audio_sb;
        TextView tv_song_error;
        View v_item_line;
        View cl_bottom;

        public MultipleListenView(@NonNull View itemView) {
            super(itemView);
            md_music_pic = itemView.findViewById(R.id.md_music_pic);
            md_audio_end_time = itemView.findViewById(R.id.md_audio_end_time);
            md_audio_start_time = itemView.findViewById(R.id.md_audio_start_time);
            md_audio_name = itemView.findViewById(R.id.md_audio_name);
            md_audio_sb = itemView.findViewById(R.id.md_audio_sb);
            tv_song_error = itemView.findViewById(R.id.tv_song_error);
            v_item_line = itemView.findViewById(R.id.v_item_line);
        }
    }


    /**
     * Of these methods, the adapter itself calls only playSong, stopSong and stopTracking.
     */
    public interface ItemMatterCallback {
        void renameSong(int position);

        void playSong(int position);

        void stopSong(int position);

        void stopTracking(int position, int progress);

        void startTracking();

        void seekTo(int progress);

    }


    public List<FormatBean> getDataList() {
        // Returns the field itself, so changes made by the caller act on the list this adapter
        // shows.
        return dataList;
    }
}
