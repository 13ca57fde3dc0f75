/*
 * Shows a music library made of twelve collapsible sections, each bound to one folder path read
 * from the "userdata" SharedPreferences with an AppAudioPath default. onCreateView reads the
 * arguments, binds the views and wires the clicks, then calls loadData. loadData scans every
 * folder on a JobExecutor worker. Back on the main thread it merges the lists into hashMap, saves
 * each non-empty list through the AudioDatabase DAO and builds one MyAdapter per non-empty folder
 * in myAdapters. On Android 11 and later with data-folder access, loading continues in
 * loadDataAPI30, which rescans four sections through a document tree uri; tapping a header toggles
 * its section through initData or clearData.
 */
package com.jx.jzaudioeditor.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Database.AudioDatabase;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.GetAudioMusic;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.fileUriUtils;
import com.jx.jzaudioeditor.adapter.AudioListener;
import com.jx.jzaudioeditor.adapter.MyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * One onClick serves all twelve section headers through View.OnClickListener. The fragment holds
 * each section's views, open flag and adapter, keyed by folder path or by position in filePaths.
 */
public class MusicLibraryFragment extends Fragment implements View.OnClickListener, AudioListener {
    /**
     * The context and activity come from the constructor, not from the fragment's attachment. They
     * are used for SharedPreferences, the scanners, the permission check and the dialog.
     */
    private final Context m_context;
    private final Activity m_activity;
    /**
     * Clickable section headers. setOnclick registers each one, and onClick tells them apart by
     * view id.
     */
    private RelativeLayout QQMusic;
    private RelativeLayout WyMusic;
    private RelativeLayout KGMusic;
    private RelativeLayout KwMusic;
    private RelativeLayout QQReceiver;
    private RelativeLayout WxReceiver;

    /**
     * One RecyclerView per section. It receives its adapter only when initData opens the section,
     * not when loading finishes.
     */
    private RecyclerView QQMusicView;
    private RecyclerView WyMusicView;
    private RecyclerView KGMusicView;
    private RecyclerView KwMusicView;
    private RecyclerView QQReceiverView;
    private RecyclerView WxReceiverView;

    /**
     * Section titles. Loading rewrites a title with the folder's song count in full-width brackets
     * only when the folder has songs.
     */
    private TextView qqMusic_tv;
    private TextView wyyMusic_tv;
    private TextView kgMusic_tv;
    private TextView kwMusic_tv;
    private TextView wxMusic_tv;
    private TextView QQReceiver_tv;

    /**
     * Folder paths read from SharedPreferences in loadData, each falling back to an AppAudioPath
     * constant. The same strings are the keys into hashMap, myAdapters and sendKeyMap.
     */
    private String qM_path;     //qq音乐下载的文件
    private String wyyM_path;   //网易云下载的文件
    private String kgM_path;    //酷狗音乐下载的文件
    private String kwM_path;    //酷我音乐下载的文件
    private String wx_path;    //微信接收的文件
    private String q_path;    //QQ接收的文件
    private String iM_path;     //i音乐下载的文件
    private String kuaiM_path;  //快音app下载的文件
    private String viperM_path; //viperHIFI下载的文件
    private String ximaM_path;  //喜马拉雅下载的文件
    private String bodianM_path;    //波点音乐下载的文件
    private String gainianM_path;   //酷狗概念版下载的文件

    private RelativeLayout rl_iMusic;
    private RelativeLayout rl_kuaiMusic;
    private RelativeLayout rl_viperMusic;
    private RelativeLayout rl_ximaMusic;
    private RelativeLayout rl_bodianMusic;
    private RelativeLayout rl_gainianMusic;
    private RecyclerView iMusicView;
    private RecyclerView kuaiMusicView;
    private RecyclerView viperMusicView;
    private RecyclerView ximaMusicView;
    private RecyclerView bodianMusicView;
    private RecyclerView gainianMusicView;

    private TextView iMusic_tv;
    private TextView kuaiMusic_tv;
    private TextView viperMusic_tv;
    private TextView ximaMusic_tv;
    private TextView bodianMusic_tv;
    private TextView kgGainian_tv;

    /**
     * Mode from the "status" argument, 0 when absent. Any value other than 3 makes bindView hide
     * every select-all text and icon, and the value is passed to every MyAdapter.
     */
    private int status = 0;
    /**
     * Separator lines under each header. They are hidden when a section opens and shown again when
     * it closes.
     */
    private View v_QQMusic_fineLine;
    private View v_WyMusic_findLine;
    private View v_KGMusic_findLine;
    private View v_KwMusic_findLine;
    private View v_WxReceiver_findLine;
    private View v_QQReceiver_findLine;
    private View v_iMusic_findLine;
    private View v_kuaiMusic_findLine;
    private View v_viperMusic_findLine;
    private View v_ximaMusic_findLine;
    private View v_bodianMusic_findLine;
    private View v_gainianMusic_findLine;

    /**
     * Containers for each section's select-all controls. initData always shows the container,
     * whatever the data, and clearData hides it.
     */
    private RelativeLayout rl_QQMusic_select_all;
    private RelativeLayout rl_WyMusic_select_all;
    private RelativeLayout rl_KGMusic_select_all;
    private RelativeLayout rl_KwMusic_select_all;
    private RelativeLayout rl_WxReceiver_select_all;
    private RelativeLayout rl_QQReceiver_select_all;
    private RelativeLayout rl_iMusic_select_all;
    private RelativeLayout rl_kuaiMusic_select_all;
    private RelativeLayout rl_viperMusic_select_all;
    private RelativeLayout rl_ximaMusic_select_all;
    private RelativeLayout rl_bodianMusic_select_all;
    private RelativeLayout rl_gainianMusic_select_all;

    /**
     * Select-all text and icon pairs, handed to the section's adapter through setSelectAllView.
     * They become visible in initData only when canSelectAll is true and the folder has an
     * adapter.
     */
    private TextView tv_QQMusic_select_all;
    private TextView tv_WyMusic_select_all;
    private TextView tv_KGMusic_select_all;
    private TextView tv_KwMusic_select_all;
    private TextView tv_WxReceiver_select_all;
    private TextView tv_QQReceiver_select_all;
    private TextView tv_iMusic_select_all;
    private TextView tv_kuaiMusic_select_all;
    private TextView tv_viperMusic_select_all;
    private TextView tv_ximaMusic_select_all;
    private TextView tv_bodianMusic_select_all;
    private TextView tv_gainianMusic_select_all;

    private ImageView iv_QQMusic_select_all;
    private ImageView iv_WyMusic_select_all;
    private ImageView iv_KGMusic_select_all;
    private ImageView iv_KwMusic_select_all;
    private ImageView iv_WxReceiver_select_all;
    private ImageView iv_QQReceiver_select_all;
    private ImageView iv_iMusic_select_all;
    private ImageView iv_kuaiMusic_select_all;
    private ImageView iv_viperMusic_select_all;
    private ImageView iv_ximaMusic_select_all;
    private ImageView iv_bodianMusic_select_all;
    private ImageView iv_gainianMusic_select_all;

