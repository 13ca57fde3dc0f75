/*
 * Searches the app's audio database for a typed phrase and lists the matches, in one of two modes
 * chosen by the "isNormal" extra. In normal mode the activity registers itself with APPSelectData
 * and shows results through MyAdapter. Otherwise it registers with MergeSelectData and uses
 * AudioSeparateAdapter. A search or Enter action on the text field runs prepareEasySearch, which
 * queries AudioDao, then updateEasySearchView and refreshEasyAdapter. A hint link opens
 * FullSearchActivity with the same extras, and that screen's returned data can set result 211,
 * close this one, or both.
 */
package com.jx.jzaudioeditor.Function;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.Dao.AudioDao;
import com.jx.jzaudioeditor.Database.AudioDatabase;
import com.jx.jzaudioeditor.Fragment.mergebusiness.AudioSeparateAdapter;
import com.jx.jzaudioeditor.Fragment.mergebusiness.MergeSelectData;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.UtilThreeStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.adapter.MyAdapter;
import com.jx.jzaudioeditor.databinding.ActivityEasySearchBinding;

import java.util.List;

public class EasySearchActivity extends AppCompatActivity {

    private static final String TAG = "EasySearchActivity";

    private ActivityEasySearchBinding searchBinding;
    /**
     * Stays 0 only until onCreate reads the "status" extra, which defaults to 3; it is handed to
     * MyAdapter and forwarded to the full search.
     */
    private int status = 0;

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private ActivityResultLauncher<Intent> openFullIntent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> handleComebackEvent(result.getData()));

    private boolean canSelectAll;

    private List<SongBean> easySearchData;
    public MyAdapter easySearchAdapter;

    public AudioSeparateAdapter separateAdapter;

    /**
     * Static and assigned from outside; it is read only when the normal-mode adapter is first
     * built, so it must be set before the first non-empty search.
     */
    public static IAcCallEvent iAcCallEvent;

    /**
     * The non-normal counterpart, read once when AudioSeparateAdapter is created.
     */
    public static IAcCallEvent notNormalCall;

    private AudioDao audioDao;

    /**
     * Comes from the "currentSelectNum" extra and goes to AudioSeparateAdapter and the full
     * search.
     */
    private int currentNum = 0;

    private boolean isNormal = true;

    private UtilThreeStyleDialog needChangeDialog;

    /**
     * Makes the status bar translucent, then sizes the top spacer view to the status bar height so
     * the content starts below it.
     */
    private void setRootView(){
        UtilsSystem.setTranslucentStatus(this);
        ViewGroup.LayoutParams layoutParams = searchBinding.easySearchTopView.getLayoutParams();
        layoutParams.height = UtilsSystem.getStatusHeight(this);
        searchBinding.easySearchTopView.setLayoutParams(layoutParams);
    }

    /**
     * Null data, for example when the full search returns without a result, leaves this screen
     * open. When both flags are set, the result is set before finish, so the caller still receives
     * 211.
     */
    private void handleComebackEvent(Intent comebackIntent){
        if(comebackIntent != null){
            boolean isNeedClose = comebackIntent.getBooleanExtra("isNeedClose", false);
            boolean isGoFormat = comebackIntent.getBooleanExtra("isGoFormat", false);
            if(isGoFormat){
                setResult(211);
            }
            if(isNeedClose){
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBinding = ActivityEasySearchBinding.inflate(getLayoutInflater());
        setContentView(searchBinding.getRoot());
        setRootView();
        if(getIntent() != null){
            isNormal = getIntent().getBooleanExtra("isNormal", true);
            currentNum = getIntent().getIntExtra("currentSelectNum", 0);
        }
        // Which singleton holds a reference to this activity depends on the mode, matching the
        // adapter that refreshEasyAdapter later builds.
        if(isNormal) {
            APPSelectData.getInstance().setEasySearchActivity(this);
        }else{
            MergeSelectData.getInstance().setEasySearchActivity(this);
        }
        audioDao = AudioDatabase.getInstance(getApplicationContext()).getAudioDao();

        status = getIntent().getIntExtra("status", 3);
        canSelectAll = getIntent().getBooleanExtra("can_select_all", false);

        // The back arrow and the finish text both just close the screen.
        searchBinding.btnAboutBack.setOnClickListener(v -> finish());

        searchBinding.tvEasySearchFinish.setOnClickListener(v -> finish());

        // Forwards all four launch extras so the full search runs in the same mode with the same
        // selection count.
        searchBinding.tvHint2.setOnClickListener(v -> {
            Intent intent = new Intent(this, FullSearchActivity.class);
            intent.putExtra("isNormal", isNormal);
            intent.putExtra("currentSelectNum", currentNum);
            intent.putExtra("status", status);
            intent.putExtra("can_select_all", canSelectAll);
            openFullIntent.launch(intent);
        });

        // Clearing the text fires the TextWatcher, which then hides this button again.
        searchBinding.listSearchClose.setOnClickListener(v -> searchBinding.etListSearch.setText(""));

        searchBinding.etListSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the field holds text.
                if(TextUtils.isEmpty(s)){
                    searchBinding.listSearchClose.setVisibility(View.GONE);
                }else{
                    searchBinding.listSearchClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchBinding.etListSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean res = false;
            // Search runs with or without a key event. True is returned, consuming the action,
            // for Enter or when no key event comes with it.
            if(actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH){
                String searchText = v.getText().toString();
                prepareEasySearch(searchText);
                res = event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
            return res;
        });
    }

    private void closeKeyBoard(){
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if(view != null){
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Empty input shows a toast and leaves any earlier results on screen.
     */
    private void prepareEasySearch(String searchText){
        if(TextUtils.isEmpty(searchText)){
            UtilsToast utilsToast = new UtilsToast(this, "输入内容不能为空");
            utilsToast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
        }else{
            // Wraps the text in % wildcards, as a LIKE pattern takes, so "rain" becomes "%rain%"
            // and matches a title containing it anywhere.
            String LocalAddress = "%" + searchText + "%";
            easySearchData = audioDao.findAudio(LocalAddress);
            updateEasySearchView(searchText);
            // The keyboard is hidden only after a real search, so an empty entry keeps it open for
            // typing.
            closeKeyBoard();
        }
    }

    /**
     * Recomputes MyAdapter's state for the given status; it does nothing until the first
     * normal-mode search has created the adapter.
     */
    public void refreshClickData(int status){
        if(easySearchAdapter != null) {
            easySearchAdapter.judgeData(status);
            easySearchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Separate-mode counterpart; it does nothing before AudioSeparateAdapter exists.
     */
    public void refreshClickData(){
        if(separateAdapter != null){
            separateAdapter.judgeData();
            separateAdapter.notifyDataSetChanged();
        }
    }

    private void updateEasySearchView(String searchText){
        // easySearchData was just set by prepareEasySearch, so this reflects the latest query. No
        // matches swaps in the empty-result view instead of the list.
        if(easySearchData.size() == 0){
            searchBinding.groupEasySearchHaveData.setVisibility(View.GONE);
            searchBinding.llNoSearch.setVisibility(View.VISIBLE);
        }else{
            searchBinding.llNoSearch.setVisibility(View.GONE);
            searchBinding.groupEasySearchHaveData.setVisibility(View.VISIBLE);
            Log.d(TAG, "updateEasySearchView: status = " + status);
            if(canSelectAll){
                searchBinding.tvSearchSelectAll.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the select-all slot's space in the layout.
                searchBinding.tvSearchSelectAll.setVisibility(View.INVISIBLE);
            }
            refreshEasyAdapter();
        }
    }

    /**
     * Each adapter is built once, on the first non-empty search, together with the layout manager.
     * Later searches only swap the data in.
     */
    private void refreshEasyAdapter(){
        if(isNormal) {
            if (easySearchAdapter == null) {
                easySearchAdapter = new MyAdapter(easySearchData, this, status, iAcCallEvent, true, canSelectAll);
                easySearchAdapter.setSearchView(searchBinding.tvSearchSelectAll, searchBinding.tvEasySearchFinish);
                // This call at construction is repeated after updateData below, so state is
                // recomputed for each new result list.
                easySearchAdapter.judgeData(status);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                searchBinding.searchContent.setLayoutManager(layoutManager);
                // The adapter calls back into formatErrorHintDialog with the SongBean concerned.
                easySearchAdapter.setCallHintDialog(this::formatErrorHintDialog);
                searchBinding.searchContent.setAdapter(easySearchAdapter);
            }
            easySearchAdapter.updateData(easySearchData);
            easySearchAdapter.judgeData(status);
            easySearchAdapter.notifyDataSetChanged();
        }else{
            if(separateAdapter == null){
                separateAdapter = new AudioSeparateAdapter(easySearchData, this, notNormalCall, currentNum);
                separateAdapter.setSearchView(searchBinding.tvEasySearchFinish);
                separateAdapter.judgeData();
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                searchBinding.searchContent.setLayoutManager(layoutManager);
                searchBinding.searchContent.setAdapter(separateAdapter);
            }
            separateAdapter.updateData(easySearchData);
            separateAdapter.judgeData();
            separateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Built anew on each call. Neither button handler checks for null before calling finish on
     * needChangeDialog.
     */
    private void formatErrorHintDialog(SongBean songBean){
        needChangeDialog = new UtilThreeStyleDialog(this);
        needChangeDialog.create(getResources().getString(R.string.dialog_tip),
                "当前格式为特殊格式，暂不支持剪辑操作，请先把音频转换成mp3、wav、ogg、flac、wma等格式再进行操作", "取消", "去转换");
        needChangeDialog.setBtnOnclickListen(new UtilThreeStyleDialog.BtnOnclickListen() {
            @Override
            public void leftBtn() {
                // Cancelling only flags the shared selection for cleaning and dismisses the
                // dialog; this screen stays open.
                APPSelectData.getInstance().setNeedToClean(true);
                needChangeDialog.finish();
                needChangeDialog = null;
            }

            @Override
            public void rightBtn() {
                needChangeDialog.finish();
                needChangeDialog = null;
                // Replaces the shared selection with just this song before returning result 211,
                // the same code handleComebackEvent passes up from the full search.
                APPSelectData.getInstance().setSong(null);
                APPSelectData.getInstance().clearSelectSongs();
                APPSelectData.getInstance().addSelectSong(songBean);
                APPSelectData.getInstance().setNeedToClean(false);
                setResult(211);
                finish();
            }
        });
        // Touching outside cannot dismiss the dialog, so one of the two buttons has to be chosen.
        needChangeDialog.setCanceledOnTouchOutside(false);
        needChangeDialog.show();
    }
}
