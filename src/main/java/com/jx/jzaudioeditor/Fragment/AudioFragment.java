/*
 * Shows audio songs in a RecyclerView, either from the audio database or from the app's own file
 * folder depending on the "name" argument, in single-select (status 0) or multi-select (status 1)
 * mode. onCreateView reads the arguments, takes the host activity's select and Next buttons,
 * stores itself in the APPSelectData singleton and calls initData. initData loads and sorts the
 * songs in a JobExecutor task, then on the main thread builds a MyAdapter or shows the empty view.
 * In multi-select mode the loaded lists are also pushed into MergeSelectData, and the adapter's
 * dialog requests are passed on to the CallMessage listener.
 */
package com.jx.jzaudioeditor.Fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Dao.AudioDao;
import com.jx.jzaudioeditor.Database.AudioDatabase;
import com.jx.jzaudioeditor.Fragment.mergebusiness.MergeSelectData;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.GetAudioMusic;
import com.jx.jzaudioeditor.adapter.MyAdapter;

import java.util.Collections;
import java.util.List;

public class AudioFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<SongBean> data;
    private List<SongBean> selectData;
    private LinearLayout ll_no_file;
    private MyAdapter myAdapter;
    private Context context;
    private Button selectAudio;
    private Button Next;
    private String name;
    private int status = 0; //作为区别多选和单选音频文件界面，status=1表示多选 status = 0表示单选

    /**
     * 是否使能全选按钮
     */
    private boolean canSelectAll;
    private View fg_audio_loading;
    private AudioDatabase database;

    /**
     * Stores the context and opens the database at construction; the no-argument constructor
     * leaves both null, so onAttach fills them in later.
     */
    public AudioFragment(Context context) {
        this.context = context;
        database = AudioDatabase.getInstance(context);
    }

    public AudioFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only fills context and database when the constructor did not, so a context passed to the
        // constructor is kept.
        if (this.context == null) {
            this.context = context;
            database = AudioDatabase.getInstance(context);
        }
    }

    private RelativeLayout rl_select_all;
    private TextView tvSelectAll;
    private ImageView ivSelectAll;

    /**
     * 方法说明: 首次创建时的加载方法
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.audio_fragment, container, false);
        Bundle bundle = getArguments();
        // Without arguments the defaults stay: status 0 (single-select) and no select-all row.
        if (bundle != null) {
            name = bundle.getString("name");
            status = bundle.getInt("status", 0);
            canSelectAll = bundle.getBoolean("can_select_all", false);
        }
        // The select and Next buttons belong to the host activity's layout, not this fragment's,
        // and are later handed to MyAdapter.
        if (getActivity() != null) {
            selectAudio = getActivity().findViewById(R.id.select_audio);
            Next = getActivity().findViewById(R.id.next);
        }
        recyclerView = inflate.findViewById(R.id.audio_list);
        fg_audio_loading = inflate.findViewById(R.id.fg_audio_loading);
        ll_no_file = inflate.findViewById(R.id.ll_no_file);
        rl_select_all = inflate.findViewById(R.id.rl_select_all);
        tvSelectAll = inflate.findViewById(R.id.tv_select_all);
        ivSelectAll = inflate.findViewById(R.id.iv_select_all);
        // The select-all row is made visible only when can_select_all was true; otherwise it keeps
        // the visibility set in the layout.
        if(canSelectAll){
            rl_select_all.setVisibility(View.VISIBLE);
        }
        APPSelectData instance = APPSelectData.getInstance();
        // Must run before initData so APPSelectData already holds this fragment in the slot that
        // matches its name.
        saveFg(instance);
        selectData = instance.getSelectSongs();

        // Next starts disabled only when APPSelectData holds neither a multi-selection nor a
        // single song; if a selection already exists, its state is left alone.
        if(selectData.size() == 0 && instance.getSong() == null) {
            Next.setEnabled(false);
        }
        initData();
        return inflate;
    }

    /**
     * Any other name, or null, stores nothing.
     */
    private void saveFg(APPSelectData instance) {
        if (name != null) {
            switch (name) {
                case "媒体库":
                    instance.setFg_audio( this);
                    break;
                case "我的文件":
                    instance.setFg_myFile( this);
                    break;
            }
        }
    }

    /**
     * Shows the loading view, loads in run() off the main thread, then does the view work in
     * onMainThread() with run's result; an exception thrown while setting up the task is only
     * printed.
     */
    public void initData() {
        try {
            GetAudioMusic getAudioMusic = new GetAudioMusic(getActivity());
            fg_audio_loading.setVisibility(View.VISIBLE);
            AudioDao audioDao = database.getAudioDao();
            JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
                                                  @Override
                                                  public Boolean run() {

                                                      switch (name) {
                                                          case "媒体库":
                                                              // On Android Q and newer, getAudioList runs before
                                                              // the database is read; older versions go straight
                                                              // to the wait below.
                                                              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                                  // 在Android Q及更高版本中使用的代码
                                                                  getAudioMusic.getAudioList();
                                                              }
                                                              // Polls NewMusicLibraryFragment.loadFinish every 100
                                                              // ms and reads the database only once it is set; an
                                                              // interrupt is printed and the loop keeps waiting.
                                                              while (true) {
                                                                  if (NewMusicLibraryFragment.loadFinish) break;
                                                                  else {
                                                                      try {
                                                                          Thread.sleep(100);
                                                                      } catch (InterruptedException e) {
                                                                          e.printStackTrace();
                                                                      }
                                                                  }
                                                              }
                                                              data = audioDao.findAll();
                                                              // In multi-select mode the full database list is
                                                              // also added to MergeSelectData's all-file list.
                                                              if (status==1)MergeSelectData.getInstance().allFileListAddAll(data);
                                                              break;
                                                          case "我的文件":
                                                              // The "我的文件" tab lists files under
                                                              // AppAudioPath.AllFile instead of reading the
                                                              // database.
                                                              data = getAudioMusic.getAllFile(AppAudioPath.AllFile);
                                                              if (status==1)MergeSelectData.getInstance().myFileListAddAll(data);
                                                              break;
                                                      }
                                                      // An empty list returns false, so the sort is
                                                      // skipped and onMainThread shows the no-file view.
                                                      if (data.size() == 0) {
                                                          return false;
                                                      }
                                                      // Sorts in descending order because the second bean
                                                      // is compared with the first: items whose
                                                      // getFormatTime values order as A before B come out
                                                      // as B, A.
                                                      Collections.sort(data, (bean, bean1) -> bean1.getFormatTime().compareTo(bean.getFormatTime()));
                                                      return true;
                                                  }

                                                  @Override
                                                  public void onMainThread(Boolean flag) {
                                                      if (flag) {
                                                          ll_no_file.setVisibility(View.GONE);
                                                          // The adapter receives the activity's Next and
                                                          // select buttons along with status and canSelectAll;
                                                          // judgeData(status) is called once the select-all
                                                          // views are attached.
                                                          myAdapter = new MyAdapter(data, context, status, Next, selectAudio, false, canSelectAll);
                                                          myAdapter.setSelectAllView(tvSelectAll, ivSelectAll);
                                                          myAdapter.judgeData(status);
                                                          // The adapter's dialog requests are forwarded only
                                                          // when a listener has been set through
                                                          // setCallMessage; otherwise they are dropped.
                                                          myAdapter.setCallHintDialog(new MyAdapter.CallHintDialog() {
                                                              @Override
                                                              public void showDialog(SongBean song) {
                                                                  if (callMessage != null) {
                                                                      callMessage.callDialog(song);
                                                                  }
                                                              }
                                                          });
                                                          // Registers a callback with NewMusicLibraryFragment.
                                                          // For the "媒体库" tab only, it re-reads the database,
                                                          // sorts newest first as initData does, refills
                                                          // MergeSelectData in multi-select mode, and pushes
                                                          // the list into the existing adapter.
                                                          NewMusicLibraryFragment.setUpdateDataMusicCallback(() -> {
                                                              if (name.equals("媒体库")) {
                                                                  List<SongBean> list = audioDao.findAll();
                                                                  list.sort((bean, bean1) -> bean1.getFormatTime().compareTo(bean.getFormatTime()));
                                                                  if (status == 1)MergeSelectData.getInstance().allFileListAddAll(list);
                                                                  myAdapter.updateData(list);
                                                                  myAdapter.judgeData(status);
                                                              }
                                                          });
                                                          myAdapter.setMusicLibrary(false);
                                                          LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                                                          linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                                                          recyclerView.setLayoutManager(linearLayoutManager);
                                                          recyclerView.setAdapter(myAdapter);
                                                      } else {
                                                          // With no songs, the select-all controls are
                                                          // disabled and hidden so nothing can be selected,
                                                          // and the empty view is shown.
                                                          tvSelectAll.setEnabled(false);
                                                          tvSelectAll.setVisibility(View.GONE);
                                                          ivSelectAll.setVisibility(View.GONE);
                                                          ll_no_file.setVisibility(View.VISIBLE);
                                                      }
                                                      // The loading view is hidden on both the filled and
                                                      // the empty path.
                                                      fg_audio_loading.setVisibility(View.GONE);
                                                  }
                                              }
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新点击状态数据，多选情况下更新
     */
    public void refreshClickData(int status) {
        if (myAdapter != null) {
            myAdapter.judgeData(status);
            myAdapter.notifyDataSetChanged();
        }
    }

    private CallMessage callMessage;

    /**
     * Listener through which the adapter's requests to show a dialog for a song reach the host.
     */
    public interface CallMessage {
        void callDialog(SongBean song);
    }

    //回调 显示操作界面
    public void setCallMessage(CallMessage callMessage) {
        this.callMessage = callMessage;
    }

}
