/*
 * Shows the music library as an expandable list for picking files to merge, built from the library
 * entries and the per-library song lists held in MergeSelectData. While a loading view is shown, a
 * background job creates an AudioSeparateAdapter for each library that has songs, after clearing
 * each song's selected flag. Back on the main thread, the outer list adapter is built around those
 * adapters. Tapping a library row toggles it open or closed, and an open row attaches that
 * library's adapter to its nested list. The fragment registers with MergeSelectData so that
 * refreshData reaches refreshClickData, which re-evaluates and redraws every built adapter.
 */
package com.jx.jzaudioeditor.Fragment.mergebusiness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.MusicInfoBean;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Fragment.AppMusicLibraryInfoData;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.adapter.MusicLibraryItemAdapter;
import com.jx.jzaudioeditor.databinding.FragmentMusicLibSeparSelectBinding;

import java.util.HashMap;
import java.util.List;

public class MusicLibSeparSelectFragment extends Fragment{

    private FragmentMusicLibSeparSelectBinding libSeparSelectBinding;
    /**
     * Read once, when the fragment object is created, so prepareMusicLibMap must already have run;
     * otherwise this is null and the get calls in initRecyclerView throw.
     */
    private HashMap<Integer, List<SongBean>> mergeCopyList = MergeSelectData.getInstance().getMusicLib_list();
    private List<MusicInfoBean> musicInfoList;
    private MusicLibraryItemAdapter musicLibraryItemAdapter;
    private Button selectAudio,Next;
    private int currentSelectNum;
    /**
     * Keyed by library id; only ids with a non-empty song list get an entry, and showOpenView uses
     * that to choose between the file list and the no-file text.
     */
    private HashMap<Integer,AudioSeparateAdapter> myAdapters = new HashMap<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        libSeparSelectBinding = FragmentMusicLibSeparSelectBinding.inflate(inflater,container,false);

        Bundle arguments = getArguments();
        if (arguments != null){
            // Defaults to 0 when the key is absent; the value is passed unchanged to each
            // AudioSeparateAdapter.
            currentSelectNum = arguments.getInt("currentSelectNum",0);
        }
        if (getActivity() != null){
            // These buttons belong to the host activity's layout, not to this fragment's view, and
            // are handed to every adapter; they stay null if no activity is attached.
            selectAudio = (Button) getActivity().findViewById(R.id.merge_select_audio);
            Next = (Button) getActivity().findViewById(R.id.merge_select_next);
        }
        // Registering here lets MergeSelectData.refreshData call refreshClickData on this
        // fragment.
        MergeSelectData.getInstance().setMusicLibFrag(this);
        musicInfoList = AppMusicLibraryInfoData.getInstance().getMusicInfoBeanList();

        initRecyclerView();

