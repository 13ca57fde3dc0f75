/*
 * Lists songs for merge selection. A click toggles the song in MergeSelectData.otherSelectList, a
 * list shared with other screens, and the total that list plus currentSelectNum may reach is 20.
 * Page mode (first constructor) updates the activity's buttons directly. Search mode (second
 * constructor) reports through IAcCallEvent and redraws itself, enabling its search button while
 * any shown song is selected. Every change ends with MergeSelectData.refreshData().
 */
package com.jx.jzaudioeditor.Fragment.mergebusiness;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Function.IAcCallEvent;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.TimeUtil;
import com.jx.jzaudioeditor.Utils.UtilsToast;

import java.util.List;

public class AudioSeparateAdapter extends RecyclerView.Adapter<AudioSeparateAdapter.MergeSelectViewHolder>{
    private List<SongBean> showList;
    /**
     * Aliases the singleton's list, so every add or remove here is seen by all other holders of
     * that list.
     */
    private List<SongBean> selectData = MergeSelectData.getInstance().otherSelectList;
    private Context context;
    private Button btn_next,selectAudio;

    private IAcCallEvent iAcCallEvent;

    private TextView tvSearchBtn;

    /**
     * Set only by the IAcCallEvent constructor; chooses between the callback and the direct button
     * updates, and whether notifyAllData redraws this adapter.
     */
    private boolean isSearchState = false;

    /**
     * Items chosen outside this list; added to selectData.size() when checking the 20-item limit.
     */
    private int currentSelectNum = 0;

    public AudioSeparateAdapter(List<SongBean> showList, Context context, Button btn_next, Button selectAudio,int currentSelectNum) {
        this.showList = showList;
        this.context = context;
        this.btn_next = btn_next;
        this.selectAudio = selectAudio;
        this.currentSelectNum = currentSelectNum;
    }

    public AudioSeparateAdapter(List<SongBean> showList, Context context, IAcCallEvent iAcCallEvent,int currentSelectNum) {
        this.showList = showList;
        this.context = context;
        this.iAcCallEvent = iAcCallEvent;
        isSearchState = true;
        this.currentSelectNum = currentSelectNum;
    }

    @Override
    public MergeSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.music_library_song_item,parent,false);
        return new MergeSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MergeSelectViewHolder holder, int position) {
        if (position >= 0 && position < showList.size()){
            SongBean songBean = showList.get(position);
            holder.tv_audio_name.setText(songBean.getName());
            // A duration of -1 means it is not yet known, so the time is left blank.
            if (songBean.getDuration() == -1){//还未获取好音频的时长信息
                holder.tv_audio_time.setText("");
            }else {
                holder.tv_audio_time.setText(TimeUtil.getTimeParse(songBean.getDuration(),true));
            }

            holder.tv_audio_day.setText(songBean.getCreateTime());
            if (songBean.isSelected()) {
                holder.iv_audio_select.setImageResource(R.drawable.select);
            } else {
                holder.iv_audio_select.setImageResource(R.drawable.unselect);
            }

            // The position goes in the tag, and the click handler reads the tag when clicked, so a
            // recycled view uses the position of its latest bind.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener((v) ->{
                int viewPosition = (int) v.getTag();
                Click(showList.get(viewPosition));
            });
        }
    }

    /**
     * With currentSelectNum 5 and 15 selected, the total is 20: only deselecting is allowed, and
     * selecting shows the limit toast. With 14 selected, setMultiple adds one, bringing the total
     * to 20.
     */
    private void Click(SongBean songBean){
        if (selectData.size() + currentSelectNum == 20){//只能选最多20个数据~
            if (songBean.isSelected()){//说明之前点击过，进行的是取消选择状态
                songBean.setSelected(false);

                removeData(songBean);

                if (isSearchState){
                    iAcCallEvent.updateBtnState();
                }else {
                    // The count on the button is selectData.size() alone and does not include
                    // currentSelectNum.
                    selectAudio.setText("查看已选音频(" + selectData.size() + ")");
                    btn_next.setEnabled(selectData.size() > 0);
                }
                notifyAllData();
            }else {
                new UtilsToast(context,"最多添加20个音频文件")
                        .show(Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        }else {
            setMultiple(songBean);

            if (isSearchState){
                iAcCallEvent.updateBtnState();
            }else {
                selectAudio.setText("查看已选音频(" + selectData.size() + ")");
                btn_next.setEnabled(selectData.size() > 0);
            }
        }

    }

    @Override
    public int getItemCount() {
        return showList.size();
    }

    /**
     * Toggles the flag and list membership together, so the two stay in step for this object.
     */
    private void setMultiple(SongBean song){
        if (song.isSelected()){
            song.setSelected(false);
            removeData(song);
        }else {
            song.setSelected(true);
            selectData.add(song);
        }
        notifyAllData();
    }

    /**
     * Removes the same object if the list holds it. Otherwise it removes the first entry with an
     * equal path, which covers a different SongBean instance for the same file.
     */
    private void removeData(SongBean song){
        if (!selectData.contains(song)){
            for (int i = 0; i < selectData.size(); i++) {
                if (song.getPath().equals(selectData.get(i).getPath())){
                    selectData.remove(i);
                    break;
                }
            }
            return;
        }

        selectData.remove(song);
    }

    /**
     * Only search mode recomputes marks and redraws here; both modes then notify the singleton.
     */
    private void notifyAllData() {
        if (isSearchState){
            judgeData();
            notifyDataSetChanged();
        }

        MergeSelectData.getInstance().refreshData();
    }


    //刷新列表选中状态及搜索按钮的状态
    public void judgeData(){
        int selectNum = 0;
        for (int i = 0; i < showList.size(); i++) {
            boolean result = false;
            for (int j = 0; j < selectData.size(); j++) {
                if (selectData.get(j).getPath().equals(showList.get(i).getPath())){
                    result = true;
                    selectNum++;
                    break;
                }
            }
            showList.get(i).setSelected(result);
        }

        if (isSearchState){
            tvSearchBtn.setEnabled(selectNum > 0);
        }
    }


    static class MergeSelectViewHolder extends RecyclerView.ViewHolder{
        TextView tv_audio_day, tv_audio_name, tv_audio_time;
        ImageView iv_audio_select;

        View v_title;

        public MergeSelectViewHolder(View itemView) {
            super(itemView);
            tv_audio_day = itemView.findViewById(R.id.tv_audio_day);
            tv_audio_name = itemView.findViewById(R.id.tv_audio_name);
            tv_audio_time = itemView.findViewById(R.id.tv_audio_time);
            iv_audio_select = itemView.findViewById(R.id.iv_audio_select);
            v_title = itemView.findViewById(R.id.v_title);
        }

    }

    public void setSearchView(TextView tvSearchBtn){
        this.tvSearchBtn = tvSearchBtn;
    }

    /**
     * Replaces the list reference without calling judgeData, so the new songs keep whatever
     * selected flags they already carry.
     */
    public void updateData(List<SongBean> data){
        this.showList = data;
        notifyDataSetChanged();
    }
}
