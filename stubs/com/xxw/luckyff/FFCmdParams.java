package com.xxw.luckyff;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the FFmpeg wrapper library's argument list (not served by any registry): the
 * arguments of one ffmpeg run, without the program name, in the order they were appended.
 */
public class FFCmdParams {
    private final List<String> args = new ArrayList<>();

    public FFCmdParams append(String arg) {
        args.add(arg);
        return this;
    }

    public FFCmdParams append(int arg) {
        return append(String.valueOf(arg));
    }

    public List<String> getArgs() {
        return args;
    }

    @Override
    public String toString() {
        return String.join(" ", args);
    }
}
