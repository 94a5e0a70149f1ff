/*
 * Keeps one shared instance whose appKey, developerKey, cloudUrl and requestUrl come from
 * account.properties in the app assets. downloadUrl is filled in only through setDownloadUrl.
 * Every value is null until it is set.
 */
package com.velvalia.util;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * Singleton holding the app's settings, read from the assets file account.properties, and the
 * corpus address that the server's connect answer gives.
 */
public class AccountInfo {
    private static final String TAG = AccountInfo.class.getSimpleName();

    private static final String ACCOUNT_FILE = "account.properties";

    /**
     * Created by the first getInstance call and never replaced, so all callers in the process see
     * the same values.
     */
    private static AccountInfo mInstance = null;

    private String appKey;
    private String developerKey;
    private String cloudUrl;
    private String requestUrl;
    private String downloadUrl;

    private AccountInfo() {

    }

    /**
     * Every call after the first returns the object created by the first call.
     */
    public static AccountInfo getInstance() {
        if (mInstance == null) {
            mInstance = new AccountInfo();
        }
        return mInstance;
    }

    /**
     * 读取应用配置：appKey、developerKey、cloudUrl（灵云地址）、requestUrl（应用服务器地址）
     */
    public void loadAccountInfo(Context context) {
        Properties properties = new Properties();
        // When open or load throws, the error is only logged and the method carries on, so
        // getProperty returns null for every key that was not read.
        try {
            InputStream in = context.getAssets().open(ACCOUNT_FILE);
            properties.load(in);
            in.close();
        } catch (Exception e) {
            Log.e(TAG, "Load " + ACCOUNT_FILE + " error:" + e.getMessage());
        }
        // A key missing from the file also gives null. Calling the method again replaces these
        // four fields but leaves downloadUrl as it was.
        appKey = properties.getProperty("appKey");
        developerKey = properties.getProperty("developerKey");
        cloudUrl = properties.getProperty("cloudUrl");
        requestUrl = properties.getProperty("requestUrl");
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDeveloperKey() {
        return developerKey;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * RecorderActivityTest sets this to a port where nothing listens, which makes a download fail.
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
