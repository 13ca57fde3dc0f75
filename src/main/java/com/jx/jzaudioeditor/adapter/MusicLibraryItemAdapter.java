/*
 * Lists music library groups, each row showing the group's title, an icon decoded from stored
 * bytes, and the number of songs in it. Group ids key both the song-list map and a map of
 * per-group child adapters: MyAdapter in the mode built by the first constructor,
 * AudioSeparateAdapter in the mode built by the second. On each bind the group's child adapter, if
 * present, is asked to judge its data again; in the first mode it also gets this row's select-all
 * views and the status. Row clicks go to the listener along with the holder and position.
 */
package com.jx.jzaudioeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.MusicInfoBean;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Dao.AudioDao;
import com.jx.jzaudioeditor.Fragment.mergebusiness.AudioSeparateAdapter;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.BitmapUtil;

import java.util.HashMap;
import java.util.List;

public class MusicLibraryItemAdapter extends RecyclerView.Adapter<MusicLibraryItemAdapter.FileItemViewHolder> {
    private Context viewContext;
    private List<MusicInfoBean> musicInfoList;
    private HashMap<Integer, List<SongBean>> hashMap;
    private HashMap<Integer, MyAdapter> myAdapters;
    private HashMap<Integer, AudioSeparateAdapter> notNormalAdapter;
    private AudioDao audioDao;
    /**
     * Passed to each MyAdapter's judgeData; it is only set by the first constructor.
     */
    private int status;
    MusicLibraryItemClickListener musicLibraryItemClickListener;
    private boolean isNormalMode = true;
    private TextView selectAudio;
    private TextView Next;

    public MusicLibraryItemAdapter(Context viewContext, List<MusicInfoBean> musicInfoList, HashMap<Integer, List<SongBean>> hashMap, AudioDao audioDao, HashMap<Integer, MyAdapter> myAdapters, int status, TextView selectAudio, TextView Next) {
        this.viewContext = viewContext;
        this.musicInfoList = musicInfoList;
        this.hashMap = hashMap;
        this.audioDao = audioDao;
        this.myAdapters = myAdapters;
        this.status = status;
        this.selectAudio = selectAudio;
        this.Next = Next;
    }

    /**
     * Second mode: audioDao, status, the MyAdapter map and both TextViews stay unset, and bind
     * only reads the AudioSeparateAdapter map.
     */
    public MusicLibraryItemAdapter(Context viewContext, List<MusicInfoBean> musicInfoList, HashMap<Integer, List<SongBean>> hashMap, HashMap<Integer, AudioSeparateAdapter> myAdapters) {
        this.viewContext = viewContext;
        this.musicInfoList = musicInfoList;
        this.hashMap = hashMap;
        notNormalAdapter = myAdapters;
        isNormalMode = false;
    }


    @NonNull
    @Override
    public MusicLibraryItemAdapter.FileItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(viewContext).inflate(R.layout.music_library_item, parent, false);
        return new MusicLibraryItemAdapter.FileItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MusicLibraryItemAdapter.FileItemViewHolder holder, final int position) {

        holder.tv_title.setText(musicInfoList.get(position).getMusicName());
        // The icon bitmap is decoded from the stored bytes again on every bind.
        holder.rc_music_icon.setImageBitmap(BitmapUtil.getBitmapFromByte(musicInfoList.get(position).getMusicImg()));


        // Whenever a child adapter exists for an id, this map must hold a list under the same id,
        // since its size is read.
        List<SongBean> attributeBeanList = hashMap.get(musicInfoList.get(position).getId());
        if (isNormalMode) {
            MyAdapter myAdapter = myAdapters.get(musicInfoList.get(position).getId());
            if (myAdapter != null) {
                // Hands this row's select-all text and icon to the group's MyAdapter before it
                // judges its data with the status.
                myAdapter.setSelectAllView(holder.tv_music_library_select_all, holder.iv_music_library_select_all);
                // The count goes in full-width parentheses: 12 songs shows as "（12）".
                holder.tv_file_num.setText("（" + attributeBeanList.size() + "）");
                myAdapter.judgeData(status);
            }
        } else {
            // This mode has no select-all wiring and calls judgeData without the status.
            AudioSeparateAdapter audioSeparateAdapter = notNormalAdapter.get(musicInfoList.get(position).getId());
            if (audioSeparateAdapter != null) {
                holder.tv_file_num.setText("（" + attributeBeanList.size() + "）");
                audioSeparateAdapter.judgeData();
            }
        }

        holder.music_library_item.setOnClickListener(v -> {
            // The listener must be set with setMusicLibraryItemClick before the first click, or
            // this call throws. It receives the position captured at bind time.
            musicLibraryItemClickListener.itemCallback(holder, position);


        });


    }

    @Override
    public int getItemCount() {

        return musicInfoList.size();

    }

    /**
     * Most views are public so the click listener can reach them; music_library_item is the area
     * that takes the row click.
     */
    public static class FileItemViewHolder extends RecyclerView.ViewHolder {

        ImageView rc_music_icon;
        TextView tv_title, tv_file_num;
        public TextView tv_no_file;
        public LinearLayout ll_have_file;
        public TextView tv_music_library_select_all;
        public ImageView iv_music_library_select_all;
        public RecyclerView rv_files_list;
        public View music_library_item;

        public FileItemViewHolder(@NonNull View itemView) {
            super(itemView);

            music_library_item = itemView.findViewById(R.id.music_library_item);
            rc_music_icon = itemView.findViewById(R.id.rc_music_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_file_num = itemView.findViewById(R.id.tv_file_num);
            tv_no_file = itemView.findViewById(R.id.tv_no_file);
            ll_have_file = itemView.findViewById(R.id.ll_have_file);
            tv_music_library_select_all = itemView.findViewById(R.id.tv_music_library_select_all);
            iv_music_library_select_all = itemView.findViewById(R.id.iv_music_library_select_all);
            rv_files_list = itemView.findViewById(R.id.rv_files_list);

        }
    }

    public void setMusicLibraryItemClick(MusicLibraryItemClickListener musicLibraryItemClickListener) {
        this.musicLibraryItemClickListener = musicLibraryItemClickListener;
    }

    public interface MusicLibraryItemClickListener {
        void itemCallback(MusicLibraryItemAdapter.FileItemViewHolder holder, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, as in the help list, so each holder stays with a single row.
        return position;
    }

}