    /**
     * Placeholder views. initData shows one when the opened folder has no adapter, and clearData
     * hides it again.
     */
    private View v_KGMusic_default;
    private View v_KwMusic_default;
    private View v_QQMusic_default;
    private View v_QQReceiver_default;
    private View v_WxReceiver_default;
    private View v_WyMusic_default;
    private View v_iMusic_default;
    private View v_kuaiMusic_default;
    private View v_viperMusic_default;
    private View v_ximaMusic_default;
    private View v_bodianMusic_default;
    private View v_gainianMusic_default;

    /**
     * Expand indicators whose width and height are swapped, and whose drawable changes, between
     * the open and the closed state.
     */
    private ImageView iv_QQMusic_item;
    private ImageView iv_WyMusic_item;
    private ImageView iv_KGMusic_item;
    private ImageView iv_KwMusic_item;
    private ImageView iv_WxReceiver_item;
    private ImageView iv_QQReceiver_item;
    private ImageView iv_iMusic_item;
    private ImageView iv_kuaiMusic_item;
    private ImageView iv_viperMusic_item;
    private ImageView iv_ximaMusic_item;
    private ImageView iv_bodianMusic_item;
    private ImageView iv_gainianMusic_item;

    /**
     * Folder paths in a fixed order. Both loaders use the index to pick the title and select-all
     * views, so positions 0 to 11 must keep the order set in loadData.
     */
    private List<String> filePaths = new ArrayList<>();
    /**
     * 每个文件夹下加载音乐的集合
     * <文件夹路径,音频集合>
     */
    private HashMap<String, List<SongBean>> hashMap = new HashMap<>();

    /**
     * 每个文件夹下加载音乐的adapter
     * <文件夹路径,adapter>
     */
    private HashMap<String, MyAdapter> myAdapters = new HashMap<>();

    /**
     * Open state per section, flipped on every header tap in onClick. All sections start closed.
     */
    private boolean qqMusicOpen = false;
    private boolean WyMusicOpen = false;
    private boolean KgMusicOpen = false;
    private boolean KwMusicOpen = false;
    private boolean qqReceiverOpen = false;
    private boolean WxReceiverOpen = false;
    private boolean iMusicOpen = false;
    private boolean kuaiMusicOpen = false;
    private boolean viperMusicOpen = false;
    private boolean ximaMusicOpen = false;
    private boolean bodianMusicOpen = false;
    private boolean gainianMusicOpen = false;

    /**
     * Both buttons are found in the host activity's layout, not in this fragment's. They stay null
     * when onCreateView runs without an activity, and are passed as they are to each MyAdapter.
     */
    private Button selectAudio, Next;
    /**
     * Taken from the "can_select_all" argument, false when absent. initData uses it to decide
     * whether to reveal select-all, and it is also passed to each MyAdapter.
     */
    private boolean canSelectAll;

    private TextView tv_apply_permission;   //申请Data目录访问权限
    /**
     * Loading overlay. It is shown while a background scan runs and hidden once the results have
     * been applied.
     */
    private View fg_music_loading;
    /**
     * Static, so it is shared by every instance of this fragment. When loadData hands off to
     * loadDataAPI30 it stays false until that second pass applies its results.
     */
    public static boolean loadFinish = false;       //标记是否音乐是否加载完成
    //key:音频文件夹的路径,value:音频的来源
    public static HashMap<String, String> sendKeyMap = new HashMap<>();
    /**
     * Permission dialog, built lazily. Either button sets it back to null after closing, so the
     * next request builds a fresh dialog.
     */
    private AlertDialog dlg_permission_apply;
    private TextView tv_noMusic_str;
    /**
     * Outer scroll view. It is scrolled to its end after the bodian section opens.
     */
    private ScrollView scMusicLibrary;

    /**
     * Only stores the context and activity; views, paths and data are created later in
     * onCreateView.
     */
    public MusicLibraryFragment(Context context, Activity activity) {
        m_context = context;
        m_activity = activity;
    }

    /**
     * Receives song hint events from the adapters. Their callbacks read this field when they fire,
     * so it can be set after loading, and a null value silently drops the event.
     */
    private CallMessage callMessage;

    public void setCallMessage(CallMessage callMessage) {
        this.callMessage = callMessage;
    }

    /**
     * Lets the host receive the SongBean for which an adapter asked to show a dialog.
     */
    public interface CallMessage {
        void callDialog(SongBean songBean);
    }

