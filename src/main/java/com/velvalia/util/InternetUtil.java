/*
 * Sends JSON POST requests with OkHttp and reports parsed replies asynchronously. download asks
 * for the corpus list and getRevertList for a list with a different command. Both report through
 * the static listener set by the latest getInstance call; connect reports through the callback
 * passed to it. Replies arrive on OkHttp's background threads after enqueue, not on the calling
 * thread. Bodies are read into response beans with fastjson.
 */
package com.velvalia.util;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.velvalia.bean.ConnectResponse;
import com.velvalia.bean.DownLoadResponse;
import com.velvalia.bean.RevertResponse;
import com.velvalia.interfaces.ConnectListener;
import com.velvalia.interfaces.InternetListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InternetUtil {

    private final static String TAG = InternetUtil.class.getSimpleName();
    private static MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    private static InternetUtil instance = null;
    /**
     * Shared builder carrying the timeouts; each request builds its own client from it.
     */
    private OkHttpClient.Builder builder;
    /**
     * Static and replaced on every getInstance call, so a reply that arrives after a later
     * getInstance goes to the newer listener.
     */
    private static InternetListener listener = null;

    private InternetUtil() {
        builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
    }

    public static InternetUtil getInstance(InternetListener callback) {
        if (instance == null) {
            instance = new InternetUtil();
        }
        listener = callback;
        return instance;
    }

    /**
     * The response body read as the given type; null for an empty body or one that is not JSON.
     */
    private static <T> T parse(Response response, Class<T> type) throws IOException {
        try {
            // body().string() reads and closes the body; an IOException while reading is not
            // caught here and propagates out of onResponse.
            return JSON.parseObject(response.body().string(), type);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Success needs res "ok" and msg "success", ignoring case. It then calls onProgress with the
     * count and onFinish with the list and the requesting username, which is not read from the
     * reply. Every other outcome calls onError.
     */
    public synchronized void download(final String username, String url) {

        Log.d(TAG, "Username" + username + ",Url" + url);
        final OkHttpClient client = builder.build();
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("cmd", "get_list");
            json.put("user_name",username);
            RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, json.toString());
            final Request request = new Request.Builder().url(url).post(requestBody).build();
            Call call = client.newCall(request);
            // enqueue returns at once, so the method lock covers only building and queueing the
            // request, not the reply.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call cal, IOException e) {
                    Log.e(TAG, " 请求失败 " + cal.request().url() + ":" + e.getMessage());
                    listener.onError("服务器响应异常");
                }

                @Override
                public void onResponse(Call cal, Response response) throws IOException {
                    Log.d(TAG, " 请求成功 " + cal.request().url());
                    // A body that is not JSON, or lacks res or msg, is answered with onError.
                    DownLoadResponse downLoadResponse = parse(response, DownLoadResponse.class);
                    if (downLoadResponse != null && "ok".equalsIgnoreCase(downLoadResponse.getRes()) && "success".equalsIgnoreCase(downLoadResponse.getMsg())) {
                        listener.onProgress(downLoadResponse.getCorpus_count());
                        listener.onFinish(downLoadResponse.getCorpus_list(),username);
                    } else {
                        listener.onError("服务器返回结果异常");
                    }

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            // Reached if building the JSON or request throws, e.g. for a malformed url.
            listener.onError("Json 异常");

        }


    }

    /**
     * Never calls onError. Every failure is reported as onSuccess with a null list, and the user
     * name is null unless a reply was parsed.
     */
    public synchronized void getRevertList(final String username, String url) {
        Log.d(TAG, "Username" + username + ",Url" + url);
        final OkHttpClient client = builder.build();
        JSONObject json;

        try {
            json = new JSONObject();
            json.put("cmd", "get_unuploaed_list");
            json.put("user_name",username);
            RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, json.toString());
            final Request request = new Request.Builder().url(url).post(requestBody).build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call cal, IOException e) {
                    Log.e(TAG, " 请求失败 " + cal.request().url() + ":" + e.getMessage());
                    // Network failure: both values are null.
                    listener.onSuccess(null,null);
                }

                @Override
                public void onResponse(Call cal, Response response) throws IOException {
                    Log.d(TAG, " 请求成功 " + cal.request().url());
                    RevertResponse revertResponse = parse(response, RevertResponse.class);
                    if (revertResponse == null) {
                        listener.onSuccess(null, null);
                    } else if ("ok".equalsIgnoreCase(revertResponse.getRes()) && "success".equalsIgnoreCase(revertResponse.getMsg())) {
                        listener.onProgress(revertResponse.getCorpus_count());
                        listener.onSuccess(revertResponse.getCorpus_list(),revertResponse.getUser_name());
                    } else {
                        Log.d(TAG,"获取修正列表,服务器响应异常");
                        // Parsed reply without ok/success: null list but the reply's user name.
                        listener.onSuccess(null,revertResponse.getUser_name());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listener.onSuccess(null,null);
        }
    }

    /**
     * Static and uses a new default OkHttpClient, so the builder's timeouts do not apply.
     * resultcode 0 delivers the corpus URL to onSuccess; any other code, a non-JSON body or a
     * network failure calls onFailed.
     */
    public synchronized static void connect(String packagename, String url, final ConnectListener callback) {
        Log.d(TAG, "Packagename" + packagename + ",Url" + url);
        final OkHttpClient client = new OkHttpClient();
        JSONObject json;
        try {
            json = new JSONObject();
            json.put("appname", packagename);
            json.put("reqtype", "connect");
            RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, json.toString());
            final Request request = new Request.Builder().url(url).post(requestBody).build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call cal, IOException e) {
                    Log.e(TAG, " 请求失败 " + cal.request().url() + ":" + e.getMessage());
                    callback.onFailed("Error message = "+e.getMessage());
                }

                @Override
                public void onResponse(Call cal, Response response) throws IOException {
                    Log.d(TAG, " 请求成功 " + cal.request().url());
                    // A body that is not JSON is answered with onFailed.
                    ConnectResponse connectResponse = parse(response, ConnectResponse.class);
                    if (connectResponse == null) {
                        callback.onFailed("服务器响应异常");
                        return;
                    }
                    int resultcode = connectResponse.getResultcode();
                    if (resultcode == 0) {
                        callback.onSuccess(connectResponse.getCorpusurl());
                    } else {
                        callback.onFailed("服务器响应异常,resultcode=" + connectResponse.getResultcode());
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailed("Json exception "+e.getMessage());
        }
    }
}
