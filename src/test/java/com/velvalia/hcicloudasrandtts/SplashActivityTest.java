/*
 * Robolectric test of the start screen against the AppServer test server, which is started before
 * and stopped after each test. It runs SplashActivity until a dialog appears, then checks the
 * dialog's title and exit message. It also checks that the download URL matches the server's
 * corpus URL and that no further activity was started.
 */
package com.velvalia.hcicloudasrandtts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.velvalia.hcicloudasrandtts.fyj.chaoyu.R;
import com.velvalia.util.AccountInfo;
import com.velvalia.util.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // A new server on the settings port for each test, so the connect request has something to
        // answer it.
        server = AppServer.start(AppServer.settingsPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startEndsAtExitDialogWhenLicenceIsRefused() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The start work finishes in the background, so the test waits until any dialog exists.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("系统提示", ((TextView) dialog.findViewById(R.id.id_tv_title)).getText().toString());
        assertEquals(controller.get().getString(R.string.no_server_exit),
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // the server answered connect, so the dialog comes from the refused licence
        assertEquals(server.corpusUrl(), AccountInfo.getInstance().getDownloadUrl());
        // With the exit dialog up, start goes no further: no next activity is started.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.destroy();
    }
}