    /**
     * The order matters. Arguments are read first because bindView checks status, and bindView
     * must fill the fields before setOnclick and loadData use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.music_library_fragment, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getInt("status", 0);
            canSelectAll = bundle.getBoolean("can_select_all", false);
        }
        // requireActivity would throw when the fragment is detached, so both lookups are skipped
        // then and the buttons stay null.
        if (getActivity() != null) {
            selectAudio = requireActivity().findViewById(R.id.select_audio);
            Next = requireActivity().findViewById(R.id.next);
        }
        bindView(view);
        setOnclick();
        loadData();
        return view;
    }

    /**
     * 如果是api>29，需要使用Data目录访问权限才能获取的的音乐文件路径
     */
    public void loadDataAPI30(Uri uri) {
        // Rebuilds four sections from a scan of the granted document tree uri. It has to run after
        // loadData has stored a list under wx_path: that list goes through Objects.requireNonNull,
        // which throws a NullPointerException inside the task when no list exists.
        tv_apply_permission.setVisibility(View.GONE);
        loadFinish = false;
        // Read on the main thread so the worker never touches hashMap. The earlier wx_path songs
        // are appended to the tree-scan result, so they are kept instead of being replaced.
        final List<SongBean> wxScanned = hashMap.get(wx_path);
        // Results are collected off the main thread and merged into hashMap only in onMainThread.
        final HashMap<String, List<SongBean>> scanned = new HashMap<>();
        try {
            fg_music_loading.setVisibility(View.VISIBLE);
            JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
                @Override
                public Boolean run() {
                    GetAudioMusic getAudioMusic = new GetAudioMusic(m_context);
                    List<SongBean> wxFile;
                    wxFile = getAudioMusic.getWXReceiveFile(m_context, uri);
                    wxFile.addAll(Objects.requireNonNull(wxScanned));
                    scanned.put(wx_path, wxFile);
                    // These three lists replace, once merged by putAll, the lists loadData stored
                    // for the same paths.
                    scanned.put(q_path, getAudioMusic.getQQReceiveFile(m_context, uri));
                    scanned.put(ximaM_path, getAudioMusic.getXimaReceiveFile(m_context, uri));
                    scanned.put(bodianM_path, getAudioMusic.getBodianReceiveFile(m_context, uri));
                    return true;
                }

                @Override
                public void onMainThread(Boolean r) {
                    // The null check skips all work after onDestroy; loadFinish is still set and
                    // the overlay still hidden below.
                    if (filePaths != null) {
                        // putAll overwrites only the four rescanned keys; the other eight folder
                        // lists from loadData stay as they were.
                        hashMap.putAll(scanned);
                        // Starts at index 4 and acts only on 4, 5, 6 and 10, the positions
                        // loadData gave to wx_path, q_path, ximaM_path and bodianM_path. For
                        // example, i = 7 (iM_path) is skipped, so its adapter from loadData stays
                        // in place.
                        for (int i = 4; i < filePaths.size(); i++) {
                            if (i == 4 || i == 5 || i == 6 || i == 10) {
                                List<SongBean> songBeans = hashMap.get(filePaths.get(i));
                                // An empty or missing list resets the title to its label without a
                                // count, disables and hides select-all, and stores a null adapter.
                                // That also replaces any adapter loadData had built for the same
                                // path.
                                if (songBeans == null || songBeans.size() == 0) {
                                    if (i == 4) {
                                        wxMusic_tv.setText("微信接收的音乐");
                                        tv_WxReceiver_select_all.setEnabled(false);
                                        iv_WxReceiver_select_all.setVisibility(View.GONE);
                                        tv_WxReceiver_select_all.setVisibility(View.GONE);
                                    } else if (i == 5) {
                                        QQReceiver_tv.setText("QQ接收的音乐");
                                        tv_QQReceiver_select_all.setEnabled(false);
                                        iv_QQReceiver_select_all.setVisibility(View.GONE);
                                        tv_QQReceiver_select_all.setVisibility(View.GONE);
                                    } else if (i == 6) {
                                        ximaMusic_tv.setText("喜马拉雅下载的音乐");
                                        tv_ximaMusic_select_all.setEnabled(false);
                                        iv_ximaMusic_select_all.setVisibility(View.GONE);
                                        tv_ximaMusic_select_all.setVisibility(View.GONE);
                                    } else {
                                        bodianMusic_tv.setText("波点音乐下载的音乐");
                                        tv_bodianMusic_select_all.setEnabled(false);
                                        iv_bodianMusic_select_all.setVisibility(View.GONE);
                                        tv_bodianMusic_select_all.setVisibility(View.GONE);
                                    }
                                    myAdapters.put(filePaths.get(i), null);
                                } else {
                                    // Each non-empty list goes to the DAO again. For wx_path this
                                    // includes songs loadData already passed, because the merged
                                    // list contains them.
                                    AudioDatabase.getInstance(getContext()).getAudioDao().addAll(songBeans);
                                    // Unlike in loadData, no hint-dialog callback is set here;
                                    // initData attaches one each time the section is opened.
                                    MyAdapter myAdapter = new MyAdapter(songBeans, getContext(),
                                            status, Next, selectAudio, false, canSelectAll);
                                    if (i == 4) {
                                        wxMusic_tv.setText("微信接收的音乐（" + songBeans.size() + "）");
                                        myAdapter.setSelectAllView(tv_WxReceiver_select_all, iv_WxReceiver_select_all);
                                    } else if (i == 5) {
                                        QQReceiver_tv.setText("QQ接收的音乐（" + songBeans.size() + "）");
                                        myAdapter.setSelectAllView(tv_QQReceiver_select_all, iv_QQReceiver_select_all);
                                    } else if (i == 6) {
                                        ximaMusic_tv.setText("喜马拉雅下载的音乐（" + songBeans.size() + "）");
                                        myAdapter.setSelectAllView(tv_ximaMusic_select_all, iv_ximaMusic_select_all);
                                    } else {
                                        bodianMusic_tv.setText("波点音乐下载的音乐（" + songBeans.size() + "）");
                                        myAdapter.setSelectAllView(tv_bodianMusic_select_all, iv_bodianMusic_select_all);
                                    }
                                    myAdapters.put(filePaths.get(i), myAdapter);
                                }
                            }
                        }
                    }
                    // Marks loading done and hides the overlay whether or not any songs were
                    // found.
                    loadFinish = true;
                    fg_music_loading.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while scheduling the job, or from setVisibility before it,
            // reach this catch. Setting the flag keeps loadFinish from staying false.
            loadFinish = true;
            e.printStackTrace();
        }
    }

    /**
     * Reads twelve folder paths, scans them in a background job, then on the main thread stores
     * the lists, saves them, and builds a MyAdapter for each non-empty folder.
     */
    private void loadData() {
        // Each key falls back to its AppAudioPath default when nothing is stored, and each path is
        // recorded in sendKeyMap with a fixed source label.
        SharedPreferences sp = m_context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        qM_path = sp.getString("QQ_MUSIC_PATH", AppAudioPath.QQMusicPath);
        sendKeyMap.put(qM_path, "QQmusic");
        wyyM_path = sp.getString("WY_MUSIC_PATH", AppAudioPath.NeteaseCloudPath);
        sendKeyMap.put(wyyM_path, "NetEase Cloud");
        kgM_path = sp.getString("KG_MUSIC_PATH", AppAudioPath.KGMusicPath);
        sendKeyMap.put(kgM_path, "kugou");
        kwM_path = sp.getString("KW_MUSIC_PATH", AppAudioPath.KuWoMusicPath);
        sendKeyMap.put(kwM_path, "kuwo");
        wx_path = sp.getString("WX_RECEIVE_MUSIC_PATH", AppAudioPath.WxPath);
        sendKeyMap.put(wx_path, "WeChat");
        q_path = sp.getString("QQ_RECEIVE_MUSIC_PATH", AppAudioPath.QQPath);
        sendKeyMap.put(q_path, "QQ");
        iM_path = sp.getString("I_MUSIC_PATH", AppAudioPath.iMusicPath);
        sendKeyMap.put(iM_path, "I-MUSIC");
        kuaiM_path = sp.getString("KUAI_MUSIC_PATH", AppAudioPath.kuaiMusicPath);
        sendKeyMap.put(kuaiM_path, "ky-music");
        viperM_path = sp.getString("VIPER_MUSIC_PATH", AppAudioPath.viperMusicPath);
        sendKeyMap.put(viperM_path, "viperHiFi");
        ximaM_path = sp.getString("XIMA_MUSIC_PATH", AppAudioPath.ximaMusicPath);
        sendKeyMap.put(ximaM_path, "Himalayan");
        bodianM_path = sp.getString("BODIAN_MUSIC_PATH", AppAudioPath.bodianMusicPath);
        sendKeyMap.put(bodianM_path, "point-music");
        gainianM_path = sp.getString("KG_GN_MUSIC_PATH", AppAudioPath.kgGnMusicPath);
        sendKeyMap.put(gainianM_path, "kugou concept");
        // Clearing before refilling keeps exactly twelve entries if loadData runs again.
        filePaths.clear();
        filePaths.add(qM_path);     //qq音乐      0
        filePaths.add(wyyM_path);   //网易云         1
        filePaths.add(kgM_path);    //酷狗音乐        2
        filePaths.add(kwM_path);    //酷我音乐        3
        filePaths.add(wx_path);     //微信接收的文件   4
        filePaths.add(q_path);      //Qq接收的文件    5
        filePaths.add(ximaM_path);  //喜马拉雅下载     6
        filePaths.add(iM_path);     //i音乐下载       7
        filePaths.add(kuaiM_path);  //快音app下载     8
        filePaths.add(viperM_path); //viperHIFI下载  9
        filePaths.add(bodianM_path); //波点音乐下载    10
        // Index 11, matched by case 11 in onMainThread.
        filePaths.add(gainianM_path); //酷狗概念下载

        // The worker gets a copy, so onDestroy clearing and nulling filePaths cannot change the
        // list being scanned.
        final List<String> paths = new ArrayList<>(filePaths);
        final HashMap<String, List<SongBean>> scanned = new HashMap<>();
        // Reset before the job starts. It becomes true only once results are applied, inside
        // loadDataAPI30 when that path is taken, or when scheduling fails.
        loadFinish = false;
        try {
            fg_music_loading.setVisibility(View.VISIBLE);
            JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
                @Override
                public Boolean run() {
                    // A fresh GetAudioMusic is built for each folder, and whatever its getData()
                    // returns is stored under that folder's path.
                    for (int i = 0; i < paths.size(); i++) {
                        GetAudioMusic getAudioMusic = new GetAudioMusic(getActivity());
                        // Index 6 (ximaM_path) uses getBeforeA10XimaFile, which also takes the
                        // context; every other index uses getMusicLibraryFile.
                        if (i == 6) {
                            getAudioMusic.getBeforeA10XimaFile(paths.get(i), m_context);
                        } else {
                            getAudioMusic.getMusicLibraryFile(paths.get(i));
                        }
                        // When wx_path differs from AppAudioPath.WxPath2, that second folder is
                        // scanned too and its songs are appended to the same list, so both show
                        // under wx_path. When the two are equal, the folder is not scanned twice.
                        if (wx_path.equals(paths.get(i)) && !wx_path.equals(AppAudioPath.WxPath2)) {
                            List<SongBean> weiXin2 = getAudioMusic.getNewWxFile(AppAudioPath.WxPath2);
                            getAudioMusic.getData().addAll(weiXin2);
                        } else if (viperM_path.equals(paths.get(i)) && !viperM_path.equals(AppAudioPath.viperPath2)) {
                            getAudioMusic.getMusicLibraryFile(AppAudioPath.viperPath2);
                        }
                        // Keyed by path string. If two preferences hold the same path they share
                        // one entry, and the later index overwrites the earlier one.
                        scanned.put(paths.get(i), getAudioMusic.getData());
                    }
                    return true;
                }

                @Override
                public void onMainThread(Boolean aBoolean) {
                    // Returns when onDestroy has already nulled the collections; loadFinish and
                    // the overlay are then left unchanged.
                    if (hashMap == null || myAdapters == null || filePaths == null) {
                        return;
                    }
                    // The merge happens only on the main thread, so the worker never writes
                    // hashMap.
                    hashMap.putAll(scanned);
                    for (int i = 0; i < filePaths.size(); i++) {
                        List<SongBean> songBeans = hashMap.get(filePaths.get(i));
                        // A folder with no songs gets a null adapter under its key. Its title
                        // keeps the layout text, because no count is set for it here.
                        if (songBeans == null || songBeans.size() == 0) {
                            myAdapters.put(filePaths.get(i), null);
                        } else {
                            // Each non-empty list is saved through the AudioDatabase DAO on the
                            // main thread before its adapter is built.
                            AudioDatabase.getInstance(getContext()).getAudioDao().addAll(songBeans);
                            MyAdapter myAdapter = new MyAdapter(songBeans, getContext(), status,
                                    Next, selectAudio, false, canSelectAll);
                            // Passes the adapter's hint requests on to callMessage, checking it
                            // for null each time.
                            myAdapter.setCallHintDialog(new MyAdapter.CallHintDialog() {
                                @Override
                                public void showDialog(SongBean songBean) {
                                    if (callMessage != null) {
                                        callMessage.callDialog(songBean);
                                    }
                                }
                            });
                            // The index picks the title and the select-all pair. For example, i =
                            // 2 with 15 songs sets kgMusic_tv to its label followed by "（15）" and
                            // binds the KG select-all views.
                            switch (i) {
                                case 0:
                                    qqMusic_tv.setText("QQ音乐下载的音乐（" + songBeans.size() + "）");
                                    myAdapter.setSelectAllView(tv_QQMusic_select_all, iv_QQMusic_select_all);
                                    break;
                                case 1:
                                    wyyMusic_tv.setText("网易云音乐下载的音乐（" + songBeans.size() + "）");
                                    myAdapter.setSelectAllView(tv_WyMusic_select_all, iv_WyMusic_select_all);
                                    break;
                                case 2:
                                    kgMusic_tv.setText("酷狗音乐下载的音乐（" + songBeans.size() + "）");
                                    myAdapter.setSelectAllView(tv_KGMusic_select_all, iv_KGMusic_select_all);
                                    break;
                                case 3:
                                    kwMusic_tv.setText("酷我音乐下载的音乐（" + songBeans.size() + "）");
                                    myAdapter.setSelectAllView(tv_KwMusic_select_all, iv_KwMusic_select_all);
                                    break;
                                case 4:
                                    wxMusic_tv.setText("微信接收的音乐（" + songBeans.size() + "）");
                                    myAdapter.setSelectAllView(tv_WxReceiver_select_all, iv_WxReceiver_select_all);
                                    break;
                                case 5:
                                    QQReceiver_tv.setText("QQ接收的音乐（" + songBeans.size() + "）");
                                    myAdapter.setSelectAllView(tv_QQReceiver_select_all, iv_QQReceiver_select_all);
                                    break;
                                case 6:
                                    ximaMusic_tv.setText("喜马拉雅下载的音乐（" + songBeans.size() + "）");
                                    myAdapter.setSelectAllView(tv_ximaMusic_select_all, iv_ximaMusic_select_all);
                                    break;
                                case 7:
                                    iMusic_tv.setText("i音乐下载的音乐（" + songBeans.size() + "）");
                                    myAdapter.setSelectAllView(tv_iMusic_select_all, iv_iMusic_select_all);
                                    break;
                                case 8:
                                    kuaiMusic_tv.setText("快音app下载的音乐（" + songBeans.size() + "）");
                                    myAdapter.setSelectAllView(tv_kuaiMusic_select_all, iv_kuaiMusic_select_all);
                                    break;
                                case 9:
                                    viperMusic_tv.setText("viperHIFI下载的音乐（" + songBeans.size() + "）");
                                    myAdapter.setSelectAllView(tv_viperMusic_select_all, iv_viperMusic_select_all);
                                    break;
                                case 10:
                                    bodianMusic_tv.setText("波点音乐下载的音乐（" + songBeans.size() + "）");
                                    myAdapter.setSelectAllView(tv_bodianMusic_select_all, iv_bodianMusic_select_all);
                                    break;
                                case 11:
                                    kgGainian_tv.setText("酷狗概念版下载的音乐（" + songBeans.size() + "）");
                                    myAdapter.setSelectAllView(tv_gainianMusic_select_all, iv_gainianMusic_select_all);
                                default:
                                    break;
                            }
                            // Stored under the folder path, so initData can attach it to the
                            // RecyclerView later.
                            myAdapters.put(filePaths.get(i), myAdapter);
                        }
                    }
                    // On Android 11 (API 30) or later with data-folder access granted, loading
                    // continues in loadDataAPI30 with a fixed document tree uri. Returning here
                    // leaves loadFinish false and the overlay visible until that method finishes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (fileUriUtils.hasAndroidDataPermission(m_context)) {
                            loadDataAPI30(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"));
                            return;
                        }
                    }
                    loadFinish = true;
                    fg_music_loading.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            loadFinish = true;
            e.printStackTrace();
        }
    }

    /**
     * Registers this fragment as the click listener of all twelve headers and sets up the
     * permission prompt and the help text. bindView must already have run, since every field used
     * here comes from it.
     */
    private void setOnclick() {
        QQMusic.setOnClickListener(this);
        WyMusic.setOnClickListener(this);
        KGMusic.setOnClickListener(this);
        KwMusic.setOnClickListener(this);
        QQReceiver.setOnClickListener(this);
        WxReceiver.setOnClickListener(this);
        rl_iMusic.setOnClickListener(this);
        rl_kuaiMusic.setOnClickListener(this);
        rl_viperMusic.setOnClickListener(this);
        rl_ximaMusic.setOnClickListener(this);
        rl_bodianMusic.setOnClickListener(this);
        rl_gainianMusic.setOnClickListener(this);
        // Hidden by default. It is shown only on Android 11 or later when the data-folder
        // permission is missing.
        tv_apply_permission.setVisibility(View.GONE);
        //设备系统版本在android11及以上并且没有授予Data目录访问权限则需要显示授权按钮
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !fileUriUtils.hasAndroidDataPermission(m_context)) {
            // Colors characters 8 up to 21 of this 21-character prompt, that is from index 8 to
            // its end. Taps anywhere on the TextView, not just the colored part, open the dialog.
            SpannableString spanned = getClickableSpan("找不到音乐文件？去授权DATA目录访问权限", Color.parseColor("#DD2421"), 8, 21);
            tv_apply_permission.setText(spanned);
            tv_apply_permission.setOnClickListener(v -> {
                permission_apply_Dialog();
            });
            tv_apply_permission.setVisibility(View.VISIBLE);
        }
        // Tapping the no-music text shows a long toast with instructions, centered on screen.
        tv_noMusic_str.setOnClickListener(v -> {
            new UtilsToast(m_context, "在微信中点击下载接收的文件，下载完成后点击右上角进行保存").show(Toast.LENGTH_LONG, Gravity.CENTER);
        });

    }

