package com.jx.jzaudioeditor.Function;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FormatChangeServiceTest {

    /** Runs the service the app asked to start, as the system would. */
    @SuppressWarnings("unchecked")
    static void runStartedService() throws Exception {
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService((Class<Service>) Class.forName(intent.getComponent().getClassName()), intent).create().startCommand(0, 1);
    }
}
