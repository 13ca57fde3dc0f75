/*
 * Robolectric tests drive the record screen's record, pause, continue, save and denoise controls
 * while a fake microphone feeds every AudioRecord read with a sine tone. The setup grants the
 * record permission, installs the fake as the shadow's source and registers a created
 * AudioRecordServiceNew's binder for bindService. It then clears the shared result list and builds
 * the activity. The tests step the recording thread by hand: handOut sets how many reads carry
 * audio, awaitBlocked waits until the recorder is parked in the next read, and releaseAndJoin lets
 * that read return and waits for the thread. saveAndReadWav checks the 44-byte WAV header and
 * returns the payload, which is compared with what the fake handed out.
 */
package com.jx.jzaudioeditor.Function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.jx.jzaudioeditor.Bean.APPSelectData;
import com.jx.jzaudioeditor.Bean.AppAudioPath;
import com.jx.jzaudioeditor.R;
import com.jx.jzaudioeditor.TabsTestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.function.BooleanSupplier;

/**
 * Recording audio, from the record screen: the microphone's AudioRecord gets its samples from
 * the shadow's source, and the saved WAV is checked against them.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityRecordNewTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per test method, so each test starts with an empty fed
     * stream and the tone at sample 0.
     */
    private final Microphone microphone = new Microphone();
    private ActivityController<ActivityRecordNew> controller;
    private ActivityRecordNew activity;

    @Before
    public void openRecordScreen() {
        // With RECORD_AUDIO granted, permission checks for the microphone succeed during the
        // tests.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // From here on every read of the shadowed AudioRecord is answered by the Microphone below.
        ShadowAudioRecord.setSource(microphone);
        // The service is created and its binder registered for its component before the activity
        // is built, so a bindService from the screen connects to this instance.
        AudioRecordServiceNew service = Robolectric.buildService(AudioRecordServiceNew.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioRecordServiceNew.class), service.onBind(null));
        // The result list lives in a singleton shared by all tests; clearing it lets the save be
        // checked as exactly one entry at index 0.
        APPSelectData.getInstance().getFormatSongList().clear();
        controller = Robolectric.buildActivity(ActivityRecordNew.class).setup();
        activity = controller.get();
    }

    @Test
    public void microphoneTakeWithPauseAndContinueIsSavedAsWavInTheResultList() throws Exception {
        // Nothing has been recorded yet, so the save control is hidden.
        assertFalse(activity.findViewById(R.id.save).isShown());
        // The first two reads return tone and the third read blocks.
        microphone.handOut(2);
        tapRecord();
        // Pausing only once the recorder is parked guarantees both buffers were taken, so fed
        // holds exactly what the recorder received.
        microphone.awaitBlocked();
        tapRecord(); // pause
        assertEquals("点击继续录音", text(R.id.tv_recordState_content));
        // paused, the take can be listened to, deleted or saved, and its type no longer changes
        assertTrue(activity.findViewById(R.id.save).isShown());
        assertFalse(activity.findViewById(R.id.v_record_type).isShown());
        // The held read returns without adding to fed; the join waits up to 10 s for that reading
        // thread to end before recording goes on.
        microphone.releaseAndJoin();
        // Three more buffers for the continued part, so the whole take is five buffers in the
        // order they were handed out.
        microphone.handOut(3);
        tapRecord(); // continue
        microphone.awaitBlocked();

        byte[] data = saveAndReadWav(1);

        // Equality shows that the pause lost nothing and that neither held read added bytes to the
        // saved file.
        assertArrayEquals(microphone.fed.toByteArray(), data);
        FormatBean result = APPSelectData.getInstance().getFormatSongList().get(0);
        // a user without VIP keeps the cached copy
        assertEquals(new File(app.getCacheDir(), ".record/wav/" + result.getName()).getPath(), result.getPath());
        assertFalse(new File(AppAudioPath.recordPath, result.getName()).exists());
    }

    @Test
    public void denoiseOnSavesTheDenoisedTake() throws Exception {
        microphone.handOut(2);
        tapRecord();
        microphone.awaitBlocked();
        // Denoising is switched on while the recorder is parked, after both tone buffers were
        // taken.
        activity.findViewById(R.id.switch_denoise).performClick();

        byte[] data = saveAndReadWav(1);

        byte[] fed = microphone.fed.toByteArray();
        // the suppressor works in 320-byte frames
        assertEquals((fed.length + 319) / 320 * 320, data.length);
        // Only the first fed.length bytes are compared, so the frame padding is ignored; a
        // difference there shows the denoised data was saved rather than the raw data.
        assertFalse(Arrays.equals(fed, Arrays.copyOf(data, fed.length)));
        // the raw and denoised takes are gone from the cache
        assertEquals(0, Files.walk(app.getCacheDir().toPath()).filter(p -> p.toString().endsWith(".pcm")).count());
    }

    @Test
    public void systemSoundWithoutMediaProjectionEndsInTheAppsMessage() {
        // Tapping the type control shows the record-type dialog, which the next line reads as the
        // latest dialog.
        TabsTestUtil.tap(activity.findViewById(R.id.v_record_type));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_record_type_system).performClick();
        // Choosing system sound starts an activity for a result; its intent is kept so the result
        // can be answered.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;

        // A RESULT_CANCELED with no data stands for the user refusing screen capture.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null);

        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        assertEquals("录制系统声音权限被关闭\n是否需要申请？",
                ((TextView) message.findViewById(R.id.dialog_content_twoStyle)).getText().toString());
        // After the refusal the record type is still shown as microphone.
        assertEquals("麦克风", text(R.id.tv_record_type_name1));
    }

    private void tapRecord() {
        activity.findViewById(R.id.RecodeImg).performClick();
        // Idling the main looper runs the UI updates that the click posts before the test asserts
        // on them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps save while the microphone waits in a read, lets that read end once recording has
     * stopped, and reads back the WAV the result list shows after checking its header.
     */
    private byte[] saveAndReadWav(int channels) throws Exception {
        // Save is tapped while the recorder is still parked, and only then is the read released,
        // so the released read comes back after recording has stopped.
        activity.findViewById(R.id.save).performClick();
        microphone.releaseAndJoin();
        // Saving finishes off the main thread, so the test polls with looper idles until the next
        // activity has been started.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewListenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("recording", next.getStringExtra("function_name"));
        assertEquals(1, APPSelectData.getInstance().getFormatSongList().size());

        byte[] wav = Files.readAllBytes(new File(APPSelectData.getInstance().getFormatSongList().get(0).getPath()).toPath());
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4));
        // The RIFF size counts everything after its first 8 bytes; for a 1000-byte payload the
        // file is 1044 bytes and this field holds 1036.
        assertEquals(wav.length - 8, header.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8));
        // A 16-byte fmt chunk with format 1 means uncompressed PCM.
        assertEquals(16, header.getInt(16));
        assertEquals(1, header.getShort(20));
        assertEquals(channels, header.getShort(22));
        assertEquals(44100, header.getInt(24));
        // Byte rate is rate × 2 bytes × channels, which is 88200 for mono.
        assertEquals(44100 * 2 * channels, header.getInt(28));
        assertEquals(2 * channels, header.getShort(32));
        assertEquals(16, header.getShort(34));
        assertEquals("data", new String(wav, 36, 4));
        // The data size is the file length minus the 44-byte header, and the payload returned
        // below starts at byte 44.
        assertEquals(wav.length - 44, header.getInt(40));
        return Arrays.copyOfRange(wav, 44, wav.length);
    }

    /**
     * Polls for up to 20 s, idling the main looper on each turn so that callbacks posted from
     * background threads run; fail throws, which ends the loop on a timeout.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Hands out the given number of buffers of a 440 Hz tone, then holds the recorder's next read
     * until released; the recorder drops that read, having stopped meanwhile.
     */
    private static class Microphone implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Holds exactly the bytes written into the recorder's buffers, in order; held reads add
         * nothing.
         */
        final ByteArrayOutputStream fed = new ByteArrayOutputStream();
        /**
         * Starts with no permits, so a held read blocks until releaseAndJoin adds one.
         */
        private final Semaphore release = new Semaphore(0);
        /**
         * Volatile because the test thread writes these fields and the recorder's thread reads
         * them.
         */
        private volatile int buffersLeft;
        private volatile Thread waiting;
        /**
         * The running sample index carries over across buffers and the pause, so the tone
         * continues without restarting; only the reading thread uses it.
         */
        private int sample;

        /**
         * Only the count is reset; the tone position and fed keep running.
         */
        void handOut(int buffers) {
            buffersLeft = buffers;
        }

        @Override
        public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            // Once the buffers are used up, the calling thread is recorded and parked until a
            // permit is released.
            if (buffersLeft == 0) {
                waiting = Thread.currentThread();
                release.acquireUninterruptibly();
                // The full size is reported although the buffer was left as it was.
                return sizeInBytes;
            }
            buffersLeft--;
            // The wrapped view covers only the requested region and writes 16-bit little-endian
            // samples.
            ByteBuffer out = ByteBuffer.wrap(audioData, offsetInBytes, sizeInBytes).order(ByteOrder.LITTLE_ENDIAN);
            // Only whole 2-byte samples are written; an odd trailing byte keeps its old value but
            // is still copied to fed.
            while (out.remaining() >= 2) {
                // Sample n is 8000·sin(2π·440·n/44100); n = 0 gives 0, and the peak of ±8000 stays
                // well inside the 16-bit range.
                out.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * sample++ / 44100)));
            }
            fed.write(audioData, offsetInBytes, sizeInBytes);
            return sizeInBytes;
        }

        void awaitBlocked() throws InterruptedException {
            // A thread parked in the semaphore's acquire reports WAITING, which shows that it is
            // inside the held read and not still filling a buffer.
            await(() -> waiting != null && waiting.getState() == Thread.State.WAITING);
        }

        void releaseAndJoin() throws InterruptedException {
            // Must follow a blocked read, since waiting is then set; clearing it makes the next
            // awaitBlocked wait for a fresh block.
            Thread thread = waiting;
            waiting = null;
            release.release();
            // Waits up to 10 s for the reader thread to finish.
            thread.join(10000);
        }
    }
}
