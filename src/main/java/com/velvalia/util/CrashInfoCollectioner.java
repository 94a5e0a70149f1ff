/*
 * Installs itself as the process-wide default uncaught-exception handler. On a crash it writes the
 * thread name and stack trace to a timestamped file in the folder given to init, then passes the
 * crash to the handler that was installed before. init must run before any crash, because
 * uncaughtException writes to mCrashFolder.
 */
package com.velvalia.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃信息收集：作为未捕获异常的处理者，把每次崩溃的时间和堆栈写入目录下的一个文件，
 * 再交给之前的处理者。
 */
public class CrashInfoCollectioner implements Thread.UncaughtExceptionHandler {
    private static final String TAG = CrashInfoCollectioner.class.getSimpleName();

    private static CrashInfoCollectioner mInstance = null;

    /**
     * The default handler from before init installed this one. When it is null, nothing runs after
     * the crash file is written.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private File mCrashFolder;

    private CrashInfoCollectioner() {

    }

    public static CrashInfoCollectioner getInstance() {
        if (mInstance == null) {
            mInstance = new CrashInfoCollectioner();
        }
        return mInstance;
    }

    /**
     * SplashActivity calls this on every start, so the earlier handler is only taken when it is
     * not this one.
     */
    public void init(Context context, File folder) {
        mCrashFolder = folder;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Taking the current handler on a repeated init would store this object as its own
        // predecessor, and uncaughtException would then call itself without end.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Milliseconds in the name keep two crashes in the same second in separate files. The
        // locale is fixed so the name does not depend on the device setting.
        String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.CHINA).format(new Date());
        // The result of mkdirs is ignored, so a folder that already exists is fine, and a folder
        // that cannot be created shows up as the FileWriter exception below.
        mCrashFolder.mkdirs();
        try {
            PrintWriter writer = new PrintWriter(new FileWriter(new File(mCrashFolder, "crash-" + time + ".log")));
            writer.println(time + " " + thread.getName());
            ex.printStackTrace(writer);
            writer.close();
        } catch (Exception e) {
            // A failed write is only logged, so the earlier handler still gets the crash below.
            Log.e(TAG, "Write crash info error:" + e.getMessage());
        }

        // The earlier handler is called last so the file is already written when it takes over.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
