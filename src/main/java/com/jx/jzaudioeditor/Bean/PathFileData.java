/*
 * Groups the mutable state of one file-browsing view in public fields; showPathList stays null
 * until a caller assigns it.
 */
package com.jx.jzaudioeditor.Bean;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PathFileData {
    public List<AbstractMap.SimpleEntry<Boolean, String[]>> currentFileList = new ArrayList<>();
    public HashMap<String, SongBean> currentFileSongs = new HashMap<>();
    public List<String> showPath = new ArrayList<>();
    public List<AbstractMap.SimpleEntry<String, String>> showPathList;
}
