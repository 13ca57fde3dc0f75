/*
 * Builds a six-wheel date and time picker from the builder's options. It shows either in a Dialog
 * or as a full-screen overlay added to the activity's content view. Each wheel maps its item index
 * to a Calendar field value through firstValues: getTime adds the current index to that base, and
 * the wheel's adapter shifts only the displayed month by one. Submit reads the time and then
 * dismisses; cancel runs the builder's cancel listener and then dismisses. Any wheel change also
 * reports the whole time to the change listener.
 */
package com.jx.jzaudioeditor.Utils.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.Utils.pickerview.builder.TimePickerBuilder;
import com.jx.jzaudioeditor.Utils.pickerview.wheelview.adapter.WheelAdapter;
import com.jx.jzaudioeditor.Utils.pickerview.wheelview.view.WheelView;
import com.jx.jzaudioeditor.databinding.LayoutBasepickerviewBinding;
import com.jx.jzaudioeditor.databinding.PickerviewTimeBinding;

import java.util.Calendar;
import java.util.Date;

/**
 * A date and time picker of up to six wheels (year, month, day, hour, minute, second), shown as a
 * dialog or laid over the activity. The wheels start at the current time; submit hands the picked
 * time to the builder's OnTimeSelectListener, with the wheels that are hidden keeping the current
 * time's values.
 */
public class TimePickerView {
    /**
     * Index i ties together FIELDS[i], wheels[i], builder.type[i] and firstValues[i].
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final ViewGroup rootView;
    private final ViewGroup contentContainer;
    private final WheelView[] wheels;
    /**
     * The Calendar value at wheel index 0: 1900 for the year, and the field's actual minimum for
     * the other wheels.
     */
    private final int[] firstValues = new int[FIELDS.length];
    /**
     * Stays null in overlay mode; show() and dismiss() branch on it.
     */
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        LayoutInflater inflater = LayoutInflater.from(builder.context);
        LayoutBasepickerviewBinding baseBinding = LayoutBasepickerviewBinding.inflate(inflater);
        rootView = baseBinding.getRoot();
        contentContainer = baseBinding.contentContainer;
        // Taps on the picker itself must not reach the outside area behind it.
        contentContainer.setClickable(true);
        PickerviewTimeBinding timeBinding = PickerviewTimeBinding.inflate(inflater, contentContainer, true);
        timeBinding.getRoot().setBackgroundColor(builder.bgColor);
        initTopBar(timeBinding.getRoot());
        wheels = new WheelView[]{timeBinding.year, timeBinding.month, timeBinding.day,
                timeBinding.hour, timeBinding.min, timeBinding.second};
        // Must run after wheels is assigned, since it fills each wheel in the same index order as
        // FIELDS.
        initWheels();
        if (builder.isDialog) {
            dialog = new Dialog(builder.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Matches the dialog to the screen width; the transparent background leaves only
                // the picker's own colour visible.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            // In overlay mode, rootView covers the screen, so a tap outside contentContainer lands
            // here and dismisses the picker.
            rootView.setOnClickListener(v -> {
                if (builder.outSideCancelable) {
                    dismiss();
                }
            });
        }
    }

    private void initTopBar(View view) {
        TextView btnSubmit = view.findViewById(R.id.btnSubmit);
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        btnSubmit.setTextColor(builder.submitColor);
        btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        btnCancel.setTextColor(builder.cancelColor);
        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        tvTitle.setText(builder.titleText);
        tvTitle.setTextColor(builder.titleColor);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        // getTime runs before dismiss, so the listener receives the wheels' last values.
        btnSubmit.setOnClickListener(v -> {
            if (builder.timeSelectListener != null) {
                builder.timeSelectListener.onTimeSelect(getTime(), v);
            }
            dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            if (builder.cancelListener != null) {
                builder.cancelListener.onClick(v);
            }
            dismiss();
        });
    }

    private void initWheels() {
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            WheelView wheel = wheels[i];
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            // The year is fixed at 1900 to 2100. The other ranges come once from the current date,
            // so the day wheel keeps the current month's length whatever month is picked.
            int first = field == Calendar.YEAR ? 1900 : now.getActualMinimum(field);
            int last = field == Calendar.YEAR ? 2100 : now.getActualMaximum(field);
            // Months count from 0 in Calendar but show from 1.
            int shown = field == Calendar.MONTH ? 1 : 0;
            firstValues[i] = first;
            // Only the month's displayed item is shifted. For example, index 0 has Calendar value
            // 0 and shows 1, and indexOf(1) gives 0 back.
            wheel.setAdapter(new WheelAdapter<Integer>() {
                @Override
                public int getItemsCount() {
                    return last - first + 1;
                }

                @Override
                public Integer getItem(int index) {
                    return first + index + shown;
                }

                @Override
                public int indexOf(Integer o) {
                    return o - first - shown;
                }
            });
            // Starts at the current time. For example, the current minute 30 minus first 0 gives
            // index 30.
            wheel.setCurrentItem(now.get(field) - first);
            wheel.setItemsVisibleCount(builder.itemVisibleCount);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheel.setAlphaGradient(builder.alphaGradient);
            wheel.setOnItemSelectedListener(index -> {
                if (builder.timeSelectChangeListener != null) {
                    builder.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            });
        }
    }

    private Date getTime() {
        // Starts from now, so the hidden fields and the milliseconds keep the current values.
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type[i]) {
                int value = firstValues[i] + wheels[i].getCurrentItem();
                // Year and month are set before the day in FIELDS order. Resetting the day to 1
                // lets getActualMaximum measure the picked month, not roll it over. For example,
                // February in a non-leap year with day 31 gives 28.
                if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    value = Math.min(value, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
                calendar.set(FIELDS[i], value);
            }
        }
        return calendar.getTime();
    }

    /** The dialog the picker shows in, or null when it is laid over the activity instead. */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Holds the picker content in both modes.
     */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /**
     * The overlay needs builder.context to be an Activity. The parent check keeps a second show()
     * from adding rootView twice, which addView would reject.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            ((ViewGroup) ((Activity) builder.context).findViewById(android.R.id.content)).addView(rootView);
        }
    }

    /**
     * Does nothing in overlay mode when the picker is not shown.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
