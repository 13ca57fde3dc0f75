package com.xxw.luckyff;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the FFmpeg wrapper library (its native code is not served by any registry). It hands
 * each command on to the machine's ffmpeg (and ffprobe for file info), runs it synchronously on the
 * calling thread as the callers expect, reports progress in percent from ffmpeg's own time stamps,
 * and reports success, failure or cancel through the callback. exit() stops the running commands.
 */
public class NativeLib {

    public interface Callback {
        void onSuccess();

        void onFailure(String message);

        void onProgress(float progress);

        void onCancel();
    }

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Set<Process> running = ConcurrentHashMap.newKeySet();
    private static final Set<Process> cancelled = ConcurrentHashMap.newKeySet();
    private static volatile boolean debug;

    public static void isDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** A command line as one string; a leading "ffmpeg" is the program name. */
    public static void exec(String command, Callback callback) {
        List<String> args = new ArrayList<>(Arrays.asList(command.trim().split("\\s+")));
        if (!args.isEmpty() && args.get(0).equals("ffmpeg")) {
            args.remove(0);
        }
        run(args, callback);
    }

    public static void exec(FFCmdParams params, Callback callback) {
        run(params.getArgs(), callback);
    }

    /** Stops every command that is running; their callers get onCancel. */
    public static void exit() {
        for (Process p : running) {
            cancelled.add(p);
            p.destroy();
        }
    }

    private static void run(List<String> args, Callback callback) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-hide_banner", "-y"));
        cmd.addAll(args);
        if (debug) {
            System.out.println("NativeLib exec: " + cmd);
        }
        Process p;
        try {
            p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            if (callback != null) callback.onFailure(e.getMessage());
            return;
        }
        running.add(p);
        StringBuilder tail = new StringBuilder();
        double total = 0;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = readSegment(r)) != null) {
                Matcher d = DURATION.matcher(line);
                if (total == 0 && d.find()) total = seconds(d);
                Matcher t = TIME.matcher(line);
                if (t.find() && total > 0 && callback != null) {
                    callback.onProgress((float) Math.min(100, seconds(t) * 100 / total));
                }
                tail.append(line).append('\n');
                if (tail.length() > 4000) tail.delete(0, tail.length() - 2000);
            }
            int rc = p.waitFor();
            if (callback == null) return;
            if (cancelled.remove(p)) {
                callback.onCancel();
            } else if (rc == 0) {
                callback.onProgress(100);
                callback.onSuccess();
            } else {
                callback.onFailure(tail.toString());
            }
        } catch (IOException | InterruptedException e) {
            p.destroy();
            if (callback != null) callback.onFailure(String.valueOf(e.getMessage()));
        } finally {
            running.remove(p);
            cancelled.remove(p);
        }
    }

    /** ffmpeg ends its progress lines with '\r': read up to either line end. */
    private static String readSegment(BufferedReader r) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = r.read()) != -1) {
            if (c == '\n' || c == '\r') {
                if (sb.length() > 0) return sb.toString();
            } else {
                sb.append((char) c);
            }
        }
        return sb.length() > 0 ? sb.toString() : null;
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
    }

    /** The file's first audio stream, or null when ffprobe can't read it. */
    public static AudioAttr getFileInfo(String path) {
        Map<String, String> v = probe(path, "stream=sample_rate,channels,bit_rate:format=duration,bit_rate");
        if (v == null || !v.containsKey("sample_rate")) return null;
        int bitrate = toInt(v.get("bit_rate"));
        if (bitrate <= 0) bitrate = toInt(v.get("format.bit_rate"));
        long duration = (long) (toDouble(v.get("duration")) * 1000);
        return new AudioAttr(bitrate, toInt(v.get("sample_rate")), toInt(v.get("channels")), duration);
    }

    /** Bits per sample of the first audio stream ("16", "24"...), or null. */
    public static String getFileBitDepth(String path) {
        Map<String, String> v = probe(path, "stream=bits_per_sample,bits_per_raw_sample");
        if (v == null) return null;
        int bits = toInt(v.get("bits_per_raw_sample"));
        if (bits <= 0) bits = toInt(v.get("bits_per_sample"));
        return bits > 0 ? String.valueOf(bits) : null;
    }

    private static Map<String, String> probe(String path, String entries) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a:0",
                    "-show_entries", entries, "-of", "default=noprint_wrappers=1", path)
                    .redirectErrorStream(true).start();
            Map<String, String> values = new HashMap<>();
            boolean inFormat = false;
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = r.readLine()) != null) {
                    int eq = line.indexOf('=');
                    if (eq <= 0) continue;
                    String key = line.substring(0, eq);
                    // ffprobe prints the stream's entries before the format's
                    if (key.equals("duration")) inFormat = true;
                    if (inFormat && key.equals("bit_rate")) key = "format.bit_rate";
                    values.putIfAbsent(key, line.substring(eq + 1));
                }
            }
            return p.waitFor() == 0 ? values : null;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }

    private static int toInt(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double toDouble(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
