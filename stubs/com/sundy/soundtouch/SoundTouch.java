package com.sundy.soundtouch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the SoundTouch pitch library (its native code is not served by any registry). It
 * hands the work on to the machine's ffmpeg: the sample rate is raised or lowered by the semitone
 * ratio, resampled back, and the tempo set back by the same ratio, so the pitch moves and the
 * length stays. processFile runs synchronously on the calling thread and reports progress in
 * percent, then success, error or cancel; cancel() stops every run in progress.
 */
public class SoundTouch {

    public interface SoundTouchCallback {
        void onSuccess();

        void onProgress(float progress);

        void onError(String msg);

        void onCancel();
    }

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Set<Process> running = ConcurrentHashMap.newKeySet();
    private static final Set<Process> cancelled = ConcurrentHashMap.newKeySet();

    private float pitchSemiTones;

    public void setPitchSemiTones(float semiTones) {
        pitchSemiTones = semiTones;
    }

    public static void cancel() {
        for (Process p : running) {
            cancelled.add(p);
            p.destroy();
        }
    }

    public void processFile(String inPath, String outPath, SoundTouchCallback callback) {
        String[] info = probe(inPath);
        if (info == null) {
            callback.onError("cannot read " + inPath);
            return;
        }
        int rate = Integer.parseInt(info[0]);
        double seconds = info[1].matches("[\\d.]+") ? Double.parseDouble(info[1]) : 0;
        double ratio = Math.pow(2, pitchSemiTones / 12.0);
        String filter = String.format(Locale.US, "asetrate=%d,aresample=%d,atempo=%.6f",
                Math.round(rate * ratio), rate, 1 / ratio);
        Process p;
        try {
            p = new ProcessBuilder("ffmpeg", "-nostdin", "-hide_banner", "-y", "-i", inPath, "-vn",
                    "-af", filter, outPath).redirectErrorStream(true).start();
        } catch (IOException e) {
            callback.onError(e.getMessage());
            return;
        }
        running.add(p);
        StringBuilder tail = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            StringBuilder line = new StringBuilder();
            int c;
            // ffmpeg ends its progress lines with '\r'
            while ((c = r.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                Matcher t = TIME.matcher(line);
                if (t.find() && seconds > 0) {
                    double done = Integer.parseInt(t.group(1)) * 3600 + Integer.parseInt(t.group(2)) * 60
                            + Double.parseDouble(t.group(3));
                    callback.onProgress((float) Math.min(100, done * 100 / seconds));
                }
                tail.append(line).append('\n');
                if (tail.length() > 4000) tail.delete(0, tail.length() - 2000);
                line.setLength(0);
            }
            int rc = p.waitFor();
            if (cancelled.contains(p)) {
                callback.onCancel();
            } else if (rc == 0) {
                callback.onProgress(100);
                callback.onSuccess();
            } else {
                callback.onError(tail.toString());
            }
        } catch (IOException | InterruptedException e) {
            p.destroy();
            callback.onError(String.valueOf(e.getMessage()));
        } finally {
            running.remove(p);
            cancelled.remove(p);
        }
    }

    /** Sample rate and duration in seconds of the first audio stream, or null. */
    private static String[] probe(String path) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a:0",
                    "-show_entries", "stream=sample_rate:format=duration", "-of", "default=nw=1:nk=1", path)
                    .redirectErrorStream(true).start();
            String[] values;
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                values = r.lines().toArray(String[]::new);
            }
            return p.waitFor() == 0 && values.length == 2 && values[0].matches("\\d+") ? values : null;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }
}
