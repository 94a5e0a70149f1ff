/*
 * Starts and stops the speech SDK system layer. init builds the init config from the given
 * directory, account values and optional log settings, and calls hciInit. It then verifies
 * authorization and releases the SDK again if that check fails. Building the config also hands the
 * same directory to FileOperateUtil as its upload path, so init must run before
 * FileOperateUtil.copy. release tears the SDK down and clears the singleton, so the next
 * getInstance makes a new helper.
 */
package com.velvalia.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.common.AuthExpireTime;
import com.velvalia.hcicloudsdk.common.CapabilityItem;
import com.velvalia.hcicloudsdk.common.CapabilityResult;
import com.velvalia.hcicloudsdk.common.InitParam;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HciCloudSysHelper {
    private static final String TAG = HciCloudSysHelper.class.getSimpleName();

    private static HciCloudSysHelper mInstance = null;

    private HciCloudSysHelper() {

    }

    public static HciCloudSysHelper getInstance() {
        if (mInstance == null)
            mInstance = new HciCloudSysHelper();

        return mInstance;
    }

    /**
     * 初始化灵云系统并检测授权
     *
     * @param context Context对象
     * @param path 授权及上传目录
     * @return 0 表示成功，否则为错误码
     */
    public int init(Context context, String path) {

        new File(path).mkdirs();
        InitParam initParam = getInitParam(context, path);
        String strConfig = initParam.getStringConfig();
        Log.i(TAG, "strConfig value:" + strConfig);

        // A nonzero code here is returned unchanged, and no auth check follows.
        int initResult = HciCloudSys.hciInit(strConfig, context);

        Log.d(TAG, "Hcicloud system init return " + initResult);

        if (initResult != 0) {
            Log.e(TAG, "hciInit error: " + initResult);
        } else {
            Log.i(TAG, "hciInit success");

            // Authorization is checked only after a successful init; on failure the SDK is
            // released again, so the caller gets an error code and a system that needs a new init.
            initResult = checkAuth();
            Log.d(TAG, "Check auth return " + initResult);
            if (initResult != 0) {
                HciCloudSys.hciRelease();
            }
            else{
                initResult=0;
            }
        }

        return initResult;
    }

    /**
     * 反初始化。释放初始化资源。
     */
    public void release() {
        try {
            int nRet = HciCloudSys.hciRelease();
            Log.i(TAG, "HciCloud release, result = " + nRet);
            // The singleton is cleared only when hciRelease returns without throwing.
            mInstance = null;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }

    /**
     * 构造系统初始化参数
     *
     * @param context Context对象
     * @return 系统初始化的配置参数
     */
    private InitParam getInitParam(Context context, String path) {
        InitParam initparam = new InitParam();

        initparam.addParam("authPath", path);
        // Cloud auth is not automatic; checkAuth calls hciCheckAuth itself when the local
        // authorization is expired or invalid.
        initparam.addParam("autoCloudAuth", "no");
        initparam.addParam("uploadpath", path);

        // Side effect: FileOperateUtil packs upload files into this same directory.
        FileOperateUtil.getInstance().setUploadPath(path);

        // 设置账号相关参数
        initparam.addParam("cloudUrl", AccountInfo.getInstance().getCloudUrl());
        initparam.addParam("developerKey", AccountInfo.getInstance().getDeveloperKey());
        initparam.addParam("appKey", AccountInfo.getInstance().getAppKey());

        // Log settings are added only when external storage is mounted, in a folder such as
        // <sdcard>/velvalia/<package>/log/.
        String sdcardState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
            String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            String logPath = sdPath + File.separator + "velvalia" + File.separator
                    + context.getPackageName() + File.separator + "log" + File.separator;
            File fileDir = new File(logPath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            initparam.addParam("logFilePath", logPath);
            initparam.addParam("logFileCount", "5");
            initparam.addParam("logFileSize", "1024");
            initparam.addParam("logLevel", "5");
        }

        return initparam;
    }

    /**
     * 检测授权
     */
    private int checkAuth() {
        // Returns 0 when authorization is valid or renewed. For an expired or invalid local
        // authorization it returns hciCheckAuth's code. For any other hciGetAuthExpireTime failure
        // it returns that error code.
        AuthExpireTime objExpireTime = new AuthExpireTime();
        int initResult = HciCloudSys.hciGetAuthExpireTime(objExpireTime);

        if (initResult == 0) {
            // The expire time is in seconds; times 1000L gives milliseconds for Date.
            Date date = new Date(objExpireTime.getExpireTime() * 1000L);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Log.i(TAG, "expire time: " + sdf.format(date));

            CapabilityResult capabilityResult = new CapabilityResult();
            // The return code is not checked; the capability list is only printed.
            HciCloudSys.hciGetCapabilityList(null, capabilityResult);
            ArrayList<CapabilityItem> capkeyList =
                    capabilityResult.getCapabilityList();
            if (null != capkeyList && capkeyList.size() > 0) {
                for (CapabilityItem capabilityItem : capkeyList) {
                    System.out.println("capability:" + capabilityItem.getCapKey());
                }
            } else {
                System.out.println("no capability found!");
            }

            // 判断授权是否过期
            if (objExpireTime.getExpireTime() * 1000L < System.currentTimeMillis()) {
                Log.i(TAG, "expired date");
                initResult = HciCloudSys.hciCheckAuth();
                if (initResult == 0) {
                    Log.i(TAG, "checkAuth success");
                } else {
                    Log.e(TAG, "checkAuth failed: " + initResult);
                }
            } else {
                Log.i(TAG, "checkAuth success");
            }
        } else if (initResult == 111) {
            Log.i(TAG, "authfile invalid");
            initResult = HciCloudSys.hciCheckAuth();
            if (initResult == 0) {
                Log.i(TAG, "checkAuth success");
            } else {
                Log.e(TAG, "checkAuth failed: " + initResult);
            }
        } else {
            Log.e(TAG, "getAuthExpireTime Error:" + initResult);
        }

        return initResult;
    }
}
