/*
 * Lists the music library entries from the local database, sorted by their sort value, and lets
 * the user choose a directory for each entry or reset all of them from the server. A directory
 * choice goes through FileUtils.startForDirectoryPermission. onActivityResult then persists the
 * granted tree permission and stores the converted path with the set flag 1. Reset runs only after
 * the dialog's left button, fetching music info on JobExecutor and writing each returned path with
 * the set flag 0. musicLibInfoList is shared by the adapter and both update paths, so each change
 * ends with notifyDataSetChanged. handleResult hides the loading view and shows a toast for every
 * outcome.
 */
package com.jx.jzaudioeditor.Other;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jx.jzaudioeditor.APPInfo;
import com.jx.jzaudioeditor.Bean.MusicInfoBean;
import com.jx.jzaudioeditor.Dao.MusicLibDao;
import com.jx.jzaudioeditor.Database.AudioDatabase;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.UtilLog;
import com.jx.jzaudioeditor.Utils.UtilThreeStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.UtilsUrlParam;
import com.jx.jzaudioeditor.databinding.ActivityNewSetPathBinding;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新的音乐库地址设置
 * */
public class NewSetPathActivity extends AppCompatActivity {
    private ActivityNewSetPathBinding setPathBinding;
    private static final String TAG="SetPathActivity";
    private MusicLibDao musicLibDao;
    /**
     * Loaded once in initData and handed to the adapter. refreshPath and resetPath change its
     * items in place, so the adapter shows their changes.
     */
    private List<MusicInfoBean> musicLibInfoList;

    private SetPathAdapter setPathAdapter;

    //重置结果
    private final Integer SUCCESS_RES = 1;//请求成功
    /**
     * handleResult compares these codes with equals, and any value other than SUCCESS_RES and
     * NO_NET shows the error toast.
     */
    private final Integer ERROR_RES = -1;//请求失败
    private final Integer NO_NET = -2;//无网络

