/*
 * A bottom-anchored dialog with cancel and confirm buttons that cannot be closed by the back key
 * or by touching outside it. The constructor stores the callback and builds the dialog straight
 * away. The intercept event scales the layout and wires both buttons. Each button reports to the
 * callback and then closes through finishDialog, which notifies the callback again before
 * dismissing and releasing the dialog. Showing the dialog is left to the caller through
 * showGeneraDialog.
 */
package com.pelveto.library_dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.jx.library_common.utils.ViewScaler;
import com.pelveto.library_dialog.databinding.ImpoveUserDialogBinding;

/**
 * @Description: 完善基本信息弹窗
 */
public class ImproveUserDataDialog extends CommonDialog {

    private CallBack callBack;

    public ImproveUserDataDialog(Context context,CallBack callBack) {
        super(context);
        this.callBack = callBack;
        initDialog();
    }

    @Override
    public void initDialog() {
        // The first width(MATCH_PARENT) is replaced by the later width call, since both write the
        // same DialogSet field.
        generalDialog = new GeneralDialog.Builder<ImpoveUserDialogBinding>()
        .width(ViewGroup.LayoutParams.MATCH_PARENT)
        .intercept(new GeneralDialog.GeneralDialogEvent<ImpoveUserDialogBinding>() {
            @Override
            public void getView(ImpoveUserDialogBinding binding) {
                // Scaling runs inside the intercept event, before the dialog is first shown,
                // against a 750 by 1624 reference size.
                ViewScaler.releaseScaleView(binding.getRoot(),context,750.0f,1624.0f);

                binding.clickCancel.setOnClickListener(view -> {
                    if(callBack != null){
                        callBack.clickCancel();
                    }
                    // One click therefore reaches the callback twice: first the button's method,
                    // then finishDialog.
                    finishDialog();
                });
                binding.clickCertain.setOnClickListener(view -> {
                    if(callBack != null){
                        callBack.clickCertain();
                    }
                    finishDialog();
                });
            }
        })
        .setCancelable(false)
        .gravity(Gravity.BOTTOM)
        .setCanceledOnTouchOutside(false)
        .width(dp2px(context,690.0f * ViewScaler.getScreenScale(context,750.0f,1624.0f)))
        .height(dp2px(context,384.0f * ViewScaler.getScreenScale(context,750.0f,1624.0f)))
        .layoutId(R.layout.impove_user_dialog)
        .Build(context);
    }

    public void finishDialog(){
        if(callBack != null){
            callBack.finishDialog();
        }

        finishGeneraDialog();
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel. For example,
     * 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1, which casts to 21.
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public interface CallBack{

        /**
         * 取消按钮
         */
        void clickCancel();

        /**
         * 确认按钮
         */
        void clickCertain();

        /**
         * 关闭弹窗信号
         */
        void finishDialog();
    }

}