    private void permission_apply_Dialog() {
        // The dialog is built and shown only when none is held, so taps while it is open do
        // nothing.
        if (dlg_permission_apply == null) {
            dlg_permission_apply = new AlertDialog.Builder(m_activity).create();
            LayoutInflater inflater = m_activity.getLayoutInflater();
            View contentView = inflater.inflate(R.layout.dialog_data_dir_apply, null);
            dlg_permission_apply.setView(contentView);
            TextView dialog_content = contentView.findViewById(R.id.dialog_content_threeStyle2);
            // Colors characters 51 up to 61 of the message. Both indices must stay within the
            // string length, or setSpan throws.
            SpannableString spanned = getClickableSpan("为了获取更全面音频文件（例：微信、QQ等接收的文件）需要授权DATA目录的访问权限，手动点击屏幕下方的\"允许访问DATA\"来授权", Color.parseColor("#DD2421"), 51, 61);
            dialog_content.setText(spanned);
            Button dialog_leftBtn = contentView.findViewById(R.id.dialog_leftBtn_threeStyle);
            Button dialog_rightBtn = contentView.findViewById(R.id.dialog_rightBtn_threeStyle);
            // The left button only closes the dialog. Both buttons set the field to null, so the
            // next tap builds the dialog again.
            dialog_leftBtn.setOnClickListener(v -> {
                dlg_permission_apply.dismiss();
                dlg_permission_apply = null;
            });
            dialog_rightBtn.setOnClickListener(v -> {
                //启动目录访问器用户可以手动点击屏幕下方的"允许访问DATA" 来进行授权
                fileUriUtils.startForRoot(m_activity, 99);
                dlg_permission_apply.dismiss();
                dlg_permission_apply = null;
            });
            dlg_permission_apply.show();
            Window window = dlg_permission_apply.getWindow();
            // The window is adjusted only after show(). Its background becomes a transparent
            // ColorDrawable of color 0.
            window.setBackgroundDrawable(new ColorDrawable(0));     //设置window背景
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            layoutParams.x = 0;
            layoutParams.y = 0;
            // Width is the screen width divided by 1.13, truncated; for example, 1080 px gives 955
            // px.
            layoutParams.width = (int) (m_activity.getResources().getDisplayMetrics().widthPixels / 1.13);
            window.setAttributes(layoutParams);
            // Not cancelable, so back presses and outside taps are ignored and only the two
            // buttons close it.
            dlg_permission_apply.setCancelable(false);
        }
    }

