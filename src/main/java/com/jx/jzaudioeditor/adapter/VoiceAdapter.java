/*
 * Lists Voice items with name, creation time, duration, a thumbnail and a check mark, and toggles
 * them in and out of the selection list obtained from APPSelectData. A row tap or the select-all
 * view updates both that list and each Voice's selected flag, calls refreshData on the singleton,
 * rewrites the counter text and enables the next button only while the list is non-empty.
 * judgeData rebuilds the flags by matching paths against the selection and syncs the select-all
 * icon, so setTvSelectAll must run before judgeData can change that icon.
 */
package com.jx.jzaudioeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.Voice;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.TimeUtil;

import java.util.List;

public class VoiceAdapter extends RecyclerView.Adapter<VoiceAdapter.MyViewHolder> {
    private List<Voice> data;
    private final LayoutInflater mInflater;
    private Context context;
    private TextView btn_next;
    private TextView selectAudio;
    /**
     * Obtained from APPSelectData in the constructor; every add and remove in this adapter goes
     * through this reference.
     */
    private List<Voice> selectVideos;
    /**
     * Changed only by selectAllUI and unselectAllUI, so the select-all click reads the state left
     * by the last judgeData call.
     */
    private boolean isSelectAll=false;
    private RelativeLayout rlSelectAll;

    public VoiceAdapter(List<Voice> data, Context c, TextView btn_next, TextView selectAudio) {
        this.data = data;
        mInflater=LayoutInflater.from(c);
        context = c;
        selectVideos= APPSelectData.getInstance().getSelectVideos();
        this.btn_next=btn_next;
        this.selectAudio=selectAudio;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.voice_item_new, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Out-of-range positions skip content binding, though the click listener below is still
        // set.
        if((position >= 0)&&(position < data.size())) {
            Voice song = data.get(position);
            holder.SongNameView.setText(song.getName());
            String timeText = song.getCreateTime()+"  "+ TimeUtil.getTimeParse(song.getDuration(),false);
            holder.audioFormat.setText(timeText);
            // The click listener reads this tag to find the item, so it reflects the position from
            // the last bind.
            holder.itemView.setTag(position);
            // Thumbnail from the frame at 1 second (time in microseconds)
            Glide.with(context).asBitmap().load(song.getPath())
                    .frame(1000000L).into(holder.layout);
            // Both branches set the image because holders are recycled and may carry the previous
            // item's mark.
            if (song.getIsSelected()){
                holder.audio_select.setImageResource(R.drawable.select);
            }else {
                holder.audio_select.setImageResource(R.drawable.unselect);
            }
        }
        // Toggles the tapped item, then refreshes the counter and the next button from the
        // selection size.
        holder.itemView.setOnClickListener(view -> {
            int t = (Integer) view.getTag();
            Voice song = data.get(t);
            setMultiple(song);
            selectAudio.setText("点击查看已选视频("+selectVideos.size()+")");
            btn_next.setEnabled(selectVideos.size()>0);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setTvSelectAll(RelativeLayout tvSelectAll){
        this.rlSelectAll=tvSelectAll;
        rlSelectAll.setOnClickListener(view -> {
            // Removes only this list's items from the selection; selected entries not in data
            // stay.
            if(isSelectAll){
                for(Voice vd:data){
                    vd.setSelected(false);
                    removeData(vd);
                }
            }else {
                for(Voice voice:data){
                    voice.setSelected(true);
                    boolean isAdd=true;
                    // Matching by path keeps a repeated select-all from adding the same file
                    // twice.
                    for(Voice vData:selectVideos){
                        if(vData.getPath().equals(voice.getPath())){
                            isAdd=false;
                            break;
                        }
                    }
                    if(isAdd){
                        selectVideos.add(voice);
                    }
                }
            }
            notifyAllData();
            btn_next.setEnabled(selectVideos.size() > 0);
            selectAudio.setText("点击查看已选视频(" + selectVideos.size() + ")");
        });
    }

    /**
     * Chooses add or remove from the item's own flag, then flips the flag so it matches the list.
     */
    private void setMultiple(Voice songBean) {
        if (songBean.getIsSelected()) {
            songBean.setSelected(false);
            removeData(songBean);
        } else {
            songBean.setSelected(true);
            selectVideos.add(songBean);
        }
        notifyAllData();
    }

    /**
     * Removes at most one entry: by equality first, otherwise the first entry with the same path.
     */
    private void removeData(Voice songBean) {
        if (!selectVideos.contains(songBean)) {
            // Fall back to matching by path when the instance differs
            for (int i = 0; i < selectVideos.size(); i++) {
                Voice s = selectVideos.get(i);
                if (songBean.getPath().equals(s.getPath())) {
                    selectVideos.remove(i);
                    break;
                }
            }
        } else {
            selectVideos.remove(songBean);
        }
    }
    private void notifyAllData() {
        APPSelectData.getInstance().refreshData();
    }
    static class MyViewHolder extends RecyclerView.ViewHolder{
        private final TextView audioFormat;
        private final TextView SongNameView;
        private final ImageView layout;
        private final ImageView audio_select;
        private final View v_line;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            audioFormat=itemView.findViewById(R.id.audio_format);
            SongNameView=itemView.findViewById(R.id.audio_name);
            layout=itemView.findViewById(R.id.MusicPicture);
            audio_select=itemView.findViewById(R.id.audio_select);
            v_line=itemView.findViewById(R.id.view2);
        }
    }

    /**
     * Marks each item selected when some selection entry has the same path and counts the matches;
     * e.g. 3 items with 3 matches show select-all as on, 2 matches show it off. An empty list
     * counts 0 matches against size 0 and also shows it on.
     */
    public void judgeData(){
        boolean flag;
        int flagAll=0;
        for (int i=0;i<data.size();i++){
            flag=false;
            for(int j=0;j<selectVideos.size();j++){
                if(selectVideos.get(j).getPath().equals(data.get(i).getPath())){
                    flag=true;
                    flagAll++;
                    break;
                }
            }
            data.get(i).setSelected(flag);
        }
        if (flagAll==data.size()){
            selectAllUI();
        }else {
            unselectAllUI();
        }
    }

    /**
     * Touches the view only when the state actually changes; rlSelectAll must already be set.
     */
    void unselectAllUI() {
        if (isSelectAll) {
            rlSelectAll.findViewById(R.id.iv_select_all).setSelected(false);
            isSelectAll = false;
        }
    }

    void selectAllUI() {
        if (!isSelectAll) {
            rlSelectAll.findViewById(R.id.iv_select_all).setSelected(true);
            isSelectAll = true;
        }
    }
}
