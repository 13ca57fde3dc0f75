/*
 * Lists one song collection for merge selection, newest first, using AudioSeparateAdapter in page
 * mode with the activity's merge buttons. The "name" argument picks the collection and the
 * registration slot in MergeSelectData, and "currentSelectNum" is passed on for the 20-item limit.
 * Loading runs on a JobExecutor worker, and the main thread then shows the list or an empty view.
 */
package com.jx.jzaudioeditor.Fragment.mergebusiness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.R;

import java.util.Collections;
import java.util.List;

public class AudioSeparateSelectFragment extends Fragment {

    private AudioSeparateAdapter audioAdapter;

    private RecyclerView recyclerView;
    private LinearLayout ll_no_file;
    private View fg_audio_loading;

    private List<SongBean> currentShowList;//当前列表显示的数据

    private Button selectAudio;
    private Button Next;

    //类型，区分为媒体库和我的音频文件库
    private int type = 0;
    // 当前所选音频数量
    private int currentSelectNum = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_separate_select, container, false);

        Bundle bundle = getArguments();
        if (bundle != null){
            type = bundle.getInt("name",0);
            currentSelectNum = bundle.getInt("currentSelectNum",0);
        }

        if (getActivity() != null){
            selectAudio = getActivity().findViewById(R.id.merge_select_audio);
            Next = getActivity().findViewById(R.id.merge_select_next);
        }

        recyclerView = view.findViewById(R.id.audio_list);
        fg_audio_loading = view.findViewById(R.id.fg_audio_loading);
        ll_no_file = view.findViewById(R.id.ll_no_file);

        // Registration happens before the load starts, so the singleton can reach this fragment
        // even while its adapter is still null.
        saveFg();
        initData();

        return view;
    }

    // 保存fragment
    private void saveFg(){
        MergeSelectData mergeSelectData = MergeSelectData.getInstance();
        // A type other than 0 or 1 registers nothing.
        switch (type){
            case 0:
                mergeSelectData.setMediaFrag(this);
                break;
            case 1:
                mergeSelectData.setMyFileFrag(this);
                break;
        }
    }

    /**
     * 加载相关数据
     */
    private void initData(){
        fg_audio_loading.setVisibility(View.VISIBLE);
        JobExecutor.getInstance().execute(new JobExecutor.Task<Void>() {
            @Override
            public Void run() {
                if (type == 0){
                    currentShowList = MergeSelectData.getInstance().getAllFile_list();
                }else {
                    currentShowList = MergeSelectData.getInstance().getMyFile_list();
                }
                //把选择设置为false
                for (SongBean songBean : currentShowList) {
                    songBean.setSelected(false);
                }

                //根据创建时间降序排序[按照时间从近到远进行排列]
                Collections.sort(currentShowList,(s1,s2) ->
                        s2.getFormatTime().compareTo(s1.getFormatTime()));

                return null;
            }

            @Override
            public void onMainThread(Void unused) {
                // A null or empty list shows the no-file view and creates no adapter.
                if (currentShowList != null && currentShowList.size() > 0){
                    ll_no_file.setVisibility(View.GONE);
                    audioAdapter = new AudioSeparateAdapter(currentShowList,getActivity(),
                            Next,selectAudio,currentSelectNum);
                    audioAdapter.judgeData();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(audioAdapter);
                }else {
                    ll_no_file.setVisibility(View.VISIBLE);
                }

                // The loading view is hidden whether or not any songs were found.
                fg_audio_loading.setVisibility(View.GONE);
            }
        });
    }

    // 被动刷新列表item点击状态，刷新全选中状态
    public void refreshClickData(){
        if (audioAdapter != null) {
            audioAdapter.judgeData();
            audioAdapter.notifyDataSetChanged();
        }
    }

}
