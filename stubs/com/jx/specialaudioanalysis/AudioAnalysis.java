package com.jx.specialaudioanalysis;

import android.content.Context;
import android.content.res.AssetManager;

/**
 * Stand-in for the maker's special-format analysis library, which no registry serves. The real
 * library recognises protected music-app formats and decodes them into a plain format. This
 * stand-in recognises none, so every picked file goes on to ffmpeg as it is.
 */
public class AudioAnalysis {

    /**
     * Returns the plain format a special file would be decoded to, or null for a file that needs
     * no decoding; here always null.
     */
    public String getAfterAnalysisFormat(Context context, String path, AssetManager assets, boolean isMerge) {
        return null;
    }

    /**
     * Decodes a special file into outPath; here nothing is recognised, so nothing is written and
     * -1 is returned.
     */
    public int startChange(Context context, String path, String outPath, AssetManager assets, boolean isMerge) {
        return -1;
    }
}
