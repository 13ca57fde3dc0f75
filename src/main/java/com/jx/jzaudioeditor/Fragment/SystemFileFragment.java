/*
 * Shows a folder browser that starts at AppAudioPath.path, with a horizontal breadcrumb list and a
 * vertical list of folders and files, both drawn from one shared PathFileData. Arguments pick one
 * of two modes. Normal mode registers with APPSelectData and gives FileItemAdapter the status and
 * select-all settings. Merge mode registers with MergeSelectData and gives it the count of items
 * already chosen. Folders are read on JobExecutor worker threads, and the results are copied into
 * the shared PathFileData on the main thread before both adapters are notified, while
 * refreshClickData lets outside code resync the selection marks.
 */
package com.jx.jzaudioeditor.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.PathFileData;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Fragment.mergebusiness.MergeSelectData;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.FolderFileFilter;
import com.jx.jzaudioeditor.adapter.FileItemAdapter;
import com.jx.jzaudioeditor.adapter.PathAdapter;
import com.jx.jzaudioeditor.databinding.FragmentSystemFileBinding;

import java.util.List;

public class SystemFileFragment extends Fragment {

    private static final String TAG = "SystemFileFragment";

    private FragmentSystemFileBinding viewBinding;

    /**
     * Read only in normal mode, from the "can_select_all" argument, and passed on to
     * FileItemAdapter.
     */
    private boolean canSelectAll;

    // 文件列表点击适配器
    private FileItemAdapter fileItemAdapter;
    // 路径信息点击适配器
    private PathAdapter pathAdapter;
    // 当前路径下的文件信息
    private PathFileData pathFileData;

    // 当前点击的状态
    private int status = 0;

    /**
     * One filter instance is reused for every FileUtils.getFileList call, the first load and each
     * navigation alike.
     */
    private final FolderFileFilter folderFileFilter = new FolderFileFilter();

    /**
     * Refers to APPSelectData's selected songs in normal mode, or to
     * MergeSelectData.otherSelectList in merge mode.
     */
    private List<SongBean> selectData;

    private Context context;

    /**
     * isGreater and fileSize are fixed by the constructor (true and 0) and passed unchanged to
     * every getFileList call.
     */
    private long fileSize;

    /**
     * Both buttons come from the host activity's layout, not this fragment's, and the ids differ
     * by mode; they stay null if no activity is attached yet.
     */
    private Button selectAudio;
    private Button Next;

    private final static String IS_NORMAL = "isNormal";

    private boolean isGreater;

    /**
     * Last folder entered from the file list; while it is null, going back does not try to restore
     * the scroll position.
     */
    private String lastClickPath = null;

    /**
     * Merge mode only: how many items are already selected elsewhere, passed to FileItemAdapter.
     */
    private int currentSelectNum = 0;

    // 普通选择模式（false 时为合并选择）
    private boolean isNormal = true;



    /**
     * A folder click navigates without scroll restore, since the new folder is entered fresh; a
     * file click asks the selection singleton for the current mode to refresh, normal mode passing
     * its status.
     */
    private FileItemAdapter.FileItemCallback fileItemCallback = (position, path, isFolder) -> {
        if (isFolder){//点击的为文件夹
            lastClickPath = path;
            updateUIData(path,false);
        }else if (this.isNormal){
            APPSelectData.getInstance().refreshData(status);
        }else {
            MergeSelectData.getInstance().refreshData();
        }
    };

    /**
     * A public no-argument constructor lets the framework recreate the fragment; context is then
     * null until onCreateView fills it from getContext().
     */
    public SystemFileFragment(){
        this(null);
    }

