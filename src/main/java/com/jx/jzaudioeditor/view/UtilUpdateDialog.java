/*
 * create builds the dialog from a copy of the song's AudioUpdateData and ties two fade chip
 * groups, one speed chip group and the volume slider to that copy. create must run before show,
 * since show uses the dialog create makes. setListen can come before or after, as the confirm
 * button reads the listener only when tapped.
 */
package com.jx.jzaudioeditor.view;

import android.app.Activity;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.jx.jzaudioeditor.Bean.AudioUpdateData;
import com.jx.jzaudioeditor.databinding.UpdateDataBinding;

import java.util.Arrays;
import java.util.List;

/**
 * Edit dialog for one song of the merge list: fade in, fade out, volume (0 to 200%) and speed.
 * The choices are made on a copy; confirming hands the copy to the UpdateListen, and closing the
 * dialog any other way changes nothing.
 */
public class UtilUpdateDialog {
    /**
     * Labels and values share indices: label i stands for FADE_SECONDS[i], and the same pairing
     * holds for the speed arrays; a tapped chip's index picks the value.
     */
    private static final List<String> FADE_TEXTS = Arrays.asList("关闭", "1秒", "3秒", "5秒");
    private static final float[] FADE_SECONDS = {0, 1, 3, 5};
    private static final List<String> SPEED_TEXTS = Arrays.asList("0.5x", "0.75x", "1.0x", "1.25x", "1.5x", "2.0x");
    private static final float[] SPEEDS = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};

    private final Activity activity;
    private AlertDialog dialog;
    private UpdateListen listen;

    public UtilUpdateDialog(Activity activity) {
        this.activity = activity;
    }

    public void create(AudioUpdateData data) {
        UpdateDataBinding binding = UpdateDataBinding.inflate(activity.getLayoutInflater());
        // Only the song, the two fades, the volume and the speed are carried into the copy.
        AudioUpdateData edit = new AudioUpdateData(data.getSong());
        edit.setFadeIn(data.getFadeIn());
        edit.setFadeOn(data.getFadeOn());
        edit.setVolume(data.getVolume());
        edit.setSpeed(data.getSpeed());

        binding.group.addItemViews(FADE_TEXTS);
        // A stored value not among FADE_SECONDS highlights the first chip through indexOf's
        // fallback, while edit keeps the real value until a chip is tapped.
        binding.group.setImplied(indexOf(FADE_SECONDS, edit.getFadeIn()));
        binding.group.setGroupClickListener((itemPos, text) -> edit.setFadeIn(FADE_SECONDS[itemPos]));
        binding.group2.addItemViews(FADE_TEXTS);
        binding.group2.setImplied(indexOf(FADE_SECONDS, edit.getFadeOn()));
        binding.group2.setGroupClickListener((itemPos, text) -> edit.setFadeOn(FADE_SECONDS[itemPos]));
        binding.speechUpdate.addItemViews(SPEED_TEXTS);
        binding.speechUpdate.setImplied(indexOf(SPEEDS, edit.getSpeed()));
        binding.speechUpdate.setGroupClickListener((itemPos, text) -> edit.setSpeed(SPEEDS[itemPos]));

        binding.seekBarVoice.setMax(200);
        // Volume 1.0 shows as 100 and the slider can reach double; the progress is set before the
        // listener exists, so it does not write back into edit.
        binding.seekBarVoice.setProgress(Math.round(edit.getVolume() * 100));
        binding.progressText.setText(binding.seekBarVoice.getProgress() + "%");
        binding.seekBarVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 150 becomes volume 1.5.
                edit.setVolume(progress / 100f);
                binding.progressText.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.define.setOnClickListener(v -> {
            if (listen != null) {
                listen.UpdateData(edit);
            }
            // The dialog field is assigned at the end of create, before the button can be tapped.
            dialog.dismiss();
        });
        dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
    }

    /** The index of value in values; 0 (the first choice) when it is not one of them. */
    private static int indexOf(float[] values, float value) {
        for (int i = 0; i < values.length; i++) {
            // Exact float comparison works because the stored values come from these same arrays;
            // a speed of 1.1 matches nothing.
            if (values[i] == value) {
                return i;
            }
        }
        return 0;
    }

    public void show() {
        // Throws if create has not run yet, since the dialog is still null.
        dialog.show();
    }

    public void setListen(UpdateListen listen) {
        this.listen = listen;
    }

    public interface UpdateListen {
        void UpdateData(AudioUpdateData audioUpdateData);
    }
}
