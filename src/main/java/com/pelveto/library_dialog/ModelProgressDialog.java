/*
 * A non-cancellable, full-width progress dialog. initDialog captures the progress bar and its
 * label from the binding during construction. updateProgressDialog later writes one value to both
 * of them. Closing goes through finishDialog, which notifies the callback and then dismisses and
 * releases the dialog.
 */
package com.pelveto.library_dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelveto.library_dialog.databinding.ModelProgressDialogViewBinding;

/**
 * @Description: 模型进度弹窗
 */
public class ModelProgressDialog extends CommonDialog {

    private ProgressBar progressBar;
    private TextView progressText;
    
    private CallBack callBack;

    public ModelProgressDialog(Context context,CallBack callBack) {
        super(context);
        this.callBack = callBack;
        initDialog();
    }

    @Override
    public void initDialog() {
        generalDialog = new GeneralDialog.Builder<ModelProgressDialogViewBinding>()
        .intercept(new GeneralDialog.GeneralDialogEvent<ModelProgressDialogViewBinding>() {
            @Override
            public void getView(ModelProgressDialogViewBinding binding) {
                // The views are cached here because the binding is handed out only inside this
                // event. They stay referenced after finishGeneraDialog releases the dialog.
                progressBar = binding.progress;
                progressText = binding.progressTv;
            }
        })
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .width(ViewGroup.LayoutParams.MATCH_PARENT)
        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
        .layoutId(R.layout.model_progress_dialog_view)
        .Build(context);
    }

    /**
     * The value is not checked. For example, 42 sets the bar to 42, which ProgressBar clamps to
     * its own range, and sets the label to "42%".
     */
    public void updateProgressDialog(int progress){
        if(progressBar != null) {
            progressBar.setProgress(progress);
        }
        if(progressText != null) {
            progressText.setText(progress + "%");
        }
    }

    /**
     * The callback is notified before the dialog is dismissed and its reference cleared.
     */
    private void finishDialog(){
        if(callBack != null){
            callBack.finishDialog();
        }

        finishGeneraDialog();
    }

    public interface CallBack{
        void finishDialog();
    }
}
