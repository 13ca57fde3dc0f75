/*
 * A Dialog whose content view is a data-binding layout, configured through Builder. Builder
 * collects a layout id, window size, position, style, animation, cancel flags, click view ids and
 * callbacks, and keeps the window settings in a DialogSet it creates on first use. The private
 * constructor picks the theme from that DialogSet and inflates the layout. It then hands the
 * binding to the intercept event, applies the window attributes and registers itself as the click
 * listener for each listed id. onClick forwards each such click to whichever of the two callbacks
 * are set.
 */
package com.pelveto.library_dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

/**
 * @desc: 采用DataBinding的弹窗
 */
public class GeneralDialog<T extends ViewDataBinding> extends Dialog implements View.OnClickListener{

    /**
     * Created from Builder.layoutId; its root is the content view, and every id lookup in this
     * class searches from that root.
     */
    private T mBinding;
    private OnClickCallback mClickEvent;

    private OnBindingClickCallback<T> mBindingClickEvent;

    private GeneralDialog(@NonNull Context context, final Builder builder) {
        // The theme is DialogSet.Style when a DialogSet exists, otherwise dialog_transparent_dim.
        // It is passed to the superclass before anything is inflated.
        this(context, builder.mDialogSet != null ? builder.mDialogSet.Style : R.style.dialog_transparent_dim);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), builder.layoutId, null, false);
        setContentView(mBinding.getRoot());
        // The intercept event runs before the click ids are wired. If it sets its own listener on
        // a view whose id is also in clickViews, setClickEvent replaces that listener with this
        // dialog.
        intercept(builder.event);
        initSetting(builder.mDialogSet, builder.mCancelable, builder.canceledOnTouchOutside);
        setClickEvent(builder.clickViews);
        // The callbacks can be stored after wiring because they are read only when a click
        // arrives.
        mClickEvent = builder.mClickEvent;
        mBindingClickEvent = builder.mBindingClickEvent;
    }

    private GeneralDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initSetting(DialogSet mDS, boolean cancelable, boolean cancelTouch){
        Window mWindow = getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        //设置为系统window时，若没有申请SYSTEM_ALERT_WINDOW权限，此处会出现闪退
        if(mDS != null && (mDS.WindowType == WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY || mDS.WindowType == WindowManager.LayoutParams.TYPE_PHONE || mDS.WindowType == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)){
            mLayoutParams.type =  mDS.WindowType;
        }
        // With a DialogSet, the cancel flags come from its fields. The method's boolean arguments
        // apply only in the else branch, where the window becomes full width, wrap-content high
        // and centred.
        if(mDS != null){
            mLayoutParams.width = mDS.width;
            mLayoutParams.height = mDS.height;
            mLayoutParams.gravity = mDS.gravity;
            // -1 is DialogSet's default and keeps the animations of the theme.
            if(mDS.animId != -1) {
                mLayoutParams.windowAnimations = mDS.animId;
                mWindow.setWindowAnimations(mLayoutParams.windowAnimations);
            }
            mLayoutParams.x = mDS.X;
            mLayoutParams.y = mDS.Y;
            setCancelable(mDS.mCancelable);
            setCanceledOnTouchOutside(mDS.canceledOnTouchOutside);
        }else{
            mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLayoutParams.gravity = Gravity.CENTER;
            setCancelable(cancelable);
            setCanceledOnTouchOutside(cancelTouch);
        }
        // The attributes are written back in one call after every field is set, so the window
        // receives the combined values.
        mWindow.setAttributes(mLayoutParams);
    }

    /**
     * Ids not found in the layout are skipped. A repeated id just sets the same listener again.
     */
    private void setClickEvent(ArrayList<Integer> clickViews) {
        if(clickViews != null && mBinding != null){
            for(int view : clickViews){
                if(mBinding.getRoot().findViewById(view) != null){
                    mBinding.getRoot().findViewById(view).setOnClickListener(this);
                }
            }
        }
    }

    /**
     * The event receives the binding once, during construction, before the dialog can be shown.
     */
    private void intercept(GeneralDialogEvent<T> event) {
        if(event != null && mBinding != null){
            event.getView(mBinding);
        }
    }

    private void clickCallback(OnClickCallback event) {
        if(event != null && mBinding != null){
            mClickEvent = event;
        }
    }

    private void bindingClickCallback(OnBindingClickCallback<T> event) {
        if(event != null && mBinding != null){
            mBindingClickEvent = event;
        }
    }

    /**
     * When both callbacks are set, one click reaches both, the plain one first. Clicks on views
     * wired only by the intercept event never come here.
     */
    @Override
    public void onClick(View v) {
        if(mClickEvent != null) {
            mClickEvent.onClick(this, v);
        }
        if(mBindingClickEvent != null) {
            mBindingClickEvent.onClick(this, mBinding, v);
        }
    }

    /**
     * Each setter returns the raw Builder type. After the first chained call the type argument
     * given to new Builder<...>() is no longer tracked, and Build returns a raw GeneralDialog.
     */
    public static class Builder<T extends ViewDataBinding> {

        private GeneralDialogEvent event;

        private OnClickCallback mClickEvent;

        private OnBindingClickCallback mBindingClickEvent;

        private boolean mCancelable;
        /**
         * This field and mCancelable reach the window only through getDefault, which clears
         * DialogSet. Build always has a DialogSet, so it uses the copies held there.
         */
        private boolean canceledOnTouchOutside = true;
        private int layoutId;
        private DialogSet mDialogSet;

        private ArrayList<Integer> clickViews;

        private Integer progressId;

        public Builder layoutId(@LayoutRes int id){
            layoutId = id;
            return this;
        }

        public Builder setProgressId(@IdRes int id) {
            progressId = id;
            return this;
        }

        /**
         * Every window setter creates the DialogSet on demand, so calling any one of them is
         * enough for Build to accept the builder.
         */
        public Builder width(int width){
            if(mDialogSet == null){
                mDialogSet = new DialogSet();
            }
            mDialogSet.width = width;

            return this;
        }

        public Builder setStyleAnim(int id){
            if(mDialogSet == null){
                mDialogSet = new DialogSet();
            }
            mDialogSet.animId = id;

            return this;
        }

        public Builder setX(int x){
            if(mDialogSet == null){
                mDialogSet = new DialogSet();
            }
            mDialogSet.X = x;

            return this;
        }

        public Builder setY(int y){
            if(mDialogSet == null){
                mDialogSet = new DialogSet();
            }
            mDialogSet.Y = y;

            return this;
        }

        public Builder setStyle(int Style){
            if(mDialogSet == null){
                mDialogSet = new DialogSet();
            }
            mDialogSet.Style = Style;

            return this;
        }

        public Builder height(int height){
            if(mDialogSet == null){
                mDialogSet =  new DialogSet();
            }
            mDialogSet.height = height;

            return this;
        }

        public Builder gravity(int gravity){
            if(mDialogSet == null){
                mDialogSet = new DialogSet();
            }
            mDialogSet.gravity = gravity;

            return this;
        }

        /**
         * Writes both copies so the value holds whether the dialog is made by Build or by
         * getDefault.
         */
        public Builder setCanceledOnTouchOutside(boolean cancel){
            if(mDialogSet == null){
                mDialogSet = new DialogSet();
            }
            mDialogSet.canceledOnTouchOutside = cancel;
            this.canceledOnTouchOutside = cancel;

            return this;
        }

        public Builder setWindowType(int type){
            if(mDialogSet == null){
                mDialogSet = new DialogSet();
            }
            mDialogSet.WindowType = type;

            return this;
        }

        /**
         * Order matters: setCancelable(false) followed by setCanceledOnTouchOutside(true) turns
         * outside-touch cancelling back on, because the later call overwrites both flags.
         */
        public Builder setCancelable(boolean cancelable){
            if(mDialogSet == null){
                mDialogSet = new DialogSet();
            }

            mDialogSet.mCancelable = cancelable;
            this.mCancelable = cancelable;
            //如果设置不可取消的话，那么也不能点击空白取消
            if(!cancelable){
                mDialogSet.canceledOnTouchOutside = false;
                this.canceledOnTouchOutside = false;
            }
            return this;
        }


        public Builder intercept(GeneralDialogEvent eventImpl){
            event = eventImpl;
            return this;
        }

        public Builder callbackClickOn(OnClickCallback event){
            mClickEvent = event;

            return this;
        }

        public Builder bindingCallbackClickOn(OnBindingClickCallback event){
            mBindingClickEvent = event;

            return this;
        }

        /**
         * Ids are kept as boxed Integers in the order of the calls, and duplicates are kept.
         */
        public Builder addClickView(@IdRes int view){
            if(clickViews == null) {
                clickViews = new ArrayList<>();
            }
            clickViews.add(view);

            return this;
        }

        /**
         * Null or empty varargs leave clickViews unchanged and do not create the list.
         */
        public Builder addClickViews(@IdRes int... views){
            if(views != null && views.length > 0) {
                if(clickViews == null) {
                    clickViews = new ArrayList<>();
                }
                for (int view : views) {
                    clickViews.add(view);
                }
            }
            return this;
        }

        /**
         * Throws unless at least one DialogSet setter was called first.
         */
        public GeneralDialog Build(Context context){
            if(mDialogSet == null){
                throw new RuntimeException("未设置窗体大小和位置信息");
            }
            return new GeneralDialog(context, this);
        }

        /**
         * Any DialogSet settings are discarded. The dialog gets the default theme, full width,
         * wrap-content height and centre gravity, plus the builder's own cancel flags. Style,
         * size, gravity, position, animation and window type set earlier are dropped.
         */
        public GeneralDialog getDefault(Context context){
            if(mDialogSet != null) {
                mDialogSet =  null;
            }
            return new GeneralDialog(context, this);
        }

        /**
         * 设置是否要适配屏幕
         */
        public Builder setScaleBool(Boolean state){
            if(mDialogSet == null){
                mDialogSet = new DialogSet();
            }
            mDialogSet.isSetDialogScale = state;

            return this;
        }

        /**
         * @param width 屏幕宽度尺寸
         */
        public Builder setScaleWidth(int width){
            if(mDialogSet == null){
                mDialogSet = new DialogSet();
            }
            mDialogSet.scaleWidth = width;

            return this;
        }

        /**
         * @param height 设置屏幕高度尺寸
         */
        public Builder setScaleHeight(int height){
            if(mDialogSet == null){
                mDialogSet = new DialogSet();
            }
            mDialogSet.scaleHeight = height;

            return this;
        }

    }

    /**
     * Plain holder for window settings, filled by Builder and read during construction. Fields
     * never set keep the defaults below, so width, height, gravity, X and Y start at 0.
     */
    public static class DialogSet{
        private int width;
        private int height;
        private int X;
        private int Y;
        private int gravity ;
        private int animId = -1;
        private int Style =  R.style.dialog_transparent_dim;
        boolean canceledOnTouchOutside;
        private int WindowType = WindowManager.LayoutParams.TYPE_APPLICATION;
        boolean  mCancelable;
        //统一缩放设备
        private boolean isSetDialogScale = false;

        //统一UI设备尺寸（用于单位）
        private int scaleHeight = 0;
        private int scaleWidth = 0;
    }

    public interface GeneralDialogEvent<T> {
        /**
         * @param binding 获取到的binding对象
         */
        void getView(T binding);
    }

    /**
     * Does nothing when the binding or the view is absent. A view found under the id that is not a
     * TextView makes the cast throw ClassCastException.
     */
    public void setText(Integer id, String content){
        if(mBinding != null && mBinding.getRoot().findViewById(id) != null) {
            ((TextView) mBinding.getRoot().findViewById(id)).setText(content);
        }
    }

    public interface OnClickCallback {
        void onClick(GeneralDialog dialog, View view);
    }

    public interface OnBindingClickCallback<T> {
        void onClick(GeneralDialog dialog, T binding, View view);
    }
}
