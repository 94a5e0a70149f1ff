/*
 * Checks that the crash collector, once started, writes a report file for an uncaught exception
 * and still hands that exception on to the default handler installed before it. The test installs
 * a recording handler, starts the collector twice on a cache folder and calls the default handler
 * directly. It then restores the handler that was in place before the test, whether or not the
 * assertions pass.
 */
package com.velvalia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashInfoCollectionerTest {

    @Test
    public void uncaughtExceptionLeavesReportAndReachesEarlierHandler() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // A one-slot array lets the lambda below record the exception, since a lambda can only
        // capture effectively final locals.
        final Throwable[] passedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> passedOn[0] = ex);
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crash");
        try {
            CrashInfoCollectioner.getInstance().init(RuntimeEnvironment.getApplication(), folder);
            // a second start keeps the earlier handler
            CrashInfoCollectioner.getInstance().init(RuntimeEnvironment.getApplication(), folder);
            IllegalStateException crash = new IllegalStateException("boom");
            // Calling the handler directly instead of throwing keeps this thread running. The
            // exception is created in this method, so its stack trace names this test class, which
            // the last assertion looks for.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            assertSame(crash, passedOn[0]);
            File[] reports = folder.listFiles();
            // The test expects exactly one report, so starting twice must not produce two files
            // for one crash; listFiles gives null if the folder was never made, which fails the
            // test here.
            assertEquals(1, reports.length);
            String report = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
            assertTrue(report, report.contains("java.lang.IllegalStateException: boom"));
            assertTrue(report, report.contains("CrashInfoCollectionerTest"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
