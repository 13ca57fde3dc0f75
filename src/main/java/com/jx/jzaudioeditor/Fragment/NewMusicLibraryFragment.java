/*
 * Shows a music library whose categories come from a server request, or from the cached copy in
 * musicLibDao when there is no network or the request fails, and lists the audio files found on
 * the device for each category. onCreateView reads the cache and starts loadMusicInfo. A
 * successful response goes through fillToList and convertAsync before handleResult, while every
 * failure calls handleResult directly. handleResult then runs loadData, which scans each
 * category's paths, fills hashMap and calls initRecyclerView, and may also start loadDataAPI30 for
 * the Android data directory. The category id is the key shared by hashMap, myAdapters and
 * sendKeyMap, and the static loadFinish flag marks whether a scan is running.
 */
package com.jx.jzaudioeditor.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jx.jzaudioeditor.APPInfo;
import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.MusicInfoBean;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Dao.AudioDao;
import com.jx.jzaudioeditor.Dao.MusicLibDao;
import com.jx.jzaudioeditor.Database.AudioDatabase;
import com.jx.jzaudioeditor.Fragment.mergebusiness.MergeSelectData;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.BitmapUtil;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.GetAudioMusic;
import com.jx.jzaudioeditor.Utils.UtilLog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;
import com.jx.jzaudioeditor.Utils.fileUriUtils;
import com.jx.jzaudioeditor.adapter.MusicLibraryItemAdapter;
import com.jx.jzaudioeditor.adapter.MyAdapter;
import com.jx.jzaudioeditor.databinding.FragmentNewMusicLibraryBinding;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewMusicLibraryFragment extends Fragment {
    private static final String TAG = "NewMusicLibraryFragment";
    private Context m_context;
    private Activity m_activity;
    /**
     * Static, so it is shared by every instance: set false when a scan starts and true when it
     * ends or when scheduling it throws.
     */
    public static boolean loadFinish;
    private FragmentNewMusicLibraryBinding musicFgBiding;
    /**
     * Stays 0 when no arguments are given and defaults to 3 when arguments lack the key. It is
     * passed to every MyAdapter, and the value 1 also feeds each scanned list into
     * MergeSelectData.
     */
    private int status = 0;
    /**
     * Categories in display order, read from AppMusicLibraryInfoData in handleResult; the scans
     * and initRecyclerView iterate it, and list positions index into it.
     */
    private List<MusicInfoBean> musicInfoList;
    /**
     * Category id mapped to the songs found for it; loadData merges into it on the main thread,
     * loadDataAPI30 writes it from its worker task, and onDestroy sets it to null.
     */
    private HashMap<Integer, List<SongBean>> hashMap = new HashMap<>();
    public static HashMap<Integer, String> sendKeyMap = new HashMap<>();
    /**
     * Holds an adapter only for categories with at least one song; a missing id makes showOpenView
     * show the no-file text.
     */
    private HashMap<Integer, MyAdapter> myAdapters = new HashMap<>();
    private Button selectAudio, Next;
    private MusicLibraryItemAdapter musicLibraryItemAdapter;
    private AudioDao audioDao;//需要缓存对象
    private boolean canSelectAll;
    public static UpdateDataMusicCallback updateDataMusicCallback;
    /**
     * Cached categories read once at view creation; used as the fallback in handleResult and as
     * the index-matched source of saved paths in fillToList.
     */
    private List<MusicInfoBean> noNetMusicInfoList;
    private MusicLibDao musicLibDao;
    private AlertDialog dlg_permission_apply;
    /**
     * Boxed result codes, compared with equals in handleResult.
     */
    private final Integer SUCCESS_RES = 1;
    private final Integer ERROR_RES = -1;
    private final Integer NO_NET = -2;
    private final Integer OUT_TIME = -3;

    public NewMusicLibraryFragment() {
    }

    /**
     * Keeps the given context and activity; onAttach only fills them in when they are still null.
     */
    public NewMusicLibraryFragment(Context context, Activity activity) {
        this.m_context = context;
        this.m_activity = activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The no-argument constructor, which the framework uses when it recreates a fragment,
        // leaves both fields null, so they are taken from the attach context here. Values passed
        // to the two-argument constructor are kept.
        if (m_context == null) {
            m_context = context;
            m_activity = requireActivity();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        musicFgBiding = FragmentNewMusicLibraryBinding.inflate(inflater, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Only reached when arguments exist, so a fragment without arguments keeps status 0
            // and canSelectAll false.
            this.status = arguments.getInt("status", 3);
            this.canSelectAll = arguments.getBoolean("can_select_all", false);
        }
        if (getActivity() != null) {
            // Both buttons are looked up in the host activity's layout, not this fragment's, and
            // stay null if the activity lacks them. They are handed to every MyAdapter and to the
            // item adapter.
            selectAudio = getActivity().findViewById(R.id.select_audio);
            Next = getActivity().findViewById(R.id.next);
        }
        APPSelectData.getInstance().setFg_musicLibrary(NewMusicLibraryFragment.this);
        AudioDatabase audioDatabase = AudioDatabase.getInstance(m_context);
        audioDao = audioDatabase.getAudioDao();
        musicLibDao = audioDatabase.getMusicLibDao();
        //从本地读取数据
        noNetMusicInfoList = musicLibDao.findAll();
        // Returns before any data arrives: the view is returned with its loading overlay and
        // filled in once the request and the scan finish.
        loadMusicInfo();
        setOnClick();
        return musicFgBiding.getRoot();
    }

    private void setOnClick() {
        musicFgBiding.tvApplyPermission.setVisibility(View.GONE);
        // The prompt only appears on Android 11 and later when the data-directory permission is
        // missing; characters 8 to 20 of its text get the accent color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!FileUtils.hasAndroidDataPermission(m_context)) {
                musicFgBiding.tvApplyPermission.setText(getClickableSpan("找不到音乐文件？去授权DATA目录访问权限", Color.parseColor("#DD2421"), 8, 21));
                musicFgBiding.tvApplyPermission.setOnClickListener(view -> permission_apply_Dialog());
                musicFgBiding.tvApplyPermission.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void permission_apply_Dialog() {
        // A dialog is built only when none is open. Both buttons dismiss it and clear the field so
        // the next tap builds a fresh one, and setCancelable(false) leaves these buttons as the
        // only way to close it.
        if (dlg_permission_apply == null) {
            dlg_permission_apply = new AlertDialog.Builder(m_activity).create();
            View viewContent = m_activity.getLayoutInflater().inflate(R.layout.dialog_data_dir_apply, null);
            dlg_permission_apply.setView(viewContent);
            TextView content2 = viewContent.findViewById(R.id.dialog_content_threeStyle2);
            content2.setText(getClickableSpan("为了获取更全面音频文件（例：微信、QQ等接收的文件）需要授权DATA目录的访问权限，手动点击屏幕下方的\"允许访问DATA\"来授权", Color.parseColor("#DD2421"), 51, 61));
            Button cancel = viewContent.findViewById(R.id.dialog_leftBtn_threeStyle);
            Button gotoLook = viewContent.findViewById(R.id.dialog_rightBtn_threeStyle);
            cancel.setOnClickListener(view -> {
                dlg_permission_apply.dismiss();
                dlg_permission_apply = null;
            });

            gotoLook.setOnClickListener(view -> {
                //调用授权
                fileUriUtils.startForRoot(m_activity, 99);
                dlg_permission_apply.dismiss();
                dlg_permission_apply = null;
            });

            dlg_permission_apply.show();
            Window window = dlg_permission_apply.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.x = 0;//这里设置成0，0，0不然宽度不能够填充全屏
            lp.y = 0;
            // On a 1080-pixel-wide screen, 1080 / 1.13 = 955.75, which the cast truncates to 955
            // pixels.
            lp.width = (int) (m_activity.getResources().getDisplayMetrics().widthPixels / 1.13);//设置弹窗的宽度
            window.setAttributes(lp);
            dlg_permission_apply.setCancelable(false);
        }
    }

    /**
     * 指定颜色显示字符串指定位置的文字
     *
     * @param msg   消息文本
     * @param color 颜色
     * @param start 指定开始位置
     * @param end   指定结束位置
     */
    private SpannableString getClickableSpan(String msg, int color, int start, int end) {
        // Only a color span is applied and no click handling is attached. It covers start
        // inclusive to end exclusive, and EXCLUSIVE_INCLUSIVE means text inserted at the end would
        // also take the color.
        SpannableString spanStr = new SpannableString(msg);
        ForegroundColorSpan spanColor = new ForegroundColorSpan(color);
        spanStr.setSpan(spanColor, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanStr;
    }

    public void refreshClickData(int i) {
        // Passes the same value to every category adapter's judgeData and redraws each list; null
        // entries are skipped.
        for (Integer musicID : myAdapters.keySet()) {
            MyAdapter myAdapter = myAdapters.get(musicID);
            if (myAdapter != null) {
                myAdapter.judgeData(i);
                myAdapter.notifyDataSetChanged();
            }
        }
    }

    private void loadMusicInfo() {
        // Without a connection no request is made, and the cached list is used at once.
        if (!UtilsSystem.isNetWorkConn(m_context)) {
            handleResult(NO_NET);
            return;
        }
        JobExecutor.getInstance().execute(new JobExecutor.Task<Void>() {
            @Override
            public Void run() {
                // The connect attempt may take 1 second and the whole call 3 seconds; exceeding
                // either reaches onFailure.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(1, TimeUnit.SECONDS)
                        .callTimeout(3, TimeUnit.SECONDS)
                        .build();
                String url = APPInfo.AppID.wssBase + "/Index/AppMusic/getMusicInfo?" + UtilsUrlParam.getGetMusicLibInfo();
                Request request = new Request.Builder().url(url).build();
                final long startTime = System.currentTimeMillis();
                Log.d(TAG, "start_time:" + System.currentTimeMillis());
                Call call = client.newCall(request);
                // enqueue returns at once, so the worker task ends immediately. The callbacks run
                // on OkHttp's own thread, which means fillToList and handleResult run off the main
                // thread.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        Log.d(TAG, "out_time: " + (System.currentTimeMillis() - startTime));
                        // A socket timeout is an InterruptedIOException, so timeouts and DNS
                        // lookup failures both get the timeout message; any other IO error gets
                        // the general error.
                        if (e instanceof UnknownHostException || e instanceof InterruptedIOException) {
                            handleResult(OUT_TIME);
                        } else {
                            handleResult(ERROR_RES);
                        }
                        UtilLog.debug("loadMusicInfo", e.toString());
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) {
                        Log.d(TAG, "success: " + (System.currentTimeMillis() - startTime));
                        try {
                            String string = response.body().string();
                            JSONObject jsonObject = new JSONObject(string);
                            Log.d(TAG, "响应后: currentThread = " + Thread.currentThread().getName());
                            // Only code 200 is parsed. Any other code, or an exception from
                            // reading or parsing the body, falls back to the cached list.
                            if (jsonObject.getInt("code") == 200) {
                                fillToList(jsonObject);
                            } else {
                                handleResult(ERROR_RES);
                            }
                        } catch (Exception e) {
                            handleResult(ERROR_RES);
                            e.printStackTrace();
                        }
                    }
                });
                return null;
            }
        });
    }

    /**
     * 在此处可以进行 Toast 显示
     *
     * @param res SUCCESS_RES：数据正常
     *            ERROR_RES：获取错误
     *            NO_NET：没网
     *            OUT_TIME：超时
     */
    private void handleResult(Integer res) {
        // Failure codes show a toast on the UI thread and replace the shared list with the cache;
        // a code that matches none of the three shows an empty message.
        if (!res.equals(SUCCESS_RES)) {
            m_activity.runOnUiThread(() -> {
                String msg = res.equals(NO_NET) ? "请检查网络" : res.equals(ERROR_RES) ? "获取音乐库信息错误" : res.equals(OUT_TIME) ? "网络连接超时" : "";
                UtilsToast utilsToast = new UtilsToast(m_context, msg);
                utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
            });

            AppMusicLibraryInfoData.getInstance().setMusicInfoBeanList(noNetMusicInfoList);
        }
        //从缓存中拿数据
        musicInfoList = AppMusicLibraryInfoData.getInstance().getMusicInfoBeanList();
        loadData();
    }

    public interface Url2BytesCallback {
        void onBytesReady(ArrayList<byte[]> bytesArrayList);
    }


    /**
     * 从 jsonObject 中获取信息填充至 musicInfoList 中
     *
     * @param jsonObject : 响应数据的内容
     */
    private void fillToList(JSONObject jsonObject) throws Exception {
        JSONArray resultList = jsonObject.getJSONArray("result");
        final List<MusicInfoBean> infoList = new ArrayList<>();
        final List<String> imgUrls = new ArrayList<>();
        int serverNum = resultList.length();
        int localNum = noNetMusicInfoList.size();
        // Padded in a copy, so a fallback to the cached list gets no empty entries.
        final List<MusicInfoBean> localList = new ArrayList<>(noNetMusicInfoList);
        //防止程序崩溃，localNum < serverNum ，增加空对象
        if (serverNum > localNum) {
            for (int i = 0; i < serverNum - localNum; i++) {
                localList.add(new MusicInfoBean());
            }
        }
        for (int i = 0; i < resultList.length(); i++) {
            JSONObject jsonObj = resultList.getJSONObject(i);
            int id = jsonObj.getInt("id");
            String musicNameEn = jsonObj.getString("music_name_en");
            String musicName = jsonObj.getString("music_name");
            String musicImgUrl = jsonObj.getString("music_img");
            // Entries are paired by index, not by id: server entry i takes the saved path of
            // cached entry i when that entry's isSet is 1, otherwise it uses the server path.
            // isSet is carried over either way.
            String musicPath = localList.get(i).getIsSet() == 1 ? localList.get(i).getMusicPath()
                    : jsonObj.getString("music_path");
            int sort = jsonObj.getInt("sort");
            // The image starts out null and is filled in convertAsync's callback.
            MusicInfoBean musicInfoBean = new MusicInfoBean(id, musicNameEn, musicName, null, musicPath, sort);
            musicInfoBean.setIsSet(localList.get(i).getIsSet());
            infoList.add(musicInfoBean);
            imgUrls.add(musicImgUrl);
        }
        // The copy holds the same objects in server order, matching imgUrls, so image bytes can be
        // matched by index after infoList is sorted. Setting an image through the copy also
        // updates the sorted list.
        final List<MusicInfoBean> serverOrderList = new ArrayList<>(infoList);
        //信息文件根据sort排序
        Collections.sort(infoList, new Comparator<MusicInfoBean>() {
            @Override
            public int compare(MusicInfoBean o1, MusicInfoBean o2) {
                return Integer.compare(o1.getSort(), o2.getSort());
            }
        });
        //转换为图片字节流
        convertAsync(imgUrls, new Url2BytesCallback() {
            @Override
            public void onBytesReady(ArrayList<byte[]> bytesArrayList) {
                for (int i = 0; i < serverOrderList.size(); i++) {
                    serverOrderList.get(i).setMusicImg(bytesArrayList.get(i));
                }
                // Runs on convertAsync's thread and replaces the whole cache with the sorted list,
                // including image bytes, before publishing it to the singleton.
                musicLibDao.deleteAll();
                musicLibDao.addAll(infoList);
                AppMusicLibraryInfoData.getInstance().setMusicInfoBeanList(infoList);
                handleResult(SUCCESS_RES);
            }
        });
    }

    /**
     * Glide's submit().get() blocks until the image loads, so the loop must run off the main
     * thread. Images are fetched one after another. If any single load throws, the whole batch is
     * dropped, the callback is not invoked, and the cached list is used instead.
     */
    private void convertAsync(List<String> imgUrls, final Url2BytesCallback callback) {
        new Thread(() -> {
            ArrayList<byte[]> bytesArrayList = new ArrayList<>();
            try {
                for (String url : imgUrls) {
                    Bitmap bitmap = Glide.with(m_context)
                            .asBitmap()
                            .load(url)
                            .submit()
                            .get();
                    bytesArrayList.add(BitmapUtil.getByteFromBitmap(bitmap));
                }
                callback.onBytesReady(bytesArrayList);
            } catch (Exception e) {
                e.printStackTrace();
                // Only a failed image load falls back; an exception from the callback does not.
                if (bytesArrayList.size() < imgUrls.size()) {
                    handleResult(ERROR_RES);
                }
            }
        }).start();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void loadData() {
        loadFinish = false;
        // Scan results are collected off the main thread and merged into hashMap only in
        // onMainThread.
        final HashMap<Integer, List<SongBean>> scanned = new HashMap<>();
        try {
            // Posted to the UI thread because handleResult, which calls this, may run on a
            // background thread.
            m_activity.runOnUiThread(() -> musicFgBiding.fgMusicLoading.getRoot().setVisibility(View.VISIBLE));
            JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
                @Override
                public Boolean run() {
                    // The merge map is prepared before the loop so that the per-category calls
                    // below have a map to fill.
                    if (status == 1) {
                        MergeSelectData.getInstance().prepareMusicLibMap();
                    }
                    for (MusicInfoBean obj : musicInfoList) {
                        // A new scanner is made for each category; each path of that category is
                        // passed to it, and its getData() is stored under the category id.
                        GetAudioMusic getAudioMusic = new GetAudioMusic(getActivity());
                        List<String> musicPathList = obj.getMusicPathList();
                        for (String m_path : musicPathList) {
                            getAudioMusic.getMusicLibraryFile(m_path);
                        }
                        scanned.put(obj.getId(), getAudioMusic.getData());
                        if (status == 1) {
                            MergeSelectData.getInstance().musicLibMapForEach(obj.getId(), getAudioMusic.getData());
                        }
                    }
                    return true;
                }

                @RequiresApi(api = Build.VERSION_CODES.R)
                @Override
                public void onMainThread(Boolean result) {
                    // A fragment destroyed during the scan has dropped its maps and shows nothing.
                    if (hashMap == null || myAdapters == null) {
                        return;
                    }
                    hashMap.putAll(scanned);
                    // With an empty category list no adapter is set, and the list stays blank.
                    if (musicInfoList.size() > 0) {
                        initRecyclerView();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (FileUtils.hasAndroidDataPermission(m_context)) {
                            // Runs only after the main list is built, so loadDataAPI30 can replace
                            // entries and notify the existing item adapter; the URI is the fixed
                            // tree for the primary Android/data directory.
                            loadDataAPI30(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"));
                        }
                    }
                    loadFinish = true;
                    musicFgBiding.fgMusicLoading.getRoot().setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            loadFinish = true;
            e.printStackTrace();
        }
    }

    private void initRecyclerView() {
        // Cleared and refilled so the static map mirrors the current category list as id to
        // English name.
        sendKeyMap.clear();
        for (MusicInfoBean obj : musicInfoList) {
            sendKeyMap.put(obj.getId(), obj.getMusicNameEn());
            List<SongBean> arrayList = hashMap.get(obj.getId());
            // Categories with a missing or empty list get no adapter, and their songs are not
            // written to audioDao.
            if (arrayList != null && arrayList.size() != 0) {
                audioDao.addAll(arrayList);
                MyAdapter myAdapter = new MyAdapter(arrayList, m_context, status, Next, selectAudio, false, canSelectAll);
                myAdapter.setCallHintDialog(new MyAdapter.CallHintDialog() {
                    @Override
                    public void showDialog(SongBean songBean) {
                        if (callMessage != null) {
                            callMessage.callDialog(songBean);
                        }
                    }
                });
                myAdapter.musicLibJudgeData(status);

                myAdapters.put(obj.getId(), myAdapter);
            }
        }
        musicLibraryItemAdapter = new MusicLibraryItemAdapter(m_context, musicInfoList, hashMap,
                audioDao, myAdapters, status, selectAudio, Next);
        // The row's selected state before the toggle decides the action: a selected row collapses,
        // an unselected one expands.
        musicLibraryItemAdapter.setMusicLibraryItemClick((holder, i) -> {
            if (holder.music_library_item.isSelected()) {
                closeView(holder.ll_have_file, holder.tv_no_file);
            } else {
                // When the last row expands, its content is only measured on the next layout pass,
                // so the listener waits for it, scrolls to the end and then removes itself so it
                // runs only once.
                if (i == musicLibraryItemAdapter.getItemCount() - 1) {
                    musicFgBiding.rvMusicLibraryList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            musicFgBiding.rvMusicLibraryList.scrollToPosition(musicLibraryItemAdapter.getItemCount() - 1);
                            musicFgBiding.rvMusicLibraryList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
                // i indexes musicInfoList, the same list the item adapter was built from, so
                // positions match.
                showOpenView(holder.ll_have_file, holder.rv_files_list, musicInfoList.get(i), holder.tv_music_library_select_all, holder.iv_music_library_select_all, holder.tv_no_file);
            }
            // Flipped after acting, so the next click does the opposite.
            holder.music_library_item.setSelected(!holder.music_library_item.isSelected());
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(m_context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        musicFgBiding.rvMusicLibraryList.setLayoutManager(layoutManager);
        musicFgBiding.rvMusicLibraryList.setAdapter(musicLibraryItemAdapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    public void loadDataAPI30(Uri uri) {
        musicFgBiding.tvApplyPermission.setVisibility(View.GONE);
        loadFinish = false;
        try {
            musicFgBiding.fgMusicLoading.getRoot().setVisibility(View.VISIBLE);
            JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public Boolean run() {
                    GetAudioMusic getAudioMusic = new GetAudioMusic(m_context);
                    // The earlier general scan's list for id 16 is appended to this one, so files
                    // found by both scans end up in a single list.
                    List<SongBean> infoWXList = getAudioMusic.getWXReceiveFile(m_context, uri);
                    //DATA目录出现之间读进来微信的音频文件
                    List<SongBean> androidData = hashMap.get(16);
                    if (androidData != null) {
                        infoWXList.addAll(androidData);
                    }
                    List<SongBean> infoQQList = getAudioMusic.getQQReceiveFile(m_context, uri);
                    List<SongBean> infoXimaList = getAudioMusic.getXimaReceiveFile(m_context, uri);
                    List<SongBean> infoBodianList = getAudioMusic.getBodianReceiveFile(m_context, uri);

                    for (MusicInfoBean obj : musicInfoList) {
                        List<SongBean> nList = new ArrayList<>();
                        // Ids 16, 17, 20 and 15 take the four lists read from the data directory;
                        // any other id gets an empty list and is skipped.
                        switch (obj.getId()) {
                            case 16:
                                nList = infoWXList;
                                break;
                            case 17:
                                nList = infoQQList;
                                break;
                            case 20:
                                nList = infoXimaList;
                                break;
                            case 15:
                                nList = infoBodianList;
                                break;
                            default:
                                break;
                        }
                        // Only non-empty lists replace the hashMap entry and the adapter for that
                        // id, and any earlier adapter for it is overwritten.
                        if (nList.size() != 0) {
                            if (status == 1) {
                                MergeSelectData.getInstance().musicLibMapForEach(obj.getId(), nList);
                            }
                            hashMap.put(obj.getId(), nList);
                            audioDao.addAll(nList);
                            MyAdapter myAdapter = new MyAdapter(nList, m_context, status, Next, selectAudio, false, canSelectAll);
                            myAdapter.musicLibJudgeData(status);
                            myAdapters.put(obj.getId(), myAdapter);
                        }
                    }
                    return true;
                }

                @Override
                public void onMainThread(Boolean result) {
                    // Null when musicInfoList was empty and initRecyclerView never ran; otherwise
                    // the rows are redrawn.
                    if (musicLibraryItemAdapter != null) {
                        musicLibraryItemAdapter.notifyDataSetChanged();
                    }
                    Log.d(TAG, "loadDataAPI30: data的音频文件下检索完成");
                    // Called unconditionally, so setUpdateDataMusicCallback must have been given a
                    // callback before this scan finishes.
                    updateDataMusicCallback.syncDataMusic();
                    loadFinish = true;
                    musicFgBiding.fgMusicLoading.getRoot().setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            loadFinish = true;
            e.printStackTrace();
        }
    }

    private void closeView(LinearLayout ll_have_file, TextView tv_no_file) {
        ll_have_file.setVisibility(View.GONE);
        tv_no_file.setVisibility(View.GONE);
    }

    private void showOpenView(LinearLayout ll_have_file, RecyclerView rv_files_list,
                              MusicInfoBean musicInfoBean, TextView tv_music_library_select_all,
                              ImageView iv_music_library_select_all, TextView tv_no_file) {
        // A missing adapter means the category has no files, so the no-file text is shown instead
        // of the list.
        MyAdapter myAdapter = myAdapters.get(musicInfoBean.getId());
        if (myAdapter != null) {
            ll_have_file.setVisibility(View.VISIBLE);
            tv_no_file.setVisibility(View.GONE);
            // The select-all label and icon appear only when the arguments allowed selecting all.
            tv_music_library_select_all.setVisibility(canSelectAll ? View.VISIBLE : View.GONE);
            iv_music_library_select_all.setVisibility(canSelectAll ? View.VISIBLE : View.GONE);
            tv_music_library_select_all.setEnabled(true);
            myAdapter.setSelectAllView(tv_music_library_select_all, iv_music_library_select_all);
            myAdapter.musicLibJudgeData(status);
            myAdapter.setMusicLibrary(true);
            myAdapter.setCallHintDialog(new MyAdapter.CallHintDialog() {
                @Override
                public void showDialog(SongBean songBean) {
                    if (callMessage != null) {
                        callMessage.callDialog(songBean);
                    }
                }
            });
            // Each category's selection count is stored in APPSelectData's count map under its
            // English name.
            myAdapter.setMusicLibClickListener(countResult ->
                    APPSelectData.getInstance().getCountMap().put(musicInfoBean.getMusicNameEn(), countResult));
            // The nested list does not scroll vertically itself, so scrolling is left to the outer
            // category list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(m_context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_files_list.setLayoutManager(layoutManager);
            rv_files_list.setAdapter(myAdapter);
        } else {
            ll_have_file.setVisibility(View.GONE);
            tv_no_file.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the maps to null makes a pending loadData main-thread step return without
        // touching the view.
        if (hashMap != null) {
            hashMap.clear();
            hashMap = null;
        }
        if (myAdapters != null) {
            myAdapters.clear();
            myAdapters = null;
        }
    }

    public interface UpdateDataMusicCallback {
        void syncDataMusic();
    }

    /**
     * Static, so the last callback set is shared by every instance and used when loadDataAPI30
     * finishes.
     */
    public static void setUpdateDataMusicCallback(UpdateDataMusicCallback dataMusicCallback) {
        updateDataMusicCallback = dataMusicCallback;
    }

    private CallMessage callMessage;

    /**
     * Receives the song forwarded by any adapter's hint-dialog callback; while this is null those
     * requests are ignored.
     */
    public void setCallMessage(CallMessage callMessage) {
        this.callMessage = callMessage;
    }

    public interface CallMessage {//第一步-定义接口
        void callDialog(SongBean songBean);//定义方法
    }
}
