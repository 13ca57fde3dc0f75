package com.jx.noisereduction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the maker's native noise suppression library (not served by any registry). A small
 * working suppressor for stationary noise: each 10 ms frame is windowed together with the one
 * before it and taken to the frequency domain; the noise floor of each bin is tracked from the
 * local median of the spectrum (so steady tones are not taken for noise); each band then gets a
 * Wiener gain from its signal-to-noise ratio, and the frames are joined again by overlap-add
 * (one frame of delay). A higher policy (0 to 3) overestimates the noise more and lets the gain
 * fall lower.
 */
public class NoiseReductionLib {

    private static final Map<Long, Suppressor> suppressors = new ConcurrentHashMap<>();
    private static final AtomicLong nextHandle = new AtomicLong(1);

    public static long WebRtcNsx_Create() {
        long handle = nextHandle.getAndIncrement();
        suppressors.put(handle, new Suppressor());
        return handle;
    }

    /** 0 when the handle is known and the rate is 8, 16, 32 or 48 kHz, else -1. */
    public static int WebRtcNsx_Init(long handle, int sampleRate) {
        Suppressor s = suppressors.get(handle);
        if (s == null || (sampleRate != 8000 && sampleRate != 16000 && sampleRate != 32000 && sampleRate != 48000)) {
            return -1;
        }
        s.init(sampleRate);
        return 0;
    }

    /** Policy 0 (mild) to 3 (strongest); 0 on success, else -1. */
    public static int nsxSetPolicy(long handle, int mode) {
        Suppressor s = suppressors.get(handle);
        if (s == null || mode < 0 || mode > 3) {
            return -1;
        }
        s.policy = mode;
        return 0;
    }

    /** Suppresses one frame of sampleRate / 100 samples from in into out. */
    public static void WebRtcNsx_Process(long handle, short[] in, int numBands, short[] out) {
        Suppressor s = suppressors.get(handle);
        if (s != null && s.frame > 0) {
            s.process(in, out);
        }
    }

    public static void WebRtcNsx_Free(long handle) {
        suppressors.remove(handle);
    }

    private static final class Suppressor {
        private static final double[] OVERESTIMATE = {1.0, 1.3, 1.6, 2.0};
        private static final double[] GAIN_FLOOR = {0.5, 0.32, 0.18, 0.1};
        private static final int MEDIAN_HALF_WIDTH = 8;
        private static final double NOISE_RISE = 1.01;

        int policy;
        int frame;
        private int fftSize;
        private double[] window;
        private double[] previousInput;
        private double[] overlap;
        private double[] smoothedFloor;
        private double[] noise;
        private int[] bandEdges;
        private double[] previousCleanSnr;
        private boolean first;

        void init(int sampleRate) {
            frame = sampleRate / 100;
            fftSize = Integer.highestOneBit(2 * frame - 1) << 1;
            window = new double[2 * frame];
            for (int n = 0; n < window.length; n++) {
                // sine window: applied at analysis and synthesis, its square sums to 1 at 50% overlap
                window[n] = Math.sin(Math.PI * (n + 0.5) / window.length);
            }
            previousInput = new double[frame];
            overlap = new double[frame];
            int bins = fftSize / 2 + 1;
            smoothedFloor = new double[bins];
            noise = new double[bins];
            // bands 100 Hz wide at first, then a fifth of their lower frequency
            List<Integer> edges = new ArrayList<>();
            edges.add(0);
            double hzPerBin = (double) sampleRate / fftSize;
            for (double f = 0; ; ) {
                f += Math.max(100, 0.2 * f);
                int k = (int) Math.round(f / hzPerBin);
                if (k >= bins) {
                    break;
                }
                if (k > edges.get(edges.size() - 1)) {
                    edges.add(k);
                }
            }
            edges.add(bins);
            bandEdges = edges.stream().mapToInt(Integer::intValue).toArray();
            previousCleanSnr = new double[bandEdges.length - 1];
            first = true;
        }

