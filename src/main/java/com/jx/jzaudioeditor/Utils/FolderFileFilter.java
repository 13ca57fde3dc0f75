/*
 * FileFilter for browsing folders. It accepts every directory so browsing can descend into it. It
 * accepts a file only when the text after its last dot matches one of the audio extensions in
 * REGEX, ignoring case.
 */
package com.jx.jzaudioeditor.Utils;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文件过滤器
 */

public class FolderFileFilter implements FileFilter {

    //设置正则匹配文件格式 这里只过滤出所有歌曲
    private final String REGEX = "mp3|m4a|wav|aac|flac|wma|awb|ogg|mp2|m4r|ac3|amr|aif|aiff" +
            "|aifc|caf|au|dff|dsd|dsf|dst|mmf|wv|voc|3gpp|m4b|sacd|cda|kya|vms|mgg|mgg0|mgg1|mggl" +
            "|mflac|mflac0|qmc0|qmc2|qmc3|qmcogg|qmcflac|bkcmp3|bkcflac|tkm|vpr|kgm|kgma|kwm|ncm|x2m" +
            "|x3m|xm|kgtemp|kg!|s48|mg3d|mka|dts|mpga|oggl|nrg|ape|silk|slk|aud";
    /**
     * Overwritten on each accept call, so it holds only the extension of the file checked last.
     */
    private String tempFileType;

    //重写过滤方法
    @Override
    public boolean accept(File pathname) {
        if (pathname.isDirectory()) {
            return true;
        } else {
            if (pathname.getName().contains(".")) {
                //文件类型
                tempFileType = pathname.getName().substring(pathname.getName().lastIndexOf(".") + 1);
                // The pattern is compiled again on every call. matches() requires the whole
                // extension to equal one alternative, so "song.MP3" passes but "song.mp3x" does
                // not.
                Pattern pattern = Pattern.compile(REGEX, Pattern.CASE_INSENSITIVE);
                Matcher fatherMatcher = pattern.matcher(tempFileType);
                return fatherMatcher.matches();
            } else {
                // Files with no dot in their name are rejected outright.
                return false;
            }

        }
    }

}