    /**
     * Looks up every view from the inflated layout. Some fields use ids spelled differently from
     * the field, for example iv_ximaMusic_item reads R.id.iv_xima_Music_item.
     */
    private void bindView(View view) {
        fg_music_loading = view.findViewById(R.id.fg_music_loading);
        qqMusic_tv = view.findViewById(R.id.qqMusic_tv);
        wyyMusic_tv = view.findViewById(R.id.wyyMusic_tv);
        kgMusic_tv = view.findViewById(R.id.kgMusic_tv);
        kgGainian_tv = view.findViewById(R.id.kgGainian_tv);
        kwMusic_tv = view.findViewById(R.id.kwMusic_tv);
        wxMusic_tv = view.findViewById(R.id.wxMusic_tv);
        QQReceiver_tv = view.findViewById(R.id.QQReceiver_tv);
        ximaMusic_tv = view.findViewById(R.id.ximaMusic_tv);
        iMusic_tv = view.findViewById(R.id.iMusic_tv);
        kuaiMusic_tv = view.findViewById(R.id.kuaiMusic_tv);
        viperMusic_tv = view.findViewById(R.id.viperMusic_tv);
        bodianMusic_tv = view.findViewById(R.id.bodianMusic_tv);


        iv_QQMusic_item = view.findViewById(R.id.iv_QQMusic_item);
        iv_WyMusic_item = view.findViewById(R.id.iv_WyMusic_item);
        iv_KGMusic_item = view.findViewById(R.id.iv_KGMusic_item);
        iv_KwMusic_item = view.findViewById(R.id.iv_KwMusic_item);
        iv_WxReceiver_item = view.findViewById(R.id.iv_WxReceiver_item);
        iv_QQReceiver_item = view.findViewById(R.id.iv_QQReceiver_item);
        iv_iMusic_item = view.findViewById(R.id.iv_iMusic_item);
        iv_kuaiMusic_item = view.findViewById(R.id.iv_kuaiMusic_item);
        iv_viperMusic_item = view.findViewById(R.id.iv_viperMusic_item);
        iv_ximaMusic_item = view.findViewById(R.id.iv_xima_Music_item);
        iv_bodianMusic_item = view.findViewById(R.id.iv_bodian_Music_item);
        iv_gainianMusic_item = view.findViewById(R.id.iv_kg_gainian_item);

        v_QQMusic_default = view.findViewById(R.id.v_QQMusic_default);
        v_WyMusic_default = view.findViewById(R.id.v_WyMusic_default);
        v_KGMusic_default = view.findViewById(R.id.v_KGMusic_default);
        v_KwMusic_default = view.findViewById(R.id.v_KwMusic_default);
        v_WxReceiver_default = view.findViewById(R.id.v_WxReceiver_default);
        v_QQReceiver_default = view.findViewById(R.id.v_QQReceiver_default);
        v_iMusic_default = view.findViewById(R.id.v_iMusic_default);
        v_kuaiMusic_default = view.findViewById(R.id.v_kuaiMusic_default);
        v_viperMusic_default = view.findViewById(R.id.v_viperMusic_default);
        v_ximaMusic_default = view.findViewById(R.id.v_xima_Music_default);
        v_bodianMusic_default = view.findViewById(R.id.v_bodian_Music_default);
        v_gainianMusic_default = view.findViewById(R.id.v_kg_gainian_default);


        v_QQMusic_fineLine = view.findViewById(R.id.v_QQMusic_fineLine);
        v_WyMusic_findLine = view.findViewById(R.id.v_WyMusic_findLine);
        v_KGMusic_findLine = view.findViewById(R.id.v_KGMusic_findLine);
        v_KwMusic_findLine = view.findViewById(R.id.v_KwMusic_findLine);
        v_WxReceiver_findLine = view.findViewById(R.id.v_WxReceiver_findLine);
        v_QQReceiver_findLine = view.findViewById(R.id.v_QQReceiver_findLine);
        v_iMusic_findLine = view.findViewById(R.id.v_iMusic_findLine);
        v_kuaiMusic_findLine = view.findViewById(R.id.v_kuaiMusic_findLine);
        v_viperMusic_findLine = view.findViewById(R.id.v_viperMusic_findLine);
        v_ximaMusic_findLine = view.findViewById(R.id.v_xima_Music_findLine);
        v_bodianMusic_findLine = view.findViewById(R.id.v_bodian_Music_findLine);
        v_gainianMusic_findLine = view.findViewById(R.id.v_kg_gainian_findLine);


        rl_QQMusic_select_all = view.findViewById(R.id.rl_QQMusic_select_all);
        rl_WyMusic_select_all = view.findViewById(R.id.rl_WyMusic_select_all);
        rl_KGMusic_select_all = view.findViewById(R.id.rl_KGMusic_select_all);
        rl_KwMusic_select_all = view.findViewById(R.id.rl_KwMusic_select_all);
        rl_WxReceiver_select_all = view.findViewById(R.id.rl_WxReceiver_select_all);
        rl_QQReceiver_select_all = view.findViewById(R.id.rl_QQReceiver_select_all);
        rl_iMusic_select_all = view.findViewById(R.id.rl_iMusic_select_all);
        rl_kuaiMusic_select_all = view.findViewById(R.id.rl_kuaiMusic_select_all);
        rl_viperMusic_select_all = view.findViewById(R.id.rl_viperMusic_select_all);
        rl_ximaMusic_select_all = view.findViewById(R.id.rl_ximaMusic_select_all);
        rl_bodianMusic_select_all = view.findViewById(R.id.rl_bodianMusic_select_all);
        rl_gainianMusic_select_all = view.findViewById(R.id.rl_kg_gainian_select_all);

        QQMusic = view.findViewById(R.id.QQMusic);
        WyMusic = view.findViewById(R.id.WyMusic);
        KGMusic = view.findViewById(R.id.KGMusic);
        KwMusic = view.findViewById(R.id.KwMusic);
        QQReceiver = view.findViewById(R.id.QQReceiver);
        WxReceiver = view.findViewById(R.id.WxReceiver);
        rl_iMusic = view.findViewById(R.id.rl_iMusic);
        rl_kuaiMusic = view.findViewById(R.id.rl_kuaiMusic);
        rl_viperMusic = view.findViewById(R.id.rl_viperMusic);
        rl_ximaMusic = view.findViewById(R.id.rl_xima_Music);
        rl_bodianMusic = view.findViewById(R.id.rl_bodian_Music);
        rl_gainianMusic = view.findViewById(R.id.rl_kg_gainian_Music);

        QQMusicView = view.findViewById(R.id.QQMusicView);
        WyMusicView = view.findViewById(R.id.WyMusicView);
        KGMusicView = view.findViewById(R.id.KGMusicView);
        KwMusicView = view.findViewById(R.id.KwMusicView);
        QQReceiverView = view.findViewById(R.id.QQReceiverView);
        WxReceiverView = view.findViewById(R.id.WxReceiverView);
        iMusicView = view.findViewById(R.id.iMusicView);
        kuaiMusicView = view.findViewById(R.id.kuaiMusicView);
        viperMusicView = view.findViewById(R.id.viperMusicView);
        ximaMusicView = view.findViewById(R.id.ximaMusicView);
        bodianMusicView = view.findViewById(R.id.bodianMusicView);
        gainianMusicView = view.findViewById(R.id.kgGainianView);

        tv_apply_permission = view.findViewById(R.id.tv_apply_permission);
        tv_noMusic_str = view.findViewById(R.id.tv_noMusic_str);


        tv_QQMusic_select_all = view.findViewById(R.id.tv_QQMusic_select_all);
        tv_WyMusic_select_all = view.findViewById(R.id.tv_WyMusic_select_all);
        tv_KGMusic_select_all = view.findViewById(R.id.tv_KGMusic_select_all);
        tv_KwMusic_select_all = view.findViewById(R.id.tv_KwMusic_select_all);
        tv_WxReceiver_select_all = view.findViewById(R.id.tv_WxReceiver_select_all);
        tv_QQReceiver_select_all = view.findViewById(R.id.tv_QQReceiver_select_all);
        tv_iMusic_select_all = view.findViewById(R.id.tv_iMusic_select_all);
        tv_kuaiMusic_select_all = view.findViewById(R.id.tv_kuaiMusic_select_all);
        tv_viperMusic_select_all = view.findViewById(R.id.tv_viperMusic_select_all);
        tv_ximaMusic_select_all = view.findViewById(R.id.tv_ximaMusic_select_all);
        tv_bodianMusic_select_all = view.findViewById(R.id.tv_bodianMusic_select_all);
        tv_gainianMusic_select_all = view.findViewById(R.id.tv_kg_gainian_select_all);


        iv_QQMusic_select_all = view.findViewById(R.id.iv_QQMusic_select_all);
        iv_WyMusic_select_all = view.findViewById(R.id.iv_WyMusic_select_all);
        iv_KGMusic_select_all = view.findViewById(R.id.iv_KGMusic_select_all);
        iv_KwMusic_select_all = view.findViewById(R.id.iv_KwMusic_select_all);
        iv_WxReceiver_select_all = view.findViewById(R.id.iv_WxReceiver_select_all);
        iv_QQReceiver_select_all = view.findViewById(R.id.iv_QQReceiver_select_all);
        iv_iMusic_select_all = view.findViewById(R.id.iv_iMusic_select_all);
        iv_kuaiMusic_select_all = view.findViewById(R.id.iv_kuaiMusic_select_all);
        iv_viperMusic_select_all = view.findViewById(R.id.iv_viperMusic_select_all);
        iv_ximaMusic_select_all = view.findViewById(R.id.iv_ximaMusic_select_all);
        iv_bodianMusic_select_all = view.findViewById(R.id.iv_bodianMusic_select_all);
        iv_gainianMusic_select_all = view.findViewById(R.id.iv_kg_gainian_select_all);

        // Outside mode 3 all select-all texts and icons start hidden. initData can still reveal
        // them when canSelectAll is true.
        if (status != 3) {
            tv_QQMusic_select_all.setVisibility(View.GONE);
            tv_WyMusic_select_all.setVisibility(View.GONE);
            tv_KGMusic_select_all.setVisibility(View.GONE);
            tv_KwMusic_select_all.setVisibility(View.GONE);
            tv_WxReceiver_select_all.setVisibility(View.GONE);
            tv_QQReceiver_select_all.setVisibility(View.GONE);
            tv_iMusic_select_all.setVisibility(View.GONE);
            tv_kuaiMusic_select_all.setVisibility(View.GONE);
            tv_viperMusic_select_all.setVisibility(View.GONE);
            tv_ximaMusic_select_all.setVisibility(View.GONE);
            tv_bodianMusic_select_all.setVisibility(View.GONE);
            tv_gainianMusic_select_all.setVisibility(View.GONE);

            iv_QQMusic_select_all.setVisibility(View.GONE);
            iv_WyMusic_select_all.setVisibility(View.GONE);
            iv_KGMusic_select_all.setVisibility(View.GONE);
            iv_KwMusic_select_all.setVisibility(View.GONE);
            iv_WxReceiver_select_all.setVisibility(View.GONE);
            iv_QQReceiver_select_all.setVisibility(View.GONE);
            iv_iMusic_select_all.setVisibility(View.GONE);
            iv_kuaiMusic_select_all.setVisibility(View.GONE);
            iv_viperMusic_select_all.setVisibility(View.GONE);
            iv_ximaMusic_select_all.setVisibility(View.GONE);
            iv_bodianMusic_select_all.setVisibility(View.GONE);
            iv_gainianMusic_select_all.setVisibility(View.GONE);
        }

        scMusicLibrary = view.findViewById(R.id.scMusicLibrary);

    }

