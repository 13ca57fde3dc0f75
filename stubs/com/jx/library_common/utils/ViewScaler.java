package com.jx.library_common.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the maker's common library (com.jx.library_common), which no registry serves.
 * A layout is written in the units of a design draft (designWidth x designHeight, one unit
 * written as 1dp); these scale it so the draft fits the screen.
 */
public class ViewScaler {

    /** dp per design unit: the draft, scaled to fit both the screen's width and height. */
    public static float getScreenScale(Context context, float designWidth, float designHeight) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.min(dm.widthPixels / dm.density / designWidth, dm.heightPixels / dm.density / designHeight);
    }

    /** Scales the sizes, margins, paddings and text sizes of view and its descendants. */
    public static void releaseScaleView(View view, Context context, float designWidth, float designHeight) {
        scale(view, getScreenScale(context, designWidth, designHeight));
    }

    private static void scale(View view, float scale) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = Math.round(lp.width * scale);
            if (lp.height > 0) lp.height = Math.round(lp.height * scale);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(Math.round(mlp.leftMargin * scale), Math.round(mlp.topMargin * scale),
                        Math.round(mlp.rightMargin * scale), Math.round(mlp.bottomMargin * scale));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i), scale);
            }
        }
    }
}
