/*
 * Collects a time picker's options in public fields through chained setters, each returning this.
 * build() hands the builder itself to TimePickerView. That constructor reads the colours, sizes,
 * title, visible count, spacing, gradient and dialog mode once, and fixes which wheels are
 * visible. The view keeps the builder, so the listeners, outSideCancelable and type are read again
 * later, when the user taps or a wheel turns. Setting those after build() therefore changes how
 * the existing view behaves.
 */
package com.jx.jzaudioeditor.Utils.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.jx.jzaudioeditor.Utils.pickerview.listener.OnTimeSelectChangeListener;
import com.jx.jzaudioeditor.Utils.pickerview.listener.OnTimeSelectListener;
import com.jx.jzaudioeditor.Utils.pickerview.view.TimePickerView;

/**
 * Collects a time picker's options; build() makes the TimePickerView, which reads them.
 * type holds which wheels show, in the order year, month, day, hour, minute, second.
 */
public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    /**
     * Entry i matches TimePickerView's field i (year, month, day, hour, minute, second), so the
     * array needs at least six entries. The default shows only year, month and day.
     */
    public boolean[] type = {true, true, true, false, false, false};
    public boolean isDialog;
    public View.OnClickListener cancelListener;
    public boolean outSideCancelable = true;
    /**
     * ARGB colours; the 0xff top byte makes the default blue opaque.
     */
    public int submitColor = 0xff2f80ed;
    public int cancelColor = 0xff2f80ed;
    /**
     * Applied in sp to both the submit and cancel buttons.
     */
    public int subCalSize = 17;
    public String titleText = "";
    public int bgColor = 0xffffffff;
    public int titleColor = 0xff000000;
    public int titleSize = 18;
    /**
     * Passed unchanged to each of the six wheels.
     */
    public int itemVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    public boolean alphaGradient;

    /**
     * Either listener may be null; TimePickerView checks the submit listener before calling it.
     */
    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * Stores the caller's array itself, so later edits to that array change which fields getTime
     * sets, but not which wheels are visible.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * When false, show() adds the picker to the activity's content view, which only works if
     * context is an Activity.
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * Read when the outside area is tapped: in overlay mode that tap dismisses, and in dialog mode
     * it sets touch-outside cancelling.
     */
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    /** Text size in sp of the submit and cancel buttons. */
    public TimePickerBuilder setSubCalSize(int subCalSize) {
        this.subCalSize = subCalSize;
        return this;
    }

    public TimePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TimePickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public TimePickerBuilder setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int itemVisibleCount) {
        this.itemVisibleCount = itemVisibleCount;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