        void process(short[] in, short[] out) {
            double[] re = new double[fftSize];
            double[] im = new double[fftSize];
            for (int n = 0; n < frame; n++) {
                double sample = n < in.length ? in[n] : 0;
                re[n] = previousInput[n] * window[n];
                re[n + frame] = sample * window[n + frame];
                previousInput[n] = sample;
            }
            fft(re, im, false);

            int bins = fftSize / 2 + 1;
            double[] power = new double[bins];
            for (int k = 0; k < bins; k++) {
                power[k] = re[k] * re[k] + im[k] * im[k];
            }
            trackNoise(power);

            double over = OVERESTIMATE[policy];
            double floor = GAIN_FLOOR[policy];
            for (int b = 0; b < bandEdges.length - 1; b++) {
                double signal = 0, noiseSum = 0;
                for (int k = bandEdges[b]; k < bandEdges[b + 1]; k++) {
                    signal += power[k];
                    noiseSum += noise[k];
                }
                double snrPost = signal / Math.max(over * noiseSum, 1e-9);
                double measured = Math.max(snrPost - 1, 0);
                // decision-directed a priori SNR: keeps the gain from flickering frame to frame
                double snrPrio = first ? measured : 0.98 * previousCleanSnr[b] + 0.02 * measured;
                double gain = Math.max(snrPrio / (1 + snrPrio), floor);
                previousCleanSnr[b] = gain * gain * snrPost;
                for (int k = bandEdges[b]; k < bandEdges[b + 1]; k++) {
                    re[k] *= gain;
                    im[k] *= gain;
                    if (k > 0 && k < fftSize / 2) {
                        re[fftSize - k] *= gain;
                        im[fftSize - k] *= gain;
                    }
                }
            }
            first = false;

            fft(re, im, true);
            for (int n = 0; n < frame; n++) {
                double value = overlap[n] + re[n] * window[n];
                overlap[n] = re[n + frame] * window[n + frame];
                if (n < out.length) {
                    out[n] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(value)));
                }
            }
        }

        /**
         * The floor under each bin is the median power of its neighbours (divided by ln 2, the
         * median of noise power being ln 2 times its mean), smoothed over time. The noise estimate
         * follows the floor down at once-ish and up only slowly, so louder passages don't raise it.
         */
        private void trackNoise(double[] power) {
            int bins = power.length;
            double[] neighbours = new double[2 * MEDIAN_HALF_WIDTH + 1];
            for (int k = 0; k < bins; k++) {
                int from = Math.max(0, k - MEDIAN_HALF_WIDTH);
                int to = Math.min(bins, k + MEDIAN_HALF_WIDTH + 1);
                System.arraycopy(power, from, neighbours, 0, to - from);
                Arrays.sort(neighbours, 0, to - from);
                double floor = neighbours[(to - from) / 2] / Math.log(2);
                smoothedFloor[k] = first ? floor : 0.7 * smoothedFloor[k] + 0.3 * floor;
                if (first) {
                    noise[k] = smoothedFloor[k];
                } else if (smoothedFloor[k] < noise[k]) {
                    noise[k] = 0.8 * noise[k] + 0.2 * smoothedFloor[k];
                } else {
                    noise[k] = Math.min(smoothedFloor[k], noise[k] * NOISE_RISE);
                }
            }
        }

        /** In-place radix-2 FFT; the inverse is scaled by 1 / n. */
        private static void fft(double[] re, double[] im, boolean inverse) {
            int n = re.length;
            for (int i = 1, j = 0; i < n; i++) {
                int bit = n >> 1;
                for (; (j & bit) != 0; bit >>= 1) {
                    j ^= bit;
                }
                j ^= bit;
                if (i < j) {
                    double t = re[i]; re[i] = re[j]; re[j] = t;
                    t = im[i]; im[i] = im[j]; im[j] = t;
                }
            }
            for (int len = 2; len <= n; len <<= 1) {
                double angle = 2 * Math.PI / len * (inverse ? 1 : -1);
                double wRe = Math.cos(angle), wIm = Math.sin(angle);
                for (int i = 0; i < n; i += len) {
                    double curRe = 1, curIm = 0;
                    for (int j = 0; j < len / 2; j++) {
                        int a = i + j, b = i + j + len / 2;
                        double vRe = re[b] * curRe - im[b] * curIm;
                        double vIm = re[b] * curIm + im[b] * curRe;
                        re[b] = re[a] - vRe;
                        im[b] = im[a] - vIm;
                        re[a] += vRe;
                        im[a] += vIm;
                        double nextRe = curRe * wRe - curIm * wIm;
                        curIm = curRe * wIm + curIm * wRe;
                        curRe = nextRe;
                    }
                }
            }
            if (inverse) {
                for (int i = 0; i < n; i++) {
                    re[i] /= n;
                    im[i] /= n;
                }
            }
        }
    }
}
