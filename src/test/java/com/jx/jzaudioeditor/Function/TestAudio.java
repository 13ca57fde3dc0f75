package com.jx.jzaudioeditor.Function;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test audio made with ffmpeg at test time, read back as 16 kHz mono samples. */
final class TestAudio {
    static final int RATE = 16000;

    /** Writes the lavfi source expression (e.g. "sine=frequency=440:duration=2") to out, mono. */
    static File make(File out, String source, String... outputArgs) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", source, "-ac", "1"));
        cmd.addAll(Arrays.asList(outputArgs));
        cmd.add(out.getPath());
        if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new IOException("ffmpeg failed: " + cmd);
        return out;
    }

    static short[] samples(String path) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-f", "s16le", "-ac", "1", "-ar", String.valueOf(RATE), "-")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(bytes);
        }
        p.waitFor();
        short[] s = new short[bytes.size() / 2];
        ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(s);
        return s;
    }

    /** {amplitude of the best-fitting sine at freq, RMS of what is left}, from sample `from` on. */
    static double[] toneAndRest(short[] x, double freq, int from) {
        double c = 0, s = 0;
        int n = x.length - from;
        for (int i = from; i < x.length; i++) {
            c += x[i] * Math.cos(2 * Math.PI * freq * i / RATE);
            s += x[i] * Math.sin(2 * Math.PI * freq * i / RATE);
        }
        double a = 2 * c / n, b = 2 * s / n, rest = 0;
        for (int i = from; i < x.length; i++) {
            double r = x[i] - a * Math.cos(2 * Math.PI * freq * i / RATE) - b * Math.sin(2 * Math.PI * freq * i / RATE);
            rest += r * r;
        }
        return new double[]{Math.hypot(a, b), Math.sqrt(rest / n)};
    }

    /** Runs the main looper until done holds (workers post their results to it), at most 60 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }
}
