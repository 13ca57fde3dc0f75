/*
 * Shows a list of SongBean rows in a RecyclerView and turns row taps into selection changes kept
 * in the APPSelectData singleton. Click picks a rule by status. Status 1 allows up to 20 songs and
 * status 2 up to 3. Statuses 3, 6, 7, 12 and 13 allow any number, and any other status holds one
 * song through getSong and setSong. After each change, notifyAllData re-syncs row flags through
 * judgeData when isSelectState is true, and always asks APPSelectData to refresh. In select state
 * button updates go to iAcCallEvent, otherwise straight to btn_next and selectAudio, so each mode
 * needs the constructor that supplies those objects.
 */
package com.jx.jzaudioeditor.adapter;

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

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Function.IAcCallEvent;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.SongUtil;
import com.jx.jzaudioeditor.Utils.TimeUtil;
import com.jx.jzaudioeditor.Utils.UtilsToast;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
    /**
     * Rows on screen; each bound row's tag is an index into this list, read back when the row is
     * tapped.
     */
    private List<SongBean> data;
    private LayoutInflater mInflater;
    /**
     * Taken from APPSelectData.getSelectSongs at construction; the multi-select modes add to and
     * remove from this list and match it against rows by path.
     */
    private List<SongBean> selectData;
    /**
     * Chooses the selection rule in Click and judgeData, and the minimum count the select-all
     * handler needs to enable btn_next.
     */
    private int status;
    /**
     * Set only by setSelectAllView or setSearchView; judgeData in select state calls
     * tvSearchBtn.setEnabled, so setSearchView must run before any selection change.
     */
    private TextView tvSelectAll, tvSearchBtn;
    private boolean isMusicLibrary = false;
    private MusicLibClickListener musicLibClickListener;
    private ImageView ivSelectAll;
    /**
     * True routes button updates to iAcCallEvent and makes notifyAllData re-sync and redraw rows;
     * false writes btn_next and selectAudio directly.
     */
    private boolean isSelectState = false;
    /**
     * Changed only by selectAllUI and unselectAllUI, which are reached only from judgeData and
     * musicLibJudgeData; it decides whether a select-all tap selects or clears.
     */
    private boolean isSelectAll = false;
    //是否允许全选
    private boolean canSelectAll;
    private Context context;
    private Button btn_next, selectAudio;
    private CallHintDialog callHintDialog;

    public List<SongBean> getSelectData() {
        return selectData;
    }

    public List<SongBean> getData() {
        return data;
    }

    public boolean isMusicLibrary() {
        return isMusicLibrary;
    }

    public void setMusicLibrary(boolean musicLibrary) {
        isMusicLibrary = musicLibrary;
    }

    /**
     * Supplies btn_next and selectAudio but leaves iAcCallEvent null, so it fits isSelectState
     * false.
     */
    public MyAdapter(List<SongBean> data, Context context, int status, Button btn_next, Button selectAudio, boolean isSelectState, boolean canSelectAll) {
        this.data = data;
        this.mInflater = LayoutInflater.from(context);
        this.status = status;
        this.selectData = APPSelectData.getInstance().getSelectSongs();
        this.context = context;
        this.btn_next = btn_next;
        this.selectAudio = selectAudio;
        this.isSelectState = isSelectState;
        this.canSelectAll = canSelectAll;
    }

    private IAcCallEvent iAcCallEvent;

    /**
     * Supplies iAcCallEvent but leaves btn_next and selectAudio null, so it fits isSelectState
     * true.
     */
    public MyAdapter(List<SongBean> data, Context context, int status, IAcCallEvent iAcCallEvent, boolean isSelectState, boolean canSelectAll) {
        this.data = data;
        this.mInflater = LayoutInflater.from(context);
        this.status = status;
        this.selectData = APPSelectData.getInstance().getSelectSongs();
        this.context = context;
        this.iAcCallEvent = iAcCallEvent;
        this.isSelectState = isSelectState;
        this.canSelectAll = canSelectAll;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.music_library_song_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Toggles one song: a selected song is cleared and removed from selectData by removeData, an
     * unselected one is flagged and appended, then notifyAllData re-syncs.
     */
    private void setMultiple(SongBean songBean) {
        if (songBean.isSelected()) {
            songBean.setSelected(false);
            removeData(songBean);
        } else {
            songBean.setSelected(true);
            selectData.add(songBean);
        }
        notifyAllData();
    }

    public void setCallHintDialog(CallHintDialog callHintDialog) {
        this.callHintDialog = callHintDialog;
    }

    /**
     * The file extension passed to SongUtil.isMusicCanPlay is the text after the last dot, so
     * "a.mp3" gives "mp3"; a name with no dot has lastIndexOf -1 and passes the whole name.
     * Unplayable songs go to callHintDialog instead of changing any selection.
     */
    private void Click(SongBean songBean) {
        switch (status) {
            case 2:
                if (SongUtil.isMusicCanPlay(songBean.getName().substring(songBean.getName().lastIndexOf(".") + 1), songBean)) {
                    // At the cap of 3 only deselection is allowed: with three chosen, tapping a
                    // chosen song drops the count to 2, while tapping a new one only shows a toast
                    // and leaves selectData unchanged.
                    if (selectData.size() == 3) {
                        if (songBean.isSelected()) {
                            songBean.setSelected(false);
                            removeData(songBean);
                            if (isSelectState) {
                                iAcCallEvent.updateBtnState();
                            } else {
                                selectAudio.setText("查看已选音频(" + selectData.size() + ")");
                            }
                            notifyAllData();
                        } else {
                            new UtilsToast(context, "最多添加3个音频文件").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        }
                    } else {
                        setMultiple(songBean);
                        if (isSelectState) {
                            iAcCallEvent.updateBtnState();
                        } else {
                            selectAudio.setText("查看已选音频(" + selectData.size() + ")");
                            // Merging needs at least two songs, so btn_next turns on at size 2 and
                            // off again when the count falls to 1.
                            btn_next.setEnabled(selectData.size() >= 2);
                        }
                    }
                } else {
                    if (callHintDialog != null) {
                        callHintDialog.showDialog(songBean);
                    }
                }
                break;
            // Same flow as status 2 with a cap of 20 songs instead of 3.
            case 1:
                if (SongUtil.isMusicCanPlay(songBean.getName().substring(songBean.getName().lastIndexOf(".") + 1), songBean)) {
                    if (selectData.size() == 20) {
                        if (songBean.isSelected()) {
                            songBean.setSelected(false);
                            removeData(songBean);
                            if (isSelectState) {
                                iAcCallEvent.updateBtnState();
                            } else {
                                selectAudio.setText("查看已选音频(" + selectData.size() + ")");
                            }
                            notifyAllData();
                        } else {
                            new UtilsToast(context, "最多添加20个音频文件").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        }
                    } else {
                        setMultiple(songBean);
                        if (isSelectState) {
                            iAcCallEvent.updateBtnState();
                        } else {
                            selectAudio.setText("查看已选音频(" + selectData.size() + ")");
                            btn_next.setEnabled(selectData.size() >= 2);
                        }
                    }
                } else {
                    if (callHintDialog != null) {
                        callHintDialog.showDialog(songBean);
                    }
                }
                break;
            // These statuses skip the playability check and the cap; one selected song is enough
            // to enable btn_next.
            case 3:
            case 6:
            case 7:
            case 12:
            case 13:
                setMultiple(songBean);
                if (isSelectState) {
                    iAcCallEvent.updateBtnState();
                } else {
                    selectAudio.setText("查看已选音频(" + selectData.size() + ")");
                    btn_next.setEnabled(selectData.size() > 0);
                }
                break;
            // Single-song mode: the chosen song lives in APPSelectData.getSong rather than in
            // selectData.
            default:
                if (SongUtil.isMusicCanPlay(songBean.getName().substring(songBean.getName().lastIndexOf(".") + 1), songBean)) {
                    APPSelectData instance = APPSelectData.getInstance();
                    SongBean song = instance.getSong();
                    // Any stored song is cleared first, together with every row sharing its path,
                    // since the stored object may be a different instance from the row.
                    if (song != null) {
                        song.setSelected(false);
                        songBean.setSelected(false);
                        instance.setSong(null);
                        for (int i = 0; i < data.size(); i++) {
                            if (song.getPath().equals(data.get(i).getPath())) {
                                data.get(i).setSelected(false);
                            }
                        }
                    }
                    // Tapping the stored song leaves nothing selected, while tapping another path
                    // makes it the new choice; so A then A clears, and A then B selects B.
                    if (song == null || !songBean.getPath().equals(song.getPath())) {
                        instance.setSong(songBean);
                        songBean.setSelected(true);
                    }
                    if (isSelectState) {
                        iAcCallEvent.updateBtnState();
                    } else {
                        if (instance.getSong() != null) {
                            btn_next.setEnabled(true);
                            selectAudio.setText("查看已选音频(1)");
                        } else {
                            btn_next.setEnabled(false);
                            selectAudio.setText("请选择音频文件");
                        }
                    }
                    notifyAllData();
                } else {
                    if (callHintDialog != null) {
                        callHintDialog.showDialog(songBean);
                    }
                }
                break;
        }
    }

    /**
     * Rows are re-synced and redrawn here only in select state; APPSelectData.refreshData is
     * called in both modes with the current status.
     */
    private void notifyAllData() {
        if (isSelectState) {
            judgeData(status);
            notifyDataSetChanged();
        }
        APPSelectData.getInstance().refreshData(status);
    }

    private int countSelectSongs() {
        int count = 0;
        for (SongBean song : data) {
            if (song.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Removes by equals when the list contains the song; otherwise it removes the first entry with
     * the same path, covering a separate SongBean for the same file.
     */
    private void removeData(SongBean songBean) {
        if (!selectData.contains(songBean)) {
            for (int i = 0; i < selectData.size(); i++) {
                SongBean selectSongBean = selectData.get(i);
                if (songBean.getPath().equals(selectSongBean.getPath())) {
                    selectData.remove(i);
                    return;
                }
            }
        } else {
            selectData.remove(songBean);
        }
    }

    /**
     * Rebuilds every row's selected flag from the shared selection and updates the search button
     * and the select-all toggle. Then it reports the number of flagged rows to
     * musicLibClickListener when one is set.
     */
    public void judgeData(int status) {
        // Multi-select statuses, the same set Click treats as multi-select: a row counts as
        // selected when any selectData entry has its path.
        if (status == 2 || status == 3 || status == 6 || status == 7 || status == 13 || status == 12 || status == 1) {
            int count = 0;
            for (int i = 0; i < data.size(); i++) {
                boolean isSelected = false;
                for (int j = 0; j < selectData.size(); j++) {
                    if (selectData.get(j).getPath().equals(data.get(i).getPath())) {
                        isSelected = true;
                        count++;
                        break;
                    }
                }
                data.get(i).setSelected(isSelected);
            }
            if (isSelectState) {
                tvSearchBtn.setEnabled(count > 0);
            }
            // An empty list gives count 0 equal to size 0, so it shows the all-selected state.
            if (count == data.size()) {
                selectAllUI();
            } else {
                unselectAllUI();
            }
        } else {
            boolean isSelect = false;
            SongBean song = APPSelectData.getInstance().getSong();
            if (song != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getPath().equals(song.getPath())) {
                        data.get(i).setSelected(true);
                        isSelect = true;
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(false);
                }
            }
            if (isSelectState) {
                tvSearchBtn.setEnabled(isSelect);
            }
        }
        if (musicLibClickListener != null) {
            musicLibClickListener.onClick(countSelectSongs());
        }
    }

    /**
     * Same re-sync as judgeData but without calling musicLibClickListener.
     */
    public void musicLibJudgeData(int status) {
        if (status == 2 || status == 3 || status == 6 || status == 7 || status == 13 || status == 12 || status == 1) {
            int count = 0;
            for (int i = 0; i < data.size(); i++) {
                boolean isSelected = false;
                for (int j = 0; j < selectData.size(); j++) {
                    if (selectData.get(j).getPath().equals(data.get(i).getPath())) {
                        isSelected = true;
                        count++;
                        break;
                    }
                }
                data.get(i).setSelected(isSelected);
            }
            if (isSelectState) {
                tvSearchBtn.setEnabled(count > 0);
            }
            if (count == data.size()) {
                selectAllUI();
            } else {
                unselectAllUI();
            }
        } else {
            boolean isSelect = false;
            SongBean song = APPSelectData.getInstance().getSong();
            if (song != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getPath().equals(song.getPath())) {
                        data.get(i).setSelected(true);
                        isSelect = true;
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(false);
                }
            }
            if (isSelectState) {
                tvSearchBtn.setEnabled(isSelect);
            }
        }
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Guards against a position outside data after the list was swapped or cleared.
        if (position < 0 || position >= data.size()) {
            return;
        }
        SongBean songBean = data.get(position);
        holder.tv_audio_name.setText(songBean.getName());
        // A duration of -1 is shown as an empty time label rather than passed to TimeUtil.
        if (songBean.getDuration() == -1) {
            holder.tv_audio_time.setText("");
        } else {
            holder.tv_audio_time.setText(TimeUtil.getTimeParse(songBean.getDuration(), true));
        }
        holder.tv_audio_day.setText(songBean.getCreateTime());
        if (songBean.isSelected()) {
            holder.iv_audio_select.setImageResource(R.drawable.select);
        } else {
            holder.iv_audio_select.setImageResource(R.drawable.unselect);
        }
        // The tap handler reads the index from the tag at click time, so it uses whatever song
        // sits at that index in the current data.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            SongBean song = data.get((Integer) v.getTag());
            Click(song);
        });
    }

    /**
     * Replaces the list reference and redraws; selection flags are not re-synced until judgeData
     * or musicLibJudgeData runs.
     */
    public void updateData(List<SongBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Empties the list object held as data, which is the same list given to the constructor or
     * updateData.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Caches the row views found in music_library_song_item so binding does not search for them
     * again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_audio_day, tv_audio_name, tv_audio_time;
        ImageView iv_audio_select;
        View v_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_audio_day = itemView.findViewById(R.id.tv_audio_day);
            tv_audio_name = itemView.findViewById(R.id.tv_audio_name);
            tv_audio_time = itemView.findViewById(R.id.tv_audio_time);
            iv_audio_select = itemView.findViewById(R.id.iv_audio_select);
            v_title = itemView.findViewById(R.id.v_title);
        }

    }

    public void setMusicLibClickListener(MusicLibClickListener musicLibClickListener) {
        this.musicLibClickListener = musicLibClickListener;
    }

    /**
     * Receives the number of rows in data flagged selected after judgeData re-syncs.
     */
    public interface MusicLibClickListener {
        void onClick(int selectedCount);
    }

    /**
     * Sets the icon from the current isSelectAll value before attaching the tap handler, so the
     * icon matches the state.
     */
    public void setSelectAllView(TextView tvSelectall, ImageView ivSelectall) {
        tvSelectAll = tvSelectall;
        ivSelectAll = ivSelectall;
        if (isSelectAll) {
            ivSelectall.setImageResource(R.drawable.select);
        } else {
            ivSelectall.setImageResource(R.drawable.unselect);
        }
        addSelectAllEvent();
    }

    /**
     * Must be called before selections change in select state, since judgeData enables
     * tvSearchBtn.
     */
    public void setSearchView(TextView tvSelectall, TextView tvSearchBtn) {
        tvSelectAll = tvSelectall;
        this.tvSearchBtn = tvSearchBtn;
        addSelectAllEvent();
    }

    private TextView btn_selectAll;

    /**
     * tvSelectAll must already be set. Outside select state btn_next needs two songs for status 1
     * or 2 and one otherwise: status 2 with one selected stays off.
     */
    public void addSelectAllEvent() {
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectAll) {
                    unselectAllData();
                } else {
                    selectAllData();
                }
                if (isSelectState) {
                    iAcCallEvent.updateBtnState();
                } else {
                    btn_next.setEnabled(selectData.size() >= ((status == 1 || status == 2) ? 2 : 1));
                    selectAudio.setText("查看已选音频(" + selectData.size() + ")");
                }
            }
        });
    }

    /**
     * Flags every row and appends only songs whose path is not already in selectData, so repeated
     * select-all taps do not add duplicates. It does nothing unless canSelectAll is true.
     */
    void selectAllData() {
        if (canSelectAll) {
            for (SongBean song : data) {
                song.setSelected(true);
                boolean isAdd = true;
                for (SongBean isSelectSong : selectData) {
                    if (isSelectSong.getPath().equals(song.getPath())) {
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd) {
                    selectData.add(song);
                }
            }
            notifyAllData();
        }
    }

    /**
     * Clears every row in data and removes each from selectData by removeData; songs selected
     * elsewhere and absent from data stay selected.
     */
    void unselectAllData() {
        if (canSelectAll) {
            for (SongBean song : data) {
                song.setSelected(false);
                removeData(song);
            }
            notifyAllData();
        }
    }

    /**
     * Acts only when the state changes: select state relabels the text button, otherwise the icon
     * is reset if one was set.
     */
    void unselectAllUI() {
        if (isSelectAll) {
            if (isSelectState) {
                tvSelectAll.setText("全选");
            } else {
                if (ivSelectAll != null) {
                    ivSelectAll.setImageResource(R.drawable.unselect);
                }
            }
            isSelectAll = false;
        }
    }

    /**
     * Mirror of unselectAllUI, showing the label for clearing the selection or the selected icon.
     */
    void selectAllUI() {
        if (!isSelectAll) {
            if (isSelectState) {
                tvSelectAll.setText("取消全选");
            } else {
                if (ivSelectAll != null) {
                    ivSelectAll.setImageResource(R.drawable.select);
                }
            }
            isSelectAll = true;
        }
    }


    /**
     * Called with a song that SongUtil.isMusicCanPlay rejects; the tap is ignored when no dialog
     * is set.
     */
    public interface CallHintDialog {
        void showDialog(SongBean songBean);
    }
}
