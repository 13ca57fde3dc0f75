/*
 * Lists either audio files or recordings, chosen by a name argument, in a RecyclerView with date
 * headers. getFragment stores the name in the arguments, onCreate reads it back, and onCreateView
 * calls init. On a JobExecutor worker, init reloads AppData's audio or record list when it is
 * empty or a refresh is asked for. On the main thread it toggles the empty view and either updates
 * the adapter or builds it once through initRecyclerView. resetDecoration rebuilds headers after
 * changes, refreshData forces a rescan, and onStop closes the adapter's listen dialog.
 */
package com.jx.jzaudioeditor.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.AppData;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.GetAudioMusic;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.adapter.DataAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentGain extends Fragment {

    /**
     * init's switch handles "音频" for audio files and "录音" for recordings.
     */
    private String name = null;//名称
    private RecyclerView recyclerView;//显示列表
    private List<SongBean> data = new ArrayList<>();//显示集合
    private DataAdapter adapter;//适配器对象
    private LinearLayout ll_no_file;//没有文件显示
    private Group group_fg_file_loading;
    private PowerGroupListener listener;
    private PowerfulStickyDecoration decoration;

    /**
     * Set while a scan task is pending, so a second init call does not queue another one.
     */
    private boolean loading = false;

    //音频文件预览
    public static FragmentGain getFragment(String name) {
        // The name goes into the arguments Bundle, which Android restores when it recreates the
        // fragment, and onCreate reads it back.
        FragmentGain fragmentGain = new FragmentGain();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        fragmentGain.setArguments(bundle);
        return fragmentGain;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gain, container, false);
        recyclerView = view.findViewById(R.id.time_gain);
        group_fg_file_loading = view.findViewById(R.id.group_fg_file_loading);
        ll_no_file = view.findViewById(R.id.ll_no_file);
        // A recreated view has a new list, which needs its own adapter.
        adapter = null;
        init(false);
        return view;
    }

    public void init(boolean isRefresh) {
        try {
            ll_no_file.setVisibility(View.GONE);
            GetAudioMusic getAudioMusic = new GetAudioMusic(getActivity());
            // The spinner is hidden again only by onMainThread; a call made while loading relies
            // on the pending task to hide it.
            group_fg_file_loading.setVisibility(View.VISIBLE);
            if (!loading) {
                loading = true;
                JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        // Any other name leaves data as it was.
                        switch (name) {
                            case "音频":
                                if (AppData.getInstance().getAudioData().size() == 0 || isRefresh) {
                                    try {
                                        Thread.sleep(500);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    //获取音频文件数据
                                    AppData.getInstance().addAudioData(getAudioMusic.getAllFile(AppAudioPath.AllFile), true);
                                }
                                data = AppData.getInstance().getAudioData();
                                break;
                            case "录音":
                                if (AppData.getInstance().getRecordData().size() == 0 || isRefresh) {
                                    //获取录音整理数据
                                    String recorderPath = AppAudioPath.recordPath + "/wav/";
                                    FileUtils.confirmFolderExist(recorderPath);
                                    AppData.getInstance().addRecordData(getAudioMusic.getRecordData(recorderPath), true);
                                }
                                data = AppData.getInstance().getRecordData();
                                break;
                        }
                        return true;
                    }

                    @Override
                    public void onMainThread(Boolean resBean) {
                        // A fragment removed during the scan has no context to build the list with.
                        if (!isAdded()) {
                            loading = false;
                            return;
                        }
                        // An empty result still passes through an existing adapter so stale rows
                        // are removed.
                        if (data.size() == 0) {
                            ll_no_file.setVisibility(View.VISIBLE);
                            if (adapter != null) {
                                adapter.updateData(data);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ll_no_file.setVisibility(View.GONE);
                            if (adapter != null) {
                                adapter.updateData(data);
                                adapter.notifyDataSetChanged();
                                // Headers depend on positions, so the decoration is rebuilt after
                                // the data changes.
                                resetDecoration();
                            } else {
                                initRecyclerView();
                            }
                        }
                        group_fg_file_loading.setVisibility(View.GONE);
                        loading = false;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the adapter and the header decoration once per view. Later loads only update the data.
     */
    public void initRecyclerView() {
        // 初始化adapter
        adapter = new DataAdapter(data, getContext(), getActivity());
        listener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                return data.get(position).getCreateTime();
            }

            @Override
            public View getGroupView(int position) {
                // 获取自定义的头部视图
                View view = LayoutInflater.from(getContext()).inflate(R.layout.file_item, null);
                // The first header hides its divider line.
                if (position == 0) {
                    view.findViewById(R.id.file_item_line).setVisibility(View.INVISIBLE);
                }
                ((TextView) view.findViewById(R.id.data_time)).setText(data.get(position).getCreateTime());
                return view;
            }
        };
        // Headers here are 60 dp tall.
        decoration = PowerfulStickyDecoration.Builder
                .init(listener) // 头部和监听器接口
                .setGroupHeight(UtilsSystem.dp2px(requireContext(), 60))
                .build();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        // Every name other than "音频" registers the adapter as AppData's record adapter.
        if (name.equals("音频")) {
            AppData.getInstance().setAudioAdapter(adapter);
        } else {
            AppData.getInstance().setRecordAdapter(adapter);
        }
        adapter.setAudioDeleteListener(new DataAdapter.AudioHandleListener() {
            @Override
            public void itemDelete() {
                // After the adapter removes a row, headers are rebuilt and an emptied list shows
                // the no-file view.
                resetDecoration();
                if (data.size() == 0) {
                    ll_no_file.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void resetDecoration() {
        if (listener != null) {
            decoration = PowerfulStickyDecoration.Builder
                    .init(listener) // 头部和监听器接口
                    .setGroupHeight(UtilsSystem.dp2px(requireContext(), 60))
                    .build();
            // Index 0 is taken to be the decoration added in initRecyclerView; any decoration
            // placed first would be removed instead.
            if (recyclerView != null) {
                recyclerView.removeItemDecorationAt(0);
                recyclerView.addItemDecoration(decoration);
            }
        }
    }

    public void refreshData() {
        // Forces a rescan even when AppData already holds data, unless a scan is already pending.
        init(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Before the adapter exists, stopping does nothing.
        if (adapter != null)
            adapter.closeListenDialog();
    }

}