        return libSeparSelectBinding.getRoot();
    }

    private void initRecyclerView() {
        // The loading view stays visible until onMainThread has attached the outer adapter.
        libSeparSelectBinding.fgMusicSelectLoading.getRoot().setVisibility(View.VISIBLE);
        JobExecutor.getInstance().execute(new JobExecutor.Task<Void>() {
            @Override
            public Void run() {
                for (MusicInfoBean bean : musicInfoList){
                    List<SongBean> list = mergeCopyList.get(bean.getId());
                    if (list == null || list.size() == 0){
                        continue;
                    }
                    for (SongBean songBean : list){
                        // This changes the beans inside the lists of the shared map itself, since
                        // list comes straight from mergeCopyList, so every song starts unselected
                        // each time the view is built.
                        songBean.setSelected(false);
                    }
                    AudioSeparateAdapter adapter = new AudioSeparateAdapter(list, getContext(),Next,selectAudio,currentSelectNum);
                    myAdapters.put(bean.getId(),adapter);
                }

                return null;
            }

            @Override
            public void onMainThread(Void result) {
                musicLibraryItemAdapter = new MusicLibraryItemAdapter(getContext(),musicInfoList,mergeCopyList,myAdapters);
                musicLibraryItemAdapter.setMusicLibraryItemClick(((musicLibraryItemViewHolder, pos) -> {
                    // The row view's selected state serves as the expanded flag, and it is flipped
                    // only after the open or close work below.
                    if (musicLibraryItemViewHolder.music_library_item.isSelected()){
                        // 收起
                        closeView(musicLibraryItemViewHolder.ll_have_file,musicLibraryItemViewHolder.tv_no_file);
                    }else {
                        // Opening the last row adds content that may run past the visible area, so
                        // after the next layout pass the list scrolls to that row; with 5 rows
                        // this fires only for pos 4, and the listener then removes itself so it
                        // scrolls once.
                        if (pos == musicLibraryItemAdapter.getItemCount() - 1){
                            libSeparSelectBinding.rvMusicLibSelectList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // 滚动到最后一个位置
                                    libSeparSelectBinding.rvMusicLibSelectList.scrollToPosition(musicLibraryItemAdapter.getItemCount() - 1);
                                    // 移除监听器，避免多次调用
                                    libSeparSelectBinding.rvMusicLibSelectList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });
                        }
                        showOpenView(musicLibraryItemViewHolder.ll_have_file,musicLibraryItemViewHolder.rv_files_list,musicInfoList.get(pos),musicLibraryItemViewHolder.tv_music_library_select_all,musicLibraryItemViewHolder.iv_music_library_select_all,musicLibraryItemViewHolder.tv_no_file);
                    }
                    // 切换展开状态
                    musicLibraryItemViewHolder.music_library_item.setSelected(!musicLibraryItemViewHolder.music_library_item.isSelected());

                }));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                libSeparSelectBinding.rvMusicLibSelectList.setLayoutManager(linearLayoutManager);
                libSeparSelectBinding.rvMusicLibSelectList.setAdapter(musicLibraryItemAdapter);

                libSeparSelectBinding.fgMusicSelectLoading.getRoot().setVisibility(View.GONE);
            }
        });

    }

    // 收起已选择的具体内容
    private void closeView(LinearLayout needClose,TextView noFile) {
        needClose.setVisibility(View.GONE);
        noFile.setVisibility(View.GONE);
    }

    // 展开具体内容
    private void showOpenView(LinearLayout imYOpen, RecyclerView cvList, MusicInfoBean musicInfoBean,TextView haveDataSelectAll,ImageView iv_haveDataSelectAll,TextView noFile) {
        AudioSeparateAdapter adapter = myAdapters.get(musicInfoBean.getId());
        if (adapter != null){
            // 有数据
            imYOpen.setVisibility(View.VISIBLE);
            noFile.setVisibility(View.GONE);
            // 关闭全选 隐藏全选按钮
            haveDataSelectAll.setVisibility(View.GONE);
            iv_haveDataSelectAll.setVisibility(View.GONE);
            // Called before setAdapter, so the adapter's state is brought up to date before its
            // rows are bound.
            adapter.judgeData();

            // Vertical scrolling is turned off for the nested list, so it does not scroll on its
            // own inside the outer RecyclerView.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            cvList.setLayoutManager(linearLayoutManager);
            cvList.setAdapter(adapter);

        }else {
            // 没有数据
            imYOpen.setVisibility(View.GONE);
            noFile.setVisibility(View.VISIBLE);
        }

    }

    // 刷新拼接的点击数据
    public void refreshClickData(){

        // Covers every built adapter, open or closed, so a library shows the current selection
        // when it is next opened; notifyDataSetChanged redraws all rows of each adapter.
        for (Integer key : myAdapters.keySet()){
            AudioSeparateAdapter adapter = myAdapters.get(key);
            if (adapter != null){
                adapter.judgeData();
                adapter.notifyDataSetChanged();
            }
        }

    }
}
