/*
 * Binds a folder listing to a RecyclerView and lets the user pick audio files from it. Each entry
 * in currentFileList holds a folder flag and a string array, where index 0 is the display name and
 * index 1 is the path key into currentFileSongs. Clicking a song toggles its SongBean flag,
 * changes the shared selection list in selectData, refreshes the owning singleton, updates the
 * count label and next button, and then the click goes to FileItemCallback. judgeData re-syncs the
 * flags from selectData after the listing changes. setTvSelectAll must run before judgeData(int)
 * or the select-all methods, which use its views.
 */
package com.jx.jzaudioeditor.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.PathFileData;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Fragment.mergebusiness.MergeSelectData;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.SongUtil;
import com.jx.jzaudioeditor.Utils.UtilsToast;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FileItemAdapter extends RecyclerView.Adapter<FileItemAdapter.FileItemViewHolder> {

    private Context viewContext;

    private FileItemCallback fileItemCallback;

    /**
     * Shared selection list that this adapter adds to and removes from in place; it comes from
     * APPSelectData in normal mode and from MergeSelectData in merge mode.
     */
    private List<SongBean> selectData;

    /**
     * Key is true for a folder; the value array holds the display name at index 0 and the path at
     * index 1.
     */
    private List<AbstractMap.SimpleEntry<Boolean, String[]>> currentFileList;
    /**
     * Song beans keyed by path; bind and click code expect every non-folder entry's path to be
     * present here.
     */
    private HashMap<String, SongBean> currentFileSongs;
    /**
     * Chooses the selection rules in checkSongClickEvent and is passed to
     * APPSelectData.refreshData; the merge constructor leaves it at 0.
     */
    private int status;
    private boolean canSelectAll;
    /**
     * Mirrors the select-all widget state so selectAllUI and unselectAllUI only touch the views
     * when the state changes.
     */
    private boolean isSelectAll = false;
    /**
     * Count already chosen elsewhere, added to selectData.size() when checking the merge cap of
     * 20.
     */
    private int alreadySize = 0;
    /**
     * Set only by the merge constructor; sends song clicks to checkMergeSelectClick and refreshes
     * to MergeSelectData.
     */
    private boolean isNotNormal = false;

    private Button btn_next;
    private Button selectAudio;

    private CallHintDialog callHintDialog;

    private RelativeLayout rlSelectAll;
    private TextView tvSelectAll;
    private ImageView ivSelectAll;

    public void setCallHintDialog(CallHintDialog callHintDialog) {
        this.callHintDialog = callHintDialog;
    }

    /**
     * Normal mode. The list and map fields point at the same objects held by pathFileData, so
     * clearList also empties the caller's data.
     */
    public FileItemAdapter(Context viewContext, int status, Button btn_next, Button selectAudio, boolean canSelectAll, PathFileData pathFileData, FileItemCallback fileItemCallback) {
        this.viewContext = viewContext;
        this.fileItemCallback = fileItemCallback;
        this.status = status;
        this.canSelectAll = canSelectAll;
        this.btn_next = btn_next;
        this.selectAudio = selectAudio;
        currentFileList = pathFileData.currentFileList;
        currentFileSongs = pathFileData.currentFileSongs;
        selectData = APPSelectData.getInstance().getSelectSongs();
    }

    /**
     * Merge mode: canSelectAll is forced false, so selectAllData and unselectAllData do nothing
     * here.
     */
    public FileItemAdapter(Context viewContext, Button btn_next, Button selectAudio, PathFileData pathFileData, int alreadySize, FileItemCallback fileItemCallback) {
        this.viewContext = viewContext;
        this.fileItemCallback = fileItemCallback;
        this.canSelectAll = false;
        this.isNotNormal = true;
        this.btn_next = btn_next;
        this.selectAudio = selectAudio;
        this.alreadySize = alreadySize;
        currentFileList = pathFileData.currentFileList;
        currentFileSongs = pathFileData.currentFileSongs;
        selectData = MergeSelectData.getInstance().otherSelectList;
    }

    @NonNull
    @Override
    public FileItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(viewContext).inflate(R.layout.item_file_view, parent, false);
        return new FileItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FileItemViewHolder holder, int position) {
        // Read once and captured by the click listener below, so a rebind is needed if the entry
        // at this position changes.
        boolean isFolder = currentFileList.get(position).getKey();
        String[] holderArray = currentFileList.get(position).getValue();

        if (isFolder) {
            holder.groupFolder.setVisibility(View.VISIBLE);
            holder.groupMusic.setVisibility(View.GONE);
            holder.tvFolderName.setText(holderArray[0]);
        } else {
            holder.groupFolder.setVisibility(View.GONE);
            holder.groupMusic.setVisibility(View.VISIBLE);
            holder.tvMusicName.setText(holderArray[0]);
            holder.ivMusicType.setImageResource(SongUtil.getFormat(holderArray[0]));
        }
        if (!isFolder) {
            // The icon reflects the bean's own flag, so judgeData must have set the flags before
            // the list is bound.
            if (currentFileSongs.get(holderArray[1]).isSelected()) {
                holder.ivMusicSelect.setImageResource(R.drawable.select);
            } else {
                holder.ivMusicSelect.setImageResource(R.drawable.unselect);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Folders skip selection handling entirely; only songs change selectData.
                if (!isFolder) {
                    if (isNotNormal) {
                        checkMergeSelectClick(currentFileSongs.get(holderArray[1]));
                    } else {
                        // getAdapterPosition is read at click time because the bound position can
                        // be stale after inserts or removals.
                        checkSongClickEvent(holder.getAdapterPosition(), currentFileSongs.get(holderArray[1]));
                    }
                }
                // Fires for folders and songs alike, after any selection change, passing the path
                // so the caller can open a folder or react to a song.
                fileItemCallback.fileItemClick(holder.getAdapterPosition(), holderArray[1], isFolder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return currentFileList.size();
    }

    /**
     * Clears the shared path data (see constructor) and redraws an empty list.
     */
    public void clearList() {
        currentFileSongs.clear();
        currentFileList.clear();
        notifyDataSetChanged();
    }

    /**
     * Cap counts both lists: with alreadySize 5 and 15 selected, the total is 20, so only
     * deselecting is allowed and a new song gets a toast. The next button is enabled whenever at
     * least one song is in selectData.
     */
    private void checkMergeSelectClick(SongBean clickSong) {
        if (selectData.size() + alreadySize == 20) {
            if (clickSong.isSelected()) {
                clickSong.setSelected(false);
                removeData(clickSong);
                selectAudio.setText("查看已选音频(" + selectData.size() + ")");
                btn_next.setEnabled(selectData.size() > 0);
            } else {
                new UtilsToast(viewContext, "最多添加20个音频文件").show(Toast.LENGTH_SHORT, Gravity.CENTER);
            }
            return;
        }
        updateSelectData(clickSong);
        selectAudio.setText("查看已选音频(" + selectData.size() + ")");
        btn_next.setEnabled(selectData.size() > 0);
    }

    /**
     * Null beans are ignored. Status 1 and 2 cap the count and need two songs, the grouped
     * statuses toggle freely, and any other status allows one song.
     */
    private void checkSongClickEvent(int position, SongBean clickSong) {
        if (clickSong != null) {
            switch (status) {
                case 1:
                    // The extension is the text after the last dot; a name with no dot gives
                    // lastIndexOf -1, so the whole name is passed. Songs that fail go to
                    // callHintDialog instead.
                    if (SongUtil.isMusicCanPlay(clickSong.getName().substring(clickSong.getName().lastIndexOf(".") + 1), clickSong)) {
                        // At 20 songs a selected one can still be removed; that path returns
                        // before the next button is updated.
                        if (selectData.size() == 20) {
                            if (clickSong.isSelected()) {
                                clickSong.setSelected(false);
                                removeData(clickSong);
                                selectAudio.setText("查看已选音频(" + selectData.size() + ")");
                            } else {
                                new UtilsToast(viewContext, "最多添加20个音频文件").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                            }
                            return;
                        }
                        updateSelectData(clickSong);
                        selectAudio.setText("查看已选音频(" + selectData.size() + ")");
                        // The next button needs at least two songs, e.g. 1 selected stays disabled
                        // and 2 enables it.
                        btn_next.setEnabled(selectData.size() < 2 ? false : true);
                    } else {
                        if (callHintDialog != null) {
                            callHintDialog.showDialog(clickSong);
                        }
                    }
                    break;
                case 2:
                    if (SongUtil.isMusicCanPlay(clickSong.getName().substring(clickSong.getName().lastIndexOf(".") + 1), clickSong)) {
                        // Same scheme with a cap of 3, and the next button's background colour is
                        // switched along with its enabled state.
                        if (selectData.size() == 3) {
                            if (clickSong.isSelected()) {
                                clickSong.setSelected(false);
                                removeData(clickSong);
                                selectAudio.setText("查看已选音频(" + selectData.size() + ")");
                            } else {
                                new UtilsToast(viewContext, "最多添加3个音频文件").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                            }
                            return;
                        }
                        updateSelectData(clickSong);
                        selectAudio.setText("查看已选音频(" + selectData.size() + ")");
                        if (selectData.size() < 2) {
                            btn_next.setEnabled(false);
                            btn_next.setBackgroundColor(viewContext.getResources().getColor(R.color.list_next_no));
                        } else {
                            btn_next.setEnabled(true);
                            btn_next.setBackgroundColor(viewContext.getResources().getColor(R.color.list_next_yes));
                        }
                    } else {
                        if (callHintDialog != null) {
                            callHintDialog.showDialog(clickSong);
                        }
                    }
                    break;
                // These statuses toggle with no playability check and no cap; one selected song is
                // enough to enable next.
                case 3:
                case 6:
                case 7:
                case 12:
                case 13:
                    updateSelectData(clickSong);
                    btn_next.setEnabled(selectData.size() > 0);
                    selectAudio.setText("查看已选音频(" + selectData.size() + ")");
                    break;
                default:
                    // Single selection: only one song may be chosen at a time
                    if (SongUtil.isMusicCanPlay(clickSong.getName().substring(clickSong.getName().lastIndexOf(".") + 1), clickSong)) {
                        // This local shadows the selectData field and refers to the APPSelectData
                        // singleton.
                        APPSelectData selectData = APPSelectData.getInstance();
                        SongBean lastSong = selectData.getSong();
                        // The previous song is always cleared first. Clicking the same path then
                        // leaves nothing selected, so a second click on song A deselects it.
                        // Clicking B while A is held clears A and selects B.
                        if (lastSong != null) {
                            clickSong.setSelected(false);
                            lastSong.setSelected(false);
                            selectData.setSong(null);
                            if (currentFileSongs.containsKey(lastSong.getPath())) {
                                Objects.requireNonNull(currentFileSongs.get(lastSong.getPath())).setSelected(false);
                                // Refreshes only when the previous song's path appears in the
                                // current listing, so its row can redraw as unselected.
                                for (int index = 0; index < currentFileList.size(); index++) {
                                    if (currentFileList.get(index).getValue()[1].equals(lastSong.getPath())) {
                                        APPSelectData.getInstance().refreshData(status);
                                        break;

                                    }
                                }
                            }
                        }
                        if (lastSong == null || !clickSong.getPath().equals(lastSong.getPath())) {
                            selectData.setSong(clickSong);
                            clickSong.setSelected(true);
                            APPSelectData.getInstance().refreshData(status);
                        }
                        // The label and next button follow whether a song is held after the
                        // toggle, giving either a count of 1 or the prompt text.
                        if (selectData.getSong() != null) {
                            btn_next.setEnabled(true);
                            selectAudio.setText("查看已选音频(1)");
                        } else {
                            btn_next.setEnabled(false);
                            selectAudio.setText("请选择音频文件");
                        }
                    } else {
                        if (callHintDialog != null) {
                            callHintDialog.showDialog(clickSong);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Toggles the bean in selectData, then refreshes whichever singleton matches the mode.
     */
    private void updateSelectData(SongBean songBean) {
        if (songBean.isSelected()) {
            songBean.setSelected(false);
            removeData(songBean);
        } else {
            songBean.setSelected(true);
            selectData.add(songBean);
        }
        if (isNotNormal) {
            MergeSelectData.getInstance().refreshData();
        } else {
            APPSelectData.getInstance().refreshData(status);
        }
    }

    /**
     * Tries the list's own contains first. If that fails, it removes the first entry with the same
     * path, which covers a different SongBean instance for the same file. Only one match is
     * removed.
     */
    private void removeData(SongBean songBean) {
        if (!selectData.contains(songBean)) {
            for (int index = 0; index < selectData.size(); index++) {
                if (songBean.getPath().equals(selectData.get(index).getPath())) {
                    selectData.remove(index);
                    return;
                }
            }
        } else {
            selectData.remove(songBean);
        }
    }

    /**
     * Clears every flag in this folder, then re-marks beans whose path is in selectData, so stale
     * flags from an earlier visit are dropped.
     */
    public void judgeData() {
        for (SongBean songBean : currentFileSongs.values()) {
            songBean.setSelected(false);
        }
        for (int index = 0; index < selectData.size(); index++) {
            if (currentFileSongs.containsKey(selectData.get(index).getPath())) {
                SongBean songBean = currentFileSongs.get(selectData.get(index).getPath());
                if (songBean != null) {
                    songBean.setSelected(true);
                }
            }
        }
    }

    /**
     * The select-all row is shown only when select-all is allowed and the folder holds at least
     * one song.
     */
    public void judgeData(int status) {
        if (canSelectAll && currentFileSongs.size() > 0) {
            rlSelectAll.setVisibility(View.VISIBLE);
        } else {
            rlSelectAll.setVisibility(View.GONE);
        }

        for (SongBean songBean : currentFileSongs.values()) {
            songBean.setSelected(false);
        }

        // Counts selectData entries whose path is in this folder. If the count equals the folder's
        // song count, the select-all UI is shown, e.g. 4 songs with 4 matches. With 3 matches it
        // is cleared.
        int selectCount = 0;
        switch (status) {
            case 2:
            case 3:
            case 6:
            case 7:
            case 13:
            case 12:
            case 1:
                for (int index = 0; index < selectData.size(); index++) {
                    if (currentFileSongs.containsKey(selectData.get(index).getPath())) {
                        selectCount++;
                        SongBean songBean = currentFileSongs.get(selectData.get(index).getPath());
                        if (songBean != null) {
                            songBean.setSelected(true);

                        }
                    }
                }
                if (currentFileSongs.size() == selectCount) {
                    selectAllUI();
                } else {
                    unselectAllUI();
                }
                break;
            default:
                // Single-selection statuses only mark the singleton's song, and selectCount stays
                // 0, so selectAllUI runs only when the folder has no songs.
                SongBean lastSong = APPSelectData.getInstance().getSong();
                if (lastSong != null && currentFileSongs.containsKey(lastSong.getPath())) {
                    if (currentFileSongs.get(lastSong.getPath()) != null) {
                        Objects.requireNonNull(currentFileSongs.get(lastSong.getPath())).setSelected(true);
                    }
                }
                if (currentFileSongs.size() == selectCount) {
                    selectAllUI();
                } else {
                    unselectAllUI();
                }
                break;
        }
    }

    /**
     * The listener picks select or unselect from isSelectAll, then updates the next button and
     * count label from the changed selectData. It does not change isSelectAll itself; only
     * selectAllUI and unselectAllUI do.
     */
    public void setTvSelectAll(RelativeLayout rlSelectAll, TextView tvSelectAll, ImageView ivSelectAll) {
        this.rlSelectAll = rlSelectAll;
        this.tvSelectAll = tvSelectAll;
        this.ivSelectAll = ivSelectAll;
        this.tvSelectAll.setOnClickListener(v -> {
            if (isSelectAll) {
                unselectAllData();
            } else {
                selectAllData();
            }
            btn_next.setEnabled(selectData.size() > 0);
            selectAudio.setText("查看已选音频(" + selectData.size() + ")");
        });
    }

    /**
     * Guarded by isSelectAll so repeated calls leave the views untouched.
     */
    void unselectAllUI() {
        if (isSelectAll) {
            tvSelectAll.setSelected(false);
            isSelectAll = false;
            ivSelectAll.setImageResource(R.drawable.unselect);
        }
    }

    void selectAllUI() {
        if (!isSelectAll) {
            tvSelectAll.setSelected(true);
            isSelectAll = true;
            ivSelectAll.setImageResource(R.drawable.select);
        }
    }

    /**
     * Removes every song in this folder from selectData by identity or path; songs chosen in other
     * folders stay. Refreshes APPSelectData with the stored status.
     */
    void unselectAllData() {
        if (canSelectAll) {
            for (SongBean songBean : currentFileSongs.values()) {
                songBean.setSelected(false);
                removeData(songBean);
            }
            APPSelectData.getInstance().refreshData(this.status);
        }
    }

    /**
     * Marks every song in the folder and adds it only when no entry with the same path is already
     * listed, so revisiting a folder adds no duplicates. This takes time proportional to folder
     * size times list size.
     */
    void selectAllData() {
        if (canSelectAll) {
            for (SongBean songBean : currentFileSongs.values()) {
                songBean.setSelected(true);
                boolean isAdd = true;
                for (SongBean item : selectData) {
                    if (item.getPath().equals(songBean.getPath())) {
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd) {
                    selectData.add(songBean);
                }
            }
            APPSelectData.getInstance().refreshData(this.status);
        }
    }

    /**
     * Holds both the folder and song views; onBindViewHolder shows one group and hides the other
     * per entry.
     */
    static public class FileItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvFolderName;
        Group groupFolder;

        TextView tvMusicName;
        Group groupMusic;

        ImageView ivMusicType;
        ImageView ivMusicSelect;

        public FileItemViewHolder(View itemView) {
            super(itemView);

            tvFolderName = itemView.findViewById(R.id.children_file_btn);
            groupFolder = itemView.findViewById(R.id.group_folder);

            tvMusicName = itemView.findViewById(R.id.music_file);
            ivMusicType = itemView.findViewById(R.id.iv_music_type);
            ivMusicSelect = itemView.findViewById(R.id.iv_file_select);
            groupMusic = itemView.findViewById(R.id.group_music);
        }
    }

    /**
     * Receives every row click with the row's current position, its path and whether it is a
     * folder.
     */
    public interface FileItemCallback {
        void fileItemClick(int position, String filePath, boolean isFolder);
    }

    /**
     * Called for songs that fail the playability check; if none is set, such clicks do nothing
     * beyond the FileItemCallback.
     */
    public interface CallHintDialog {
        void showDialog(SongBean songBean);
    }
}
