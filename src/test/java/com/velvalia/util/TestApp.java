package com.velvalia.util;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.common.InitParam;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubs.server.AppServer;

/**
 * What a passing start leaves behind the licence check, and waiting for work on other threads.
 */
public final class TestApp {

    private TestApp() {
    }

    /**
     * Settings loaded with the server's corpus address, player initialised and the SDK
     * initialised; each test gets a new database.
     */
    public static void startBehindLicence(Context context, AppServer server) throws Exception {
        // Runs first, so every getInstance below opens this test's database.
        newDatabase();
        initSdk(context);
        AccountInfo.getInstance().setDownloadUrl(server.corpusUrl());
        PlayerUtil.initPlayer();
    }

    /**
     * Settings loaded, upload folder set and the SDK initialised on a config like the one
     * HciCloudSysHelper builds.
     */
    public static void initSdk(Context context) {
        AccountInfo.getInstance().loadAccountInfo(context);
        String path = context.getFilesDir().getAbsolutePath();
        // The upload folder matches the "uploadpath" config, so the USER_HIS_ files that
        // FileOperateUtil writes are the ones hciUploadUserHistory sends.
        FileOperateUtil.getInstance().setUploadPath(path);
        InitParam param = new InitParam();
        param.addParam("authPath", path);
        param.addParam("uploadpath", path);
        param.addParam("cloudUrl", AccountInfo.getInstance().getCloudUrl());
        param.addParam("developerKey", AccountInfo.getInstance().getDeveloperKey());
        param.addParam("appKey", AccountInfo.getInstance().getAppKey());
        // hciInit returns ALREADY_INIT while an earlier config is kept, so a previous test's SDK
        // is released first. NOT_INIT from this call is ignored.
        HciCloudSys.hciRelease();
        if (HciCloudSys.hciInit(param.getStringConfig(), context) != 0) {
            throw new IllegalStateException("hciInit failed");
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the tasks posted to the main looper, so callbacks delivered to the main thread
            // happen here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // The short sleep lets background threads make progress between idles. The condition
            // is checked once more before each deadline test.
            Thread.sleep(20);
        }
    }

    /** Drops the database singletons, so the next getInstance opens this test's database. */
    public static void newDatabase() throws Exception {
        for (Class<?> type : new Class<?>[] {DataBaseOperateHelper.class, DatabaseHelper.class}) {
            // Resolved by name through reflection. Renaming the private static field makes this
            // throw NoSuchFieldException.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
