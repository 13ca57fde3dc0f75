/*
 * Lets the user view and change the folder used for each of twelve audio sources, and stores each
 * choice in the "userdata" preferences. initData reads each stored path, falling back to the
 * matching AppAudioPath default, and shows it through UtilsSystem.changeText. Each row's set
 * button passes the shown path and a fixed request code from 9 to 20 to
 * fileUriUtils.startForDirectoryPermission. onActivityResult maps that code back to a preference
 * key and a label. A confirm dialog guards the reset action, which writes every default back at
 * once.
 */
package com.jx.jzaudioeditor.Other;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilThreeStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.Utils.fileUriUtils;
import com.jx.jzaudioeditor.databinding.ActivitySetPathBinding;

public class SetPathActivity extends AppCompatActivity {
    private static final String TAG = "SetPathActivity";
    /**
     * View binding inflated in onCreate; every label read or update in this class goes through it,
     * so it must exist before setStateBar or initData runs.
     */
    private ActivitySetPathBinding setPathBinding;
    /**
     * Assigned in initData and used again by onActivityResult and the reset dialog, so onCreate
     * must call initData before either can run.
     */
    private SharedPreferences sp;
    /**
     * Built lazily on the first reset tap and set back to null after either button, so each later
     * tap builds a fresh dialog.
     */
    private UtilThreeStyleDialog backEnquireDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPathBinding = ActivitySetPathBinding.inflate(getLayoutInflater());
        setContentView(setPathBinding.getRoot());
        // Runs after setContentView because it resizes a view of the inflated layout.
        setStateBar();
        initData();
        initClick();
    }

    /**
     * Each label shows the saved value, or the AppAudioPath default when the key has never been
     * written. For example, before any choice the Kugou label shows
     * changeText(AppAudioPath.KGMusicPath). These twelve keys and defaults must match those in
     * onActivityResult and resetAllPath exactly, or a saved choice would not show here.
     */
    void initData() {
        sp = getSharedPreferences("userdata", MODE_PRIVATE);
        String qqPath = sp.getString("QQ_MUSIC_PATH", AppAudioPath.QQMusicPath);
        String wyPath = sp.getString("WY_MUSIC_PATH", AppAudioPath.NeteaseCloudPath);
        String kgPath = sp.getString("KG_MUSIC_PATH", AppAudioPath.KGMusicPath);
        String kwPath = sp.getString("KW_MUSIC_PATH", AppAudioPath.KuWoMusicPath);
        String wxPath = sp.getString("WX_RECEIVE_MUSIC_PATH", AppAudioPath.WxPath);
        String qqReceivePath = sp.getString("QQ_RECEIVE_MUSIC_PATH", AppAudioPath.QQPath);
        String iPath = sp.getString("I_MUSIC_PATH", AppAudioPath.iMusicPath);
        String kuaiPath = sp.getString("KUAI_MUSIC_PATH", AppAudioPath.kuaiMusicPath);
        String viperPath = sp.getString("VIPER_MUSIC_PATH", AppAudioPath.viperMusicPath);
        String ximaPath = sp.getString("XIMA_MUSIC_PATH", AppAudioPath.ximaMusicPath);
        String bodianPath = sp.getString("BODIAN_MUSIC_PATH", AppAudioPath.bodianMusicPath);
        String kgGnPath = sp.getString("KG_GN_MUSIC_PATH", AppAudioPath.kgGnMusicPath);

        // Labels hold the changeText form of the path; the click handlers convert it back with
        // getRealText before using it as a starting folder.
        setPathBinding.tvQMusicPath.setText(UtilsSystem.changeText(qqPath));
        setPathBinding.tvWyMusicPath.setText(UtilsSystem.changeText(wyPath));
        setPathBinding.tvKgMusicPath.setText(UtilsSystem.changeText(kgPath));
        setPathBinding.tvKwMusicPath.setText(UtilsSystem.changeText(kwPath));
        setPathBinding.tvWxMusicPath.setText(UtilsSystem.changeText(wxPath));
        setPathBinding.tvQqMusicPath.setText(UtilsSystem.changeText(qqReceivePath));
        setPathBinding.tvIMusicPath.setText(UtilsSystem.changeText(iPath));
        setPathBinding.tvKuaiMusicPath.setText(UtilsSystem.changeText(kuaiPath));
        setPathBinding.tvViperMusicPath.setText(UtilsSystem.changeText(viperPath));
        setPathBinding.tvXimaMusicPath.setText(UtilsSystem.changeText(ximaPath));
        setPathBinding.tvBodianMusicPath.setText(UtilsSystem.changeText(bodianPath));
        setPathBinding.tvGainianMusicPath.setText(UtilsSystem.changeText(kgGnPath));
    }

    /**
     * Each row ties together a label, a request code and a preference key, for example the QQ
     * Music row uses code 13 and key QQ_MUSIC_PATH. The codes must stay unique and match the cases
     * in onActivityResult, because the code alone decides which key a picked folder is saved
     * under.
     */
    void initClick() {
        //退出
        setPathBinding.btnSetPathBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //重置
        setPathBinding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created on demand because the button handlers set the field to
                // null after each use.
                if (backEnquireDialog == null) {
                    initBackDialog();
                }
                backEnquireDialog.show();
            }
        });
        //QQ音乐
        setPathBinding.tvSetQMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label is passed as the starting path; the picked folder comes back
                // to onActivityResult under code 13.
                String realText = UtilsSystem.getRealText(setPathBinding.tvQMusicPath.getText().toString());
                fileUriUtils.startForDirectoryPermission(SetPathActivity.this, 13, realText);
            }
        });
        //网易云音乐
        setPathBinding.tvSetWyMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realText = UtilsSystem.getRealText(setPathBinding.tvWyMusicPath.getText().toString());
                fileUriUtils.startForDirectoryPermission(SetPathActivity.this,
                        11,
                        realText);
            }
        });
        //酷狗音乐
        setPathBinding.tvSetKgMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realText = UtilsSystem.getRealText(setPathBinding.tvKgMusicPath.getText().toString());
                // Code 9 is the KG_MUSIC_PATH case; the concept-version row below uses 10 for
                // KG_GN_MUSIC_PATH.
                fileUriUtils.startForDirectoryPermission(SetPathActivity.this,
                        9,
                        realText);
            }
        });
        //酷我音乐
        setPathBinding.tvSetKwMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realText = UtilsSystem.getRealText(setPathBinding.tvKwMusicPath.getText().toString());
                fileUriUtils.startForDirectoryPermission(SetPathActivity.this,
                        12,
                        realText);
            }
        });
        //微信接收
        setPathBinding.tvSetWxMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realText = UtilsSystem.getRealText(setPathBinding.tvWxMusicPath.getText().toString());
                // Codes 16 and 17 cover the two received-file folders, WX_RECEIVE_MUSIC_PATH and
                // QQ_RECEIVE_MUSIC_PATH.
                fileUriUtils.startForDirectoryPermission(SetPathActivity.this,
                        16,
                        realText);
            }
        });
        //QQ接收
        setPathBinding.tvSetQqMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realText = UtilsSystem.getRealText(setPathBinding.tvQqMusicPath.getText().toString());
                fileUriUtils.startForDirectoryPermission(SetPathActivity.this,
                        17,
                        realText);
            }
        });
        //i音乐
        setPathBinding.tvSetIMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realText = UtilsSystem.getRealText(setPathBinding.tvIMusicPath.getText().toString());
                fileUriUtils.startForDirectoryPermission(SetPathActivity.this,
                        14,
                        realText);
            }
        });
        //快音
        setPathBinding.tvSetKuaiMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realText = UtilsSystem.getRealText(setPathBinding.tvKuaiMusicPath.getText().toString());
                fileUriUtils.startForDirectoryPermission(SetPathActivity.this,
                        18,
                        realText);
            }
        });
        //Viper
        setPathBinding.tvSetViperMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realText = UtilsSystem.getRealText(setPathBinding.tvViperMusicPath.getText().toString());
                fileUriUtils.startForDirectoryPermission(SetPathActivity.this,
                        19,
                        realText);
            }
        });
        //喜马拉雅
        setPathBinding.tvSetXimaMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realText = UtilsSystem.getRealText(setPathBinding.tvXimaMusicPath.getText().toString());
                fileUriUtils.startForDirectoryPermission(SetPathActivity.this,
                        20,
                        realText);
            }
        });
        //波点音乐
        setPathBinding.tvSetBodianMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realText = UtilsSystem.getRealText(setPathBinding.tvBodianMusicPath.getText().toString());
                fileUriUtils.startForDirectoryPermission(SetPathActivity.this,
                        15,
                        realText);
            }
        });
        //概念版
        setPathBinding.tvSetGainianMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String realText = UtilsSystem.getRealText(setPathBinding.tvGainianMusicPath.getText().toString());
                fileUriUtils.startForDirectoryPermission(SetPathActivity.this,
                        10,
                        realText);
            }
        });
    }


    /**
     * Makes the status bar translucent and then sets the spacer view llSetPathView to exactly the
     * status bar height returned by UtilsSystem.getStatusHeight.
     */
    private void setStateBar() {
        UtilsSystem.setTranslucentStatus(this);
        ViewGroup.LayoutParams layoutParams = setPathBinding.llSetPathView.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        setPathBinding.llSetPathView.setLayoutParams(layoutParams);
    }

    /**
     * Receives the folder chosen after a set button tap. It persists access to the folder, turns
     * the content Uri into a displayable path, and saves it under the key picked by the request
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent or Uri is ignored, so the stored path and its label stay
        // unchanged.
        if (data != null && data.getData() != null) {
            // The flags are masked to the read and write grant bits only, because
            // takePersistableUriPermission accepts only those. Persisting the grant keeps the
            // folder accessible after the app restarts.
            Uri uri = data.getData();
            //固定写法，持久化目录访问权限
            getContentResolver().takePersistableUriPermission(uri,
                    data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));

            //选中的目录路径，可直接展示给用户
            String path = fileUriUtils.contentChangePath(this, uri.getPath());
            // One editor collects the single write chosen by the switch below and is applied once
            // at the end.
            SharedPreferences.Editor edit = sp.edit();
            // A request code with no case writes nothing, and the later apply then commits an
            // empty edit.
            switch (requestCode) {
                case 13:
                    edit.putString("QQ_MUSIC_PATH", path);
                    setPathBinding.tvQMusicPath.setText(UtilsSystem.changeText(path));
                    break;
                case 11:
                    edit.putString("WY_MUSIC_PATH", path);
                    setPathBinding.tvWyMusicPath.setText(UtilsSystem.changeText(path));
                    break;
                case 9:
                    edit.putString("KG_MUSIC_PATH", path);
                    setPathBinding.tvKgMusicPath.setText(UtilsSystem.changeText(path));
                    break;
                case 12:
                    edit.putString("KW_MUSIC_PATH", path);
                    setPathBinding.tvKwMusicPath.setText(UtilsSystem.changeText(path));
                    break;
                case 16:
                    edit.putString("WX_RECEIVE_MUSIC_PATH", path);
                    setPathBinding.tvWxMusicPath.setText(UtilsSystem.changeText(path));
                    break;
                case 17:
                    edit.putString("QQ_RECEIVE_MUSIC_PATH", path);
                    setPathBinding.tvQqMusicPath.setText(UtilsSystem.changeText(path));
                    break;
                case 14:
                    edit.putString("I_MUSIC_PATH", path);
                    setPathBinding.tvIMusicPath.setText(UtilsSystem.changeText(path));
                    break;
                case 18:
                    edit.putString("KUAI_MUSIC_PATH", path);
                    setPathBinding.tvKuaiMusicPath.setText(UtilsSystem.changeText(path));
                    break;
                case 19:
                    edit.putString("VIPER_MUSIC_PATH", path);
                    setPathBinding.tvViperMusicPath.setText(UtilsSystem.changeText(path));
                    break;
                case 20:
                    edit.putString("XIMA_MUSIC_PATH", path);
                    setPathBinding.tvXimaMusicPath.setText(UtilsSystem.changeText(path));
                    break;
                case 15:
                    edit.putString("BODIAN_MUSIC_PATH", path);
                    setPathBinding.tvBodianMusicPath.setText(UtilsSystem.changeText(path));
                    break;
                case 10:
                    edit.putString("KG_GN_MUSIC_PATH", path);
                    setPathBinding.tvGainianMusicPath.setText(UtilsSystem.changeText(path));
                    break;
            }
            // apply saves asynchronously; the label is already updated, so the screen does not
            // wait for the write.
            edit.apply();
        }
    }

    /**
     * Builds the reset confirmation dialog. Closing it by touching outside is turned off, so only
     * its two buttons dismiss it.
     */
    private void initBackDialog() {
        backEnquireDialog = new UtilThreeStyleDialog(this);
        backEnquireDialog.create(getResources().getString(R.string.dialog_tip)
                , "是否重置所有路径"
                , "确定"
                , "取消");
        backEnquireDialog.setBtnOnclickListen(new UtilThreeStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                // Confirm restores every default through resetAllPath and then shows a toast.
                resetAllPath(sp.edit());
                new UtilsToast(SetPathActivity.this, "重置成功").show(Toast.LENGTH_LONG, Gravity.CENTER);
                backEnquireDialog.finish();
                // Clearing the field makes the next reset tap call initBackDialog again instead of
                // reusing a finished dialog.
                backEnquireDialog = null;
            }

            @Override
            public void rightBtn() {
                backEnquireDialog.finish();
                backEnquireDialog = null;
            }
        });
        //点击周围空白是否消失
        backEnquireDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Writes all twelve AppAudioPath defaults into the given editor and updates the matching
     * labels. The keys are the same ones initData reads and onActivityResult writes.
     */
    private void resetAllPath(SharedPreferences.Editor edit) {
        edit.putString("QQ_MUSIC_PATH", AppAudioPath.QQMusicPath);
        setPathBinding.tvQMusicPath.setText(UtilsSystem.changeText(AppAudioPath.QQMusicPath));

        edit.putString("WY_MUSIC_PATH", AppAudioPath.NeteaseCloudPath);
        setPathBinding.tvWyMusicPath.setText(UtilsSystem.changeText(AppAudioPath.NeteaseCloudPath));

        edit.putString("KG_MUSIC_PATH", AppAudioPath.KGMusicPath);
        setPathBinding.tvKgMusicPath.setText(UtilsSystem.changeText(AppAudioPath.KGMusicPath));

        edit.putString("KW_MUSIC_PATH", AppAudioPath.KuWoMusicPath);
        setPathBinding.tvKwMusicPath.setText(UtilsSystem.changeText(AppAudioPath.KuWoMusicPath));

        edit.putString("WX_RECEIVE_MUSIC_PATH", AppAudioPath.WxPath);
        setPathBinding.tvWxMusicPath.setText(UtilsSystem.changeText(AppAudioPath.WxPath));

        edit.putString("QQ_RECEIVE_MUSIC_PATH", AppAudioPath.QQPath);
        setPathBinding.tvQqMusicPath.setText(UtilsSystem.changeText(AppAudioPath.QQPath));

        edit.putString("I_MUSIC_PATH", AppAudioPath.iMusicPath);
        setPathBinding.tvIMusicPath.setText(UtilsSystem.changeText(AppAudioPath.iMusicPath));

        edit.putString("KUAI_MUSIC_PATH", AppAudioPath.kuaiMusicPath);
        setPathBinding.tvKuaiMusicPath.setText(UtilsSystem.changeText(AppAudioPath.kuaiMusicPath));

        edit.putString("VIPER_MUSIC_PATH", AppAudioPath.viperMusicPath);
        setPathBinding.tvViperMusicPath.setText(UtilsSystem.changeText(AppAudioPath.viperMusicPath));

        edit.putString("XIMA_MUSIC_PATH", AppAudioPath.ximaMusicPath);
        setPathBinding.tvXimaMusicPath.setText(UtilsSystem.changeText(AppAudioPath.ximaMusicPath));

        edit.putString("BODIAN_MUSIC_PATH", AppAudioPath.bodianMusicPath);
        setPathBinding.tvBodianMusicPath.setText(UtilsSystem.changeText(AppAudioPath.bodianMusicPath));

        edit.putString("KG_GN_MUSIC_PATH", AppAudioPath.kgGnMusicPath);
        setPathBinding.tvGainianMusicPath.setText(UtilsSystem.changeText(AppAudioPath.kgGnMusicPath));

        // A single apply after all twelve puts saves the reset as one batch.
        edit.apply();
    }


}
