/*
 * Runs one launch from start to finish under Robolectric. It starts the AppServer on the settings
 * port, sets up SplashActivity, waits for the first dialog, prints it and shuts both down. It
 * asserts nothing; the printed line is the result.
 */
package com.velvalia.hcicloudasrandtts;

import android.app.Dialog;
import android.widget.TextView;

import com.velvalia.hcicloudasrandtts.fyj.chaoyu.R;
import com.velvalia.util.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.AppServer;

/**
 * Starts the app as a person would: the server stand-in, then SplashActivity; prints what the
 * screen then shows. Run with: mvn test -Dtest=SplashLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLauncher {

    @Test
    public void launch() throws Exception {
        AppServer server = AppServer.start(AppServer.settingsPort());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Blocks until SplashActivity has shown its first dialog.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Prints one line of the form [title] message (positive button label).
        System.out.println("[" + ((TextView) dialog.findViewById(R.id.id_tv_title)).getText() + "] "
                + ((TextView) dialog.findViewById(R.id.tv_message)).getText() + " ("
                + ((TextView) dialog.findViewById(R.id.id_btn_positive)).getText() + ")");
        // The activity is destroyed before the server stops, so its teardown still has the server
        // to talk to.
        controller.destroy();
        server.stop();
    }
}
