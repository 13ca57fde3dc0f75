/*
 * Shows the app's saved audio files as a list grouped under date headers, with a file count in the
 * title, a refresh button and a delete-all dialog. onCreateView calls init, which rescans
 * AppAudioPath.AllFile on a JobExecutor worker when AppData's cached audio list is empty or a
 * refresh is asked for. Back on the main thread it shows either the empty view or the list.
 * initRecyclerView creates the adapter, header listener and decoration once; later loads and
 * deletions update the adapter and rebuild the decoration through resetDecoration. The loading
 * flag keeps a second scan from starting while one is pending.
 */
package com.jx.jzaudioeditor.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.Bean.AppData;
import com.jx.jzaudioeditor.Bean.SongBean;
import com.jx.jzaudioeditor.JobExecutor;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.FileUtils;
import com.jx.jzaudioeditor.Utils.GetAudioMusic;
import com.jx.jzaudioeditor.Utils.UtilOneStyleDialog;
import com.jx.jzaudioeditor.Utils.UtilsSystem;
import com.jx.jzaudioeditor.Utils.UtilsToast;
import com.jx.jzaudioeditor.adapter.DataAdapter;
import com.jx.jzaudioeditor.databinding.FragmentFileNewBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragmentFileNew extends Fragment {
    private FragmentFileNewBinding fileNewBinding;
    private Context context;
    private AlertDialog deleteDialog;
    /**
     * Holds the rows on screen and is replaced by AppData's audio list after each load; the header
     * listener reads it by position, so it must stay index-aligned with the adapter.
     */
    private List<SongBean> data = new ArrayList<>();
    private DataAdapter adapter;//适配器对象
    private PowerGroupListener listener;
    private PowerfulStickyDecoration decoration;
    /**
     * Set true when a scan task is queued and cleared only in onMainThread, including the early
     * return for a detached fragment.
     */
    private boolean loading = false;

    private void setRootView() {
        ViewGroup.LayoutParams layoutParams = fileNewBinding.llFileView.getLayoutParams();
        // The llFileView spacer gets the status bar's height, which pushes the rest of the layout
        // below the status bar.
        layoutParams.height = UtilsSystem.getStatusHeight(getActivity());
        fileNewBinding.llFileView.setLayoutParams(layoutParams);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fileNewBinding = FragmentFileNewBinding.inflate(inflater, container, false);
        context = getContext();
        setRootView();
        // With isRefresh false, a non-empty cached list is shown without scanning the disk.
        init(false);
        return fileNewBinding.getRoot();
    }

    public void init(boolean isRefresh) {
        try {
            // Count, empty view and list are hidden while the spinner shows; onMainThread makes
            // the right ones visible again.
            fileNewBinding.tvTitleRight.setVisibility(View.GONE);
            fileNewBinding.fgFileNoMusic.getRoot().setVisibility(View.GONE);
            fileNewBinding.cvFilesList.setVisibility(View.GONE);
            GetAudioMusic getAudioMusic = new GetAudioMusic(getActivity());
            fileNewBinding.fgFileLoading.tvPb.setText("刷新中");
            fileNewBinding.fgFileLoading.getRoot().setVisibility(View.VISIBLE);
            // If a scan is already pending, this call only resets the views, and the pending
            // task's onMainThread restores them.
            if (!loading) {
                loading = true;
                JobExecutor.getInstance().execute(new JobExecutor.Task<Boolean>() {
                    @Override
                    public Boolean run() {
                        // Rescans only when nothing is cached yet or the refresh button asked for
                        // it.
                        if (AppData.getInstance().getAudioData().size() == 0 || isRefresh) {
                            try {
                                // The scan is delayed by 500 ms; an interrupt is only logged and
                                // the scan still runs.
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            //获取音频文件数据
                            AppData.getInstance().addAudioData(getAudioMusic.getAllFile(AppAudioPath.AllFile), true);
                        }
                        // Assigned on the worker thread; onMainThread reads it once the task
                        // finishes.
                        data = AppData.getInstance().getAudioData();
                        return true;
                    }

                    @Override
                    public void onMainThread(Boolean resBean) {
                        // A fragment removed during the scan has no context to build the list with.
                        if (!isAdded()) {
                            loading = false;
                            return;
                        }
                        fileNewBinding.tvTitleRight.setVisibility(View.VISIBLE);
                        // For example, 12 cached files show as "(12)".
                        fileNewBinding.tvTitleRight.setText("(" + data.size() + ")");
                        fileNewBinding.cvFilesList.setVisibility(View.VISIBLE);
                        if (data.size() == 0) {
                            fileNewBinding.fgFileNoMusic.getRoot().setVisibility(View.VISIBLE);
                            // An existing adapter still gets the empty list, so rows from the
                            // previous load disappear.
                            if (adapter != null) {
                                adapter.updateData(data);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            fileNewBinding.haveFileGroup.setVisibility(View.VISIBLE);
                            fileNewBinding.fgFileNoMusic.getRoot().setVisibility(View.GONE);
                            // setShowPathEvent returns at once after its first run, so later loads
                            // do not rebuild the path text.
                            setShowPathEvent();
                            if (adapter != null) {
                                adapter.updateData(data);
                                adapter.notifyDataSetChanged();
                                // Headers are derived from positions, so the decoration is rebuilt
                                // whenever the list changes.
                                resetDecoration();
                            } else {
                                // The first non-empty load builds the list; the refresh and delete
                                // button listeners are also attached only there.
                                initRecyclerView();
                            }
                        }

                        fileNewBinding.fgFileLoading.getRoot().setVisibility(View.GONE);
                        loading = false;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*---设置存储路径说明---*/
    private void setShowPathEvent() {
        // Non-empty text means the path line and hint click were already set up.
        if (fileNewBinding.tvTitleFilePath.getText().length() != 0) return;
        // The hint icon opens an information dialog that can only be closed with its button.
        fileNewBinding.ivPathHint.setOnClickListener(view -> {
            UtilOneStyleDialog dialog = new UtilOneStyleDialog(getActivity());
            dialog.create("温馨提示", "已完成的文件可前往文件存储路径下的文件夹内进行查找", "我知道了", dialog::finish);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        });
        String path = "文件存储路径：" + UtilsSystem.changeText(AppAudioPath.AllFile);
        SpannableString spannableString = new SpannableString(path);
        ClickableSpan msg = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                try {
                    // A fixed documents-provider URI is passed as the picker's starting folder
                    // through EXTRA_INITIAL_URI.
                    Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMusic%2FJzAudioEdit");
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
                    startActivityForResult(intent, 0x141);
                } catch (Exception e) {
                    // Any exception while starting the system picker shows a toast instead.
                    new UtilsToast(getContext(), "请手动前往文件管理查找").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link keeps the default paint except for the underline.
                ds.setUnderlineText(false);
            }
        };
        // The prefix "文件存储路径：" is 7 characters (six plus the full-width colon), so the span from
        // index 7 to the end covers only the path.
        spannableString.setSpan(msg, 7, path.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2F80ED")), 7, path.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        fileNewBinding.tvTitleFilePath.setText(spannableString);
        // A transparent highlight hides the colour a ClickableSpan would otherwise flash when
        // tapped.
        fileNewBinding.tvTitleFilePath.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        fileNewBinding.tvTitleFilePath.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void initRecyclerView() {
        fileNewBinding.tvTitleRight.setText("(" + data.size() + ")");
        fileNewBinding.haveFileGroup.setVisibility(View.VISIBLE);
        fileNewBinding.ivFileRefresh.setOnClickListener(view -> init(true));
        fileNewBinding.ivFileDelete.setOnClickListener(view -> initDeleteAll());
        // 初始化adapter
        adapter = new DataAdapter(data, getContext(), getActivity());
        // The decoration calls this listener with adapter positions; both methods read data, so
        // data and adapter must hold the same rows.
        listener = new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                return data.get(position).getCreateTime();
            }

            @Override
            public View getGroupView(int position) {
                // 获取自定义的头部视图
                View view = LayoutInflater.from(getContext()).inflate(R.layout.file_item, null);
                ((TextView) view.findViewById(R.id.data_time)).setText(data.get(position).getCreateTime());
                return view;
            }
        };
        // Headers are 50 dp tall and do not stick to the top while scrolling.
        decoration = PowerfulStickyDecoration.Builder
                .init(listener) // 头部和监听器接口
                .setSticky(false)
                .setGroupHeight(UtilsSystem.dp2px(requireContext(), 50))
                .build();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fileNewBinding.cvFilesList.setLayoutManager(linearLayoutManager);
        // This is the list's first decoration, the one resetDecoration later removes at index 0.
        fileNewBinding.cvFilesList.addItemDecoration(decoration);
        fileNewBinding.cvFilesList.setAdapter(adapter);
        // The adapter is also registered with AppData.
        AppData.getInstance().setAudioAdapter(adapter);
        adapter.setAudioDeleteListener(new DataAdapter.AudioHandleListener() {
            @Override
            public void itemDelete() {
                resetDecoration();
                fileNewBinding.tvTitleRight.setText("(" + data.size() + ")");
                if (data.size() == 0) {
                    fileNewBinding.haveFileGroup.setVisibility(View.GONE);
                    fileNewBinding.fgFileNoMusic.getRoot().setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /*---删除全部文件--*/
    private void initDeleteAll() {
        //创建窗口对象
        deleteDialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window is changed, and the size and position are applied
        // afterwards.
        View dialog_view = getLayoutInflater().inflate(R.layout.dialog_delete_layout, null);
        deleteDialog.setView(dialog_view);
        deleteDialog.show();
        //获取窗口对象
        Window window = deleteDialog.getWindow();
        //设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(0));
        //设置窗口参数
        WindowManager.LayoutParams params = window.getAttributes();
        //居中效果
        window.setGravity(Gravity.CENTER);
        //设置x，y轴的偏移
        params.x = 0;
        params.y = 0;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //给定宽度并进行设置
        params.width = (int) (dm.widthPixels / 1.28);
        window.setAttributes(params);
        //设置内容
        TextView tvDialogTitle = dialog_view.findViewById(R.id.dialog_delete_title);
        tvDialogTitle.setText("确定清空文件列表所有\n文件吗？");
        //取消
        dialog_view.findViewById(R.id.dialog_delete_cancel).setOnClickListener(v -> closeDeleteDialog());
        //确定删除全部文件
        dialog_view.findViewById(R.id.dialog_delete_yes).setOnClickListener(view -> {
            // The list is cleared on screen at once, before the files on disk are deleted.
            data.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            fileNewBinding.fgFileLoading.getRoot().setVisibility(View.VISIBLE);
            fileNewBinding.fgFileNoMusic.getRoot().setVisibility(View.GONE);
            fileNewBinding.fgFileLoading.tvPb.setText("删除中");
            fileNewBinding.haveFileGroup.setVisibility(View.GONE);
            closeDeleteDialog();
            // Deleting the folder runs on a JobExecutor worker; the views are updated in
            // onMainThread.
            JobExecutor.getInstance().execute(new JobExecutor.Task<Void>() {
                @Override
                public Void run() {
                    FileUtils.deleteFile(new File(AppAudioPath.AllFile));
                    return super.run();
                }

                @Override
                public void onMainThread(Void param) {
                    // After the deletion, the same folder path is passed to confirmFolderExist.
                    FileUtils.confirmFolderExist(AppAudioPath.AllFile);
                    fileNewBinding.fgFileLoading.getRoot().setVisibility(View.GONE);
                    fileNewBinding.fgFileNoMusic.getRoot().setVisibility(View.VISIBLE);
                    // data was cleared above, so the title shows "(0)".
                    fileNewBinding.tvTitleRight.setText("(" + data.size() + ")");
                }
            });
        });
        // Only the two buttons close the dialog.
        deleteDialog.setCanceledOnTouchOutside(false);
    }

    /*---关闭删除弹窗---*/
    private void closeDeleteDialog() {
        // The null check makes a second close a no-op.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    /**
     * Recreates the header decoration with the same settings; before initRecyclerView has run,
     * listener is null and nothing happens.
     */
    public void resetDecoration() {
        if (listener != null) {
            decoration = PowerfulStickyDecoration.Builder
                    .init(listener) // 头部和监听器接口
                    .setSticky(false)
                    .setGroupHeight(UtilsSystem.dp2px(requireContext(), 50))
                    .build();
            // Index 0 is taken to be the sticky decoration added in initRecyclerView; any other
            // decoration placed first would be removed instead.
            fileNewBinding.cvFilesList.removeItemDecorationAt(0);
            fileNewBinding.cvFilesList.addItemDecoration(decoration);
        }
    }

}