    /**
     * Each header follows one pattern. If closed, it hides its separator and opens through
     * initData; if open, it shows the separator and collapses through clearData; the flag is
     * flipped either way. A section opened before loading finished therefore shows its placeholder
     * until it is closed and reopened.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.KGMusic://酷狗
                if (!KgMusicOpen) {
                    v_KGMusic_findLine.setVisibility(View.GONE);
                    initData(kgM_path, KGMusicView, iv_KGMusic_item, v_KGMusic_default,
                            tv_KGMusic_select_all, iv_KGMusic_select_all, rl_KGMusic_select_all);
                } else {
                    v_KGMusic_findLine.setVisibility(View.VISIBLE);
                    clearData(rl_KGMusic_select_all, iv_KGMusic_item, v_KGMusic_default);
                }
                KgMusicOpen = !KgMusicOpen;
                break;
            case R.id.KwMusic://酷我
                if (!KwMusicOpen) {
                    v_KwMusic_findLine.setVisibility(View.GONE);
                    initData(kwM_path, KwMusicView, iv_KwMusic_item, v_KwMusic_default,
                            tv_KwMusic_select_all, iv_KwMusic_select_all, rl_KwMusic_select_all);
                } else {
                    v_KwMusic_findLine.setVisibility(View.VISIBLE);
                    clearData(rl_KwMusic_select_all, iv_KwMusic_item, v_KwMusic_default);
                }
                KwMusicOpen = !KwMusicOpen;
                break;
            case R.id.QQMusic://QQ音乐
                if (!qqMusicOpen) {
                    v_QQMusic_fineLine.setVisibility(View.GONE);
                    initData(qM_path, QQMusicView, iv_QQMusic_item, v_QQMusic_default,
                            tv_QQMusic_select_all, iv_QQMusic_select_all, rl_QQMusic_select_all);
                } else {
                    v_QQMusic_fineLine.setVisibility(View.VISIBLE);
                    clearData(rl_QQMusic_select_all, iv_QQMusic_item, v_QQMusic_default);
                }
                qqMusicOpen = !qqMusicOpen;
                break;
            case R.id.QQReceiver://QQ接收的文件
                if (!qqReceiverOpen) {
                    v_QQReceiver_findLine.setVisibility(View.GONE);
                    initData(q_path, QQReceiverView, iv_QQReceiver_item, v_QQReceiver_default,
                            tv_QQReceiver_select_all, iv_QQReceiver_select_all, rl_QQReceiver_select_all);
                } else {
                    v_QQReceiver_findLine.setVisibility(View.VISIBLE);
                    clearData(rl_QQReceiver_select_all, iv_QQReceiver_item, v_QQReceiver_default);
                }
                qqReceiverOpen = !qqReceiverOpen;
                break;
            case R.id.WxReceiver://微信接受的文件
                if (!WxReceiverOpen) {
                    v_WxReceiver_findLine.setVisibility(View.GONE);
                    initData(wx_path, WxReceiverView, iv_WxReceiver_item, v_WxReceiver_default,
                            tv_WxReceiver_select_all, iv_WxReceiver_select_all, rl_WxReceiver_select_all);
                } else {
                    v_WxReceiver_findLine.setVisibility(View.VISIBLE);
                    clearData(rl_WxReceiver_select_all, iv_WxReceiver_item, v_WxReceiver_default);
                }
                WxReceiverOpen = !WxReceiverOpen;
                break;
            case R.id.WyMusic://网易云音乐
                if (!WyMusicOpen) {
                    v_WyMusic_findLine.setVisibility(View.GONE);
                    initData(wyyM_path, WyMusicView, iv_WyMusic_item, v_WyMusic_default,
                            tv_WyMusic_select_all, iv_WyMusic_select_all, rl_WyMusic_select_all);
                } else {
                    v_WyMusic_findLine.setVisibility(View.VISIBLE);
                    clearData(rl_WyMusic_select_all, iv_WyMusic_item, v_WyMusic_default);
                }
                WyMusicOpen = !WyMusicOpen;
                break;
            case R.id.rl_bodian_Music://波点音乐
                if (!bodianMusicOpen) {
                    v_bodianMusic_findLine.setVisibility(View.GONE);
                    initData(bodianM_path, bodianMusicView, iv_bodianMusic_item, v_bodianMusic_default,
                            tv_bodianMusic_select_all, iv_bodianMusic_select_all, rl_bodianMusic_select_all);
                    // Adds a one-shot layout listener that scrolls the outer ScrollView to its end
                    // once the newly opened section is laid out. The listener removes itself, so
                    // later layouts do not keep scrolling.
                    scMusicLibrary.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            scMusicLibrary.fullScroll(ScrollView.FOCUS_DOWN);
                            scMusicLibrary.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                } else {
                    v_bodianMusic_findLine.setVisibility(View.VISIBLE);
                    clearData(rl_bodianMusic_select_all, iv_bodianMusic_item, v_bodianMusic_default);
                }
                bodianMusicOpen = !bodianMusicOpen;
                break;
            case R.id.rl_iMusic://i音乐
                if (!iMusicOpen) {
                    v_iMusic_findLine.setVisibility(View.GONE);
                    initData(iM_path, iMusicView, iv_iMusic_item, v_iMusic_default,
                            tv_iMusic_select_all, iv_iMusic_select_all, rl_iMusic_select_all);
                } else {
                    v_iMusic_findLine.setVisibility(View.VISIBLE);
                    clearData(rl_iMusic_select_all, iv_iMusic_item, v_iMusic_default);
                }
                iMusicOpen = !iMusicOpen;
                break;
            case R.id.rl_kg_gainian_Music://酷狗概念版
                if (!gainianMusicOpen) {
                    v_gainianMusic_findLine.setVisibility(View.GONE);
                    initData(gainianM_path, gainianMusicView, iv_gainianMusic_item, v_gainianMusic_default,
                            tv_gainianMusic_select_all, iv_gainianMusic_select_all, rl_gainianMusic_select_all);
                } else {
                    v_gainianMusic_findLine.setVisibility(View.VISIBLE);
                    clearData(rl_gainianMusic_select_all, iv_gainianMusic_item, v_gainianMusic_default);
                }
                gainianMusicOpen = !gainianMusicOpen;
                break;
            case R.id.rl_kuaiMusic://快音app
                if (!kuaiMusicOpen) {
                    v_kuaiMusic_findLine.setVisibility(View.GONE);
                    initData(kuaiM_path, kuaiMusicView, iv_kuaiMusic_item, v_kuaiMusic_default,
                            tv_kuaiMusic_select_all, iv_kuaiMusic_select_all, rl_kuaiMusic_select_all);
                } else {
                    v_kuaiMusic_findLine.setVisibility(View.VISIBLE);
                    clearData(rl_kuaiMusic_select_all, iv_kuaiMusic_item, v_kuaiMusic_default);
                }
                kuaiMusicOpen = !kuaiMusicOpen;
                break;
            case R.id.rl_viperMusic://viperHiFi
                if (!viperMusicOpen) {
                    v_viperMusic_findLine.setVisibility(View.GONE);
                    initData(viperM_path, viperMusicView, iv_viperMusic_item, v_viperMusic_default,
                            tv_viperMusic_select_all, iv_viperMusic_select_all, rl_viperMusic_select_all);
                } else {
                    v_viperMusic_findLine.setVisibility(View.VISIBLE);
                    clearData(rl_viperMusic_select_all, iv_viperMusic_item, v_viperMusic_default);
                }
                viperMusicOpen = !viperMusicOpen;
                break;
            case R.id.rl_xima_Music://喜马拉雅
                if (!ximaMusicOpen) {
                    v_ximaMusic_findLine.setVisibility(View.GONE);
                    initData(ximaM_path, ximaMusicView, iv_ximaMusic_item, v_ximaMusic_default,
                            tv_ximaMusic_select_all, iv_ximaMusic_select_all, rl_ximaMusic_select_all);
                } else {
                    v_ximaMusic_findLine.setVisibility(View.VISIBLE);
                    clearData(rl_ximaMusic_select_all, iv_ximaMusic_item, v_ximaMusic_default);
                }
                ximaMusicOpen = !ximaMusicOpen;
                break;
        }
    }

    /**
     * Opens a section. It resizes and swaps the indicator and shows the select-all container, then
     * either attaches the stored adapter or, when there is none, hides select-all and shows the
     * placeholder line.
     */
    private void initData(String filePath, RecyclerView recyclerView, ImageView item_tag, View default_line1,
                          TextView select_all_tv, ImageView select_all_iv, RelativeLayout rl_select_all) {
        // The open state uses music_library_width by music_library_height; clearData applies the
        // same two dimensions swapped.
        ViewGroup.LayoutParams lp = item_tag.getLayoutParams();
        lp.width = (int) getResources().getDimension(R.dimen.music_library_width);
        lp.height = (int) getResources().getDimension(R.dimen.music_library_height);
        item_tag.setLayoutParams(lp);
        item_tag.setBackgroundResource(R.drawable.music_library_open_item);
        if (canSelectAll) {
            select_all_tv.setVisibility(View.VISIBLE);
            select_all_iv.setVisibility(View.VISIBLE);
        }
        rl_select_all.setVisibility(View.VISIBLE);
        // Null both when the folder scanned empty and when loading has not stored anything for it
        // yet.
        MyAdapter myAdapter = myAdapters.get(filePath);
        if (myAdapter != null) {
            select_all_tv.setEnabled(true);
            // The select-all views and the hint callback are bound again on every open, so the
            // adapter refers to this fragment's current views and callMessage.
            myAdapter.setSelectAllView(select_all_tv, select_all_iv);
            myAdapter.setMusicLibrary(true);
            myAdapter.setCallHintDialog(new MyAdapter.CallHintDialog() {
                @Override
                public void showDialog(SongBean songBean) {
                    if (callMessage != null) {
                        callMessage.callDialog(songBean);
                    }
                }
            });
            // Vertical scrolling is disabled in the layout manager, so the list itself does not
            // scroll and the enclosing ScrollView does the scrolling.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // A new layout manager and the same stored adapter are set on every open.
            recyclerView.setAdapter(myAdapter);
        } else {
            // With no adapter the select-all text is disabled and hidden, the icon hidden, and the
            // placeholder line shown.
            select_all_tv.setEnabled(false);
            select_all_tv.setVisibility(View.GONE);
            select_all_iv.setVisibility(View.GONE);
            default_line1.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Collapses a section. It swaps the indicator dimensions back, restores the closed drawable,
     * and hides the placeholder and the select-all container; the RecyclerView and its adapter are
     * not touched.
     */
    private void clearData(RelativeLayout select_all_layout, ImageView item_tag, View default_line1) {
        ViewGroup.LayoutParams lp = item_tag.getLayoutParams();
        lp.width = (int) getResources().getDimension(R.dimen.music_library_height);
        lp.height = (int) getResources().getDimension(R.dimen.music_library_width);
        item_tag.setLayoutParams(lp);
        item_tag.setBackgroundResource(R.drawable.mine_icon_more);
        default_line1.setVisibility(View.GONE);
        select_all_layout.setVisibility(View.GONE);
    }

    //刷新item上的点击选择事件
    public void refreshClickData(int status) {
        // Calls notifyDataSetChanged on each stored adapter so its rows rebind; entries for empty
        // folders are null and skipped. myAdapters is set to null by onDestroy, so this must run
        // before that.
        for (String filePath : myAdapters.keySet()) {
            MyAdapter myAdapter = myAdapters.get(filePath);
            if (myAdapter != null) {
                myAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void itemOnClick(int position) {

    }

    /**
     * Puts a ForegroundColorSpan over characters start up to end; despite the name, no click
     * handling is attached. SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the end boundary take
     * the color, while text inserted at the start does not.
     */
    private SpannableString getClickableSpan(String str, int color, int start, int end) {
        SpannableString stringBuilder = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        stringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return stringBuilder;
    }

    /**
     * Clears and nulls the three collections. The loaders' main-thread callbacks check for null:
     * loadData checks all three, loadDataAPI30 only filePaths. The static loadFinish and
     * sendKeyMap are not reset.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hashMap != null) {
            //清空一级列表所有内容
            hashMap.clear();
            hashMap = null;
        }
        if (myAdapters != null) {
            //清空二级列表所有内容
            myAdapters.clear();
            myAdapters = null;
        }
        if (filePaths != null) {
            //清空集合数据
            filePaths.clear();
            filePaths = null;
        }
    }
}