    public SystemFileFragment(Context context){
        this.context = context;
        isGreater = true;
        fileSize = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        viewBinding = FragmentSystemFileBinding.inflate(inflater,container,false);
        if (context == null) {
            context = getContext();
        }

        //需要获得音频选择状态的信息，才能正确显示相关的按钮
        Bundle bundle = getArguments();
        if (bundle != null){
            isNormal = bundle.getBoolean(IS_NORMAL,true);
            if (isNormal){
                this.status = bundle.getInt("status",0);
                canSelectAll = bundle.getBoolean("can_select_all",false);
            }else {
                currentSelectNum = bundle.getInt("currentSelectNum",0);
            }
        }

        if (getActivity() != null) {
            if (isNormal){
                selectAudio = getActivity().findViewById(R.id.select_audio);
                Next = getActivity().findViewById(R.id.next);
            }else {
                selectAudio = getActivity().findViewById(R.id.merge_select_audio);
                Next = getActivity().findViewById(R.id.merge_select_next);
            }
        }
        pathFileData = new PathFileData();

        if (isNormal){
            APPSelectData appSelectData = APPSelectData.getInstance();

            appSelectData.setFg_system(this);

            selectData = appSelectData.getSelectSongs();
            // 如果Song为null，表明当前无选择的音频
            if (selectData.size() == 0 && appSelectData.getSong() == null){
                Next.setEnabled(false);
            }
        }else {
            MergeSelectData mergeSelectData = MergeSelectData.getInstance();
            mergeSelectData.setSystemFileFragment(this);
            selectData = mergeSelectData.otherSelectList;
        }

        viewBinding.backRootFileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A list still scrolling is stopped and its adapter emptied before the reload
                // begins.
                if (viewBinding.rvFileShow.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    viewBinding.rvFileShow.stopScroll();
                    fileItemAdapter.clearList();
                }
                updateUIData(AppAudioPath.path,true);
            }
        });
        viewBinding.backParentFileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewBinding.rvFileShow.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    viewBinding.rvFileShow.stopScroll();
                    fileItemAdapter.clearList();
                }
                // showPath.size() - 2 indexes the segment one above the current one; with three
                // segments, for example, index 1 is passed to joinPath.
                updateUIData(FileUtils.joinPath(pathFileData.showPath,pathFileData.showPath.size() - 2),true);
            }
        });

        initData();

        return viewBinding.getRoot();
    }

    // 被动刷新列表item点击状态，刷新全选中状态
    public void refreshClickData(int state){
        if (fileItemAdapter != null) {
            fileItemAdapter.judgeData(state);
            fileItemAdapter.notifyDataSetChanged();
        }
    }

    // 被动刷新列表item点击状态，刷新全选中状态
    public void refreshClickData(){
        if (fileItemAdapter != null) {
            fileItemAdapter.judgeData();
            fileItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills pathFileData in place for the root folder, then builds both adapters on the main
     * thread. The adapters exist only after this completes, so calls that rely on them
     * (refreshClickData, updateUIData's pathAdapter call) need it to have run first.
     */
    private void initData() {
        // 获取系统文件列表
        viewBinding.fgFileLoading.getRoot().setVisibility(View.VISIBLE);
        JobExecutor.getInstance().execute(new JobExecutor.Task<Void>() {

            @Override
            public Void run() {
                // Writing the shared pathFileData from the worker is possible here only because no
                // adapter reads it until onMainThread creates them.
                FileUtils.getFileList(pathFileData,AppAudioPath.path,folderFileFilter,isGreater,fileSize);
                return super.run();
            }

            @Override
            public void onMainThread(Void unused) {
                viewBinding.fgFileLoading.getRoot().setVisibility(View.GONE);
                pathAdapter = new PathAdapter(context, pathFileData, new PathAdapter.PathItemCallback() {
                    @Override
                    public void itemClick(String targetPath) {
                        // A null breadcrumb target is ignored, so the view stays where it is.
                        if (targetPath != null) {
                            updateUIData(targetPath,true);
                        }
                    }
                });

                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(RecyclerView.HORIZONTAL);

                viewBinding.rvPathShow.setLayoutManager(manager);
                viewBinding.rvPathShow.setAdapter(pathAdapter);

                // Normal mode wires the select-all row and the hint dialog; merge mode instead
                // passes currentSelectNum, and its judgeData takes no state.
                if (isNormal){//普通选择模式
                    fileItemAdapter = new FileItemAdapter(
                            context,status,Next, selectAudio,canSelectAll,pathFileData,fileItemCallback);
                    fileItemAdapter.setTvSelectAll(viewBinding.rlSelectAll,viewBinding.tvSelectAll,viewBinding.ivSelectAll);
                    fileItemAdapter.judgeData(status);
                    fileItemAdapter.setCallHintDialog(new FileItemAdapter.CallHintDialog() {
                        @Override
                        public void showDialog(SongBean songBean) {
                            // If no CallMessage has been set, the hint dialog request is dropped.
                            if (callMessage != null) {
                                callMessage.callDialog(songBean);
                            }
                        }
                    });
                }else {
                    fileItemAdapter = new FileItemAdapter(
                        context,Next, selectAudio,pathFileData,currentSelectNum,fileItemCallback);
                    fileItemAdapter.judgeData();
                }

                LinearLayoutManager manager1 = new LinearLayoutManager(context);
                manager1.setOrientation(RecyclerView.VERTICAL);

                viewBinding.rvFileShow.setLayoutManager(manager1);
                viewBinding.rvFileShow.setAdapter(fileItemAdapter);
            }
        });
    }

    /**
     * Reads targetPath on a worker thread, then hands it to pathFileData, which the lists show, on
     * the main thread. isNeedToScroll is true for root, parent and breadcrumb navigation, and false
     * when a folder is entered from the list.
     */
    private void updateUIData(final String targetPath,boolean isNeedToScroll){
        viewBinding.fgFileLoading.getRoot().setVisibility(View.VISIBLE);
        JobExecutor.getInstance().execute(new JobExecutor.Task<PathFileData>() {

            @Override
            public PathFileData run() {
                // Reads into a fresh object so the shared PathFileData, which the adapters are
                // showing, is not changed off the main thread.
                PathFileData folderData = new PathFileData();
                FileUtils.getFileList(folderData,targetPath,folderFileFilter,isGreater,fileSize);
                return folderData;
            }

            @Override
            public void onMainThread(PathFileData folderData) {
                viewBinding.fgFileLoading.getRoot().setVisibility(View.GONE);
                // The lists are copied in place rather than the reference swapped, because both
                // adapters were built with this same pathFileData instance.
                pathFileData.currentFileList.clear();
                pathFileData.currentFileList.addAll(folderData.currentFileList);
                pathFileData.currentFileSongs.clear();
                pathFileData.currentFileSongs.putAll(folderData.currentFileSongs);
                pathFileData.showPath.clear();
                pathFileData.showPath.addAll(folderData.showPath);
                // The non-root controls are hidden exactly when the target equals the root path.
                updateUI(targetPath.equals(AppAudioPath.path));
                pathAdapter.notifyDataSetChanged();
                if (isNormal){
                    refreshClickData(status);
                }else {
                    refreshClickData();
                }

                //切换目录时，滚动到上次点击的文件夹所在位置
                if (isNeedToScroll && lastClickPath != null) {
                    String lastClickDirectory = "";
                    if (targetPath.equals(AppAudioPath.path)){
                        lastClickDirectory = FileUtils.getFirstClickDirectory(lastClickPath);
                    }else {
                        lastClickDirectory = FileUtils.getLastClickDirectory(lastClickPath);
                    }

                    for (int i = 0; i < pathFileData.currentFileList.size(); i++) {
                        if (pathFileData.currentFileList.get(i).getKey() && pathFileData.currentFileList.get(i).getValue()[0].equals(lastClickDirectory)){
                            viewBinding.rvFileShow.scrollToPosition(i);
                            break;
                        }
                    }
                }
            }
        });
    }



    /**
     * true means the root is shown, which hides groupNotRootPath; false shows it.
     */
    private void updateUI(boolean updateButton){
        viewBinding.groupNotRootPath.setVisibility(updateButton ? View.GONE : View.VISIBLE);
    }

    /**调起提示弹窗**/
    private CallMessage callMessage;

    public void setCallMessage(CallMessage callMessage) {
        this.callMessage = callMessage;
    }

    public interface CallMessage{
        void callDialog(SongBean song);
    }

}