    private UtilThreeStyleDialog backEnquireDialog;

    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPathBinding=ActivityNewSetPathBinding.inflate(getLayoutInflater());
        setContentView(setPathBinding.getRoot());
        UtilsSystem.setBlackTextTitleBar(this);
        initData();
        initClick();
    }

    private void initData() {
        musicLibDao = AudioDatabase.getInstance(this).getMusicLibDao();
        musicLibInfoList = musicLibDao.findAll();
        //排序
        Collections.sort(musicLibInfoList, new Comparator<MusicInfoBean>() {
            @Override
            public int compare(MusicInfoBean o1, MusicInfoBean o2) {
                // Ascending by sort value, so entries with sort 3, 1, 2 are listed as 1, 2, 3.
                // Integer.compare avoids the overflow that subtraction could cause.
                return Integer.compare(o1.getSort(), o2.getSort());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setPathBinding.rvMusicPath.setLayoutManager(layoutManager);

        setPathAdapter = new SetPathAdapter(this,musicLibInfoList);
        setPathAdapter.setPermissionCallback(new SetPathAdapter.PermissionCallback() {
            @Override
            public void callback(int musicId, String musicPath) {
                // The entry id is handed over with its current path. onActivityResult later treats
                // the requestCode it receives as that same id.
                FileUtils.startForDirectoryPermission(NewSetPathActivity.this,musicId,musicPath);
            }
        });
        setPathBinding.rvMusicPath.setAdapter(setPathAdapter);
    }

    void initClick(){
        setPathBinding.btnSetPathBack.setOnClickListener(view -> finish());

        setPathBinding.tvReset.setOnClickListener(view -> {
            // The dialog is built lazily. closeBackEnquireDialog sets the field to null, so the
            // next tap after a close builds a fresh dialog.
            if(backEnquireDialog==null) {
                initBackDialog();
            }
            backEnquireDialog.show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries a URI is handled, whatever the resultCode, and the requestCode
        // is passed on as the entry id.
        if (data != null && data.getData() != null) {
            Uri treeUri = data.getData();
            // Persist access permissions.
            final int takeFlags = data.getFlags()
                    & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
            String path = FileUtils.contentChangePath(this,treeUri.getPath());
            refreshPath(path,requestCode);
        }
    }

    private void refreshPath(String path,int musicId){
        // The database row is always written with set flag 1. The in-memory item gets the same
        // flag; its path is replaced only when it actually changed.
        musicLibDao.updatePathById(path,musicId,1);
        for(MusicInfoBean item:musicLibInfoList){
            if(item.getId() == musicId){
                // The stored path is replaced only when it differs. getMusicPath must not be null
                // here, or the equals call throws.
                if(!item.getMusicPath().equals(path)){
                    item.setMusicPath(path);
                }
                item.setIsSet(1);
                break;
            }
        }
        // The whole list is redrawn after a single entry changes.
        setPathAdapter.notifyDataSetChanged();
    }

    private void initBackDialog(){
        backEnquireDialog=new UtilThreeStyleDialog(NewSetPathActivity.this);
        backEnquireDialog.create(getResources().getString(R.string.dialog_tip),"是否重置所有路径","确定","取消");
        backEnquireDialog.setBtnOnclickListen(new UtilThreeStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                // The loading view is shown before the request starts, and handleResult hides it
                // again for every outcome.
                setPathBinding.setPathLoading.getRoot().setVisibility(View.VISIBLE);
                resetAllPath();
                closeBackEnquireDialog();
            }

            @Override
            public void rightBtn() {
                closeBackEnquireDialog();
            }
        });
        backEnquireDialog.setCanceledOnTouchOutside(false);
    }


    private void resetAllPath(){
        // Without a connection the reset stops before any request is made and reports NO_NET.
        if(!UtilsSystem.isNetWorkConn(this)) {
            handleResult(NO_NET);
            return;
        }
        JobExecutor.getInstance().execute(new JobExecutor.Task<Void>() {

            @Override
            public Void run() {
                // The request URL is wssBase plus a fixed path, followed by the query string from
                // UtilsUrlParam.getGetMusicLibInfo.
                String initMusicLibUrl =APPInfo.AppID.wssBase+ "/Index/AppMusic/getMusicInfo";
                String initMusicLibUrl_params =UtilsUrlParam.getGetMusicLibInfo();
                String url = initMusicLibUrl+ "?" + initMusicLibUrl_params;
                Log.d(TAG, "发起请求前: currentThread = " + Thread.currentThread().getName());
                // The task returns null as soon as the request has been handed off. The outcome
                // arrives later through onError or onResponse.
                OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        handleResult(ERROR_RES);
                        UtilLog.debug("loadMusicInfo", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d(TAG, "响应后: currentThread = " + Thread.currentThread().getName());
                            // Only code 200 applies the returned paths. Any other code, invalid
                            // JSON, or a missing field inside resetPath reports ERROR_RES.
                            if (jsonObject.getInt("code") == 200) {
                                resetPath(jsonObject);
                            } else {
                                handleResult(ERROR_RES);
                            }
                        } catch(Exception e){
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
     * For each object in result, writes music_path with the set flag 0 to the database and updates
     * the list item with the same id. For example, {"id":3,"music_path":"/a"} sets row 3 to "/a"
     * with flag 0. Ids that are not in the list change only the database. If one object fails
     * partway, earlier rows stay updated and the exception reaches onResponse's catch.
     */
    private void resetPath(JSONObject jsonObject) throws Exception{
        JSONArray array = jsonObject.getJSONArray("result");
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            int id = object.getInt("id");
            String path = object.getString("music_path");
            musicLibDao.updatePathById(path, id,0);
            for(MusicInfoBean item:musicLibInfoList){
                if(item.getId() == id){
                    item.setMusicPath(path);
                    item.setIsSet(0);
                    break;
                }
            }
        }
        // The list is refreshed once, after all entries have been applied.
        setPathAdapter.notifyDataSetChanged();
        handleResult(SUCCESS_RES);
    }

    private void handleResult(Integer result) {
        String toastStr ;
        // equals compares the values, so the boxed constants match regardless of object identity.
        if (result.equals(SUCCESS_RES)){
            toastStr = "重置成功";
        }else if (result.equals(NO_NET)){
            toastStr = "请检查网络";
        }else{
            toastStr = "获取音乐库信息错误";
        }
        // handleResult can be reached from the network callbacks, so the view and toast changes
        // are posted to the UI thread.
        runOnUiThread(() -> {
            setPathBinding.setPathLoading.getRoot().setVisibility(View.GONE);
            new UtilsToast(this,toastStr).show(Toast.LENGTH_SHORT,Gravity.CENTER);
        });
    }

    private void closeBackEnquireDialog() {
        if (backEnquireDialog!=null){
            // Setting the field to null makes the next tap on reset build a new dialog.
            backEnquireDialog.finish();
            backEnquireDialog=null;
        }
    }
}
