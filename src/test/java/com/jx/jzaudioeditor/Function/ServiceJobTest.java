/*
 * Base class for the tests of the batch services. run picks the given files in APPSelectData,
 * starts the job through a MyApplication call, runs the service that call asked for, and idles the
 * main looper until finishChange arrives. The callback set before each test records the reported
 * steps in events and the outcome in finished. Both are reset at each run, so one test may run
 * several jobs in turn.
 */
package com.jx.jzaudioeditor.Function;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.SongBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Starts a batch job of the services as the screens do and records what ChangeStatusReceiver
 * reports.
 */
abstract class ServiceJobTest {
    /**
     * A fresh folder for each test, deleted after it. The songs made by song() live here.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Written by the receiver callback and read by the test. It is a synchronized list so that
     * additions from another thread are safe.
     */
    final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Null while a job runs. finishChange then sets it to TRUE or FALSE, which ends the wait in
     * run.
     */
    volatile Boolean finished;

    /** Runs the service the app asked to start, as the system would. */
    @SuppressWarnings("unchecked")
    static void runStartedService() throws Exception {
        // Takes the intent that the app passed to startService and builds that service class from
        // the intent's component name. It then calls onCreate and onStartCommand with flags 0 and
        // start id 1.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService((Class<Service>) Class.forName(intent.getComponent().getClassName()), intent).create().startCommand(0, 1);
    }

    /** Writes a stereo song at 22050 Hz from a lavfi source; the suffix of name sets the format. */
    String song(String name, String source) throws Exception {
        File out = new File(temp.getRoot(), name);
        // ffmpeg is found through the process PATH. The output is always forced to 2 channels at
        // 22050 Hz. inheritIO sends ffmpeg's errors to the test log.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", source,
                "-ac", "2", "-ar", "22050", out.getPath()).inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("ffmpeg failed");
        return out.getPath();
    }

    @Before
    public void listen() {
        // The callback is static on the receiver. Setting it before each test replaces the one
        // from the previous test.
        ChangeStatusReceiver.setFormatStatusCallback(new ChangeStatusReceiver.FormatStatusCallback() {
            @Override
            public void initTotal(int totalSize) {
                events.add("total " + totalSize);
            }

            @Override
            public void loopInitPosition(String songName, int position) {
                events.add(position + " " + songName);
            }

            @Override
            public void showErrorHint() {
                events.add("error");
            }

            @Override
            public void startSaveHint() {
                events.add("save");
            }

            @Override
            public void updateProgress(int progress) {
                // Only 100 is recorded, so the steps in between do not fill the list.
                if (progress == 100) events.add("100%");
            }

            @Override
            public void finishChange(boolean isSuccessChange) {
                finished = isSuccessChange;
            }
        });
    }

    /** Picks the songs, starts the job and waits for its end; the results are returned. */
    List<FormatBean> run(Runnable start, String... paths) throws Exception {
        // The selection is replaced, and the songs are added in the order of paths. That order is
        // the order of the positions reported back.
        APPSelectData.getInstance().clearSelectSongs();
        for (String path : paths) {
            APPSelectData.getInstance().addSelectSong(new SongBean(new File(path).getName(), path));
        }
        // Reset before the start so that nothing from a previous job in the same test is counted.
        events.clear();
        finished = null;
        start.run();
        // The start call only asks for the service. Here it is run as the system would run it.
        runStartedService();
        // Waits at most 60 s, idling the main looper, where the results are posted.
        TestAudio.waitFor(() -> finished != null);
        // Returns the singleton's list itself, so a later run in the same test changes this list.
        return APPSelectData.getInstance().getFormatSongList();
    }

    static double tone(String path, double freq) throws Exception {
        // Skips the first 1600 samples, 0.1 s at 16 kHz, and keeps only the tone's amplitude.
        return TestAudio.toneAndRest(TestAudio.samples(path), freq, 1600)[0];
    }
}
