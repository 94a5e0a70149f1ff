package com.velvalia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvalia.bean.LocalRecordInfo;
import com.velvalia.interfaces.ConnectListener;
import com.velvalia.interfaces.InternetListener;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class InternetUtilTest {

    /**
     * Each request waits for its one answer before the next request is made, so the queue never
     * holds more than a few entries.
     */
    private final BlockingQueue<String> answers = new ArrayBlockingQueue<String>(10);

    private final ConnectListener connectListener = new ConnectListener() {
        public void onSuccess(String result) { answers.add("success " + result); }
        public void onFailed(String error) { answers.add("failed " + error); }
    };

    private String answer() throws InterruptedException {
        // Waits up to 15 seconds; a null from poll means no callback arrived, and the test fails
        // with "no answer".
        String answer = answers.poll(15, TimeUnit.SECONDS);
        assertTrue("no answer", answer != null);
        return answer;
    }

    @Test
    public void connectWithNoServerFails() throws Exception {
        int port;
        // Binding to port 0 gets a free port from the system; closing the socket straight away
        // leaves a port where nothing is expected to listen.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        InternetUtil.connect("app", "http://127.0.0.1:" + port + "/connect", connectListener);
        assertTrue(answer().startsWith("failed Error message = "));
    }

    @Test
    public void serverErrorsReachTheListener() throws Exception {
        AppServer server = AppServer.start(AppServer.settingsPort());
        try {
            // Builds the /connect address from the corpus address, so both use the port the server
            // actually bound.
            String url = server.corpusUrl().replace("/corpus", "/connect");
            // An empty app name makes the server answer resultcode 1, and InternetUtil passes that
            // code on in its failure text.
            InternetUtil.connect("", url, connectListener);
            assertEquals("failed 服务器响应异常,resultcode=1", answer());
            InternetUtil.connect("app", url, connectListener);
            // With an app name the server answers resultcode 0, and the success text carries the
            // corpus address it sent back.
            assertEquals("success " + server.corpusUrl(), answer());

            final List<?>[] revert = new List<?>[1];
            InternetUtil util = InternetUtil.getInstance(new InternetListener() {
                public void onStart(int size) { }
                public void onSuccess(List<Integer> items, String user) {
                    revert[0] = items;
                    answers.add("revert list for '" + user + "'");
                }
                public void onFinish(List<LocalRecordInfo> items, String user) { answers.add("finish"); }
                public void onError(String error) { answers.add("error " + error); }
                public void onProgress(int value) { }
            });
            // With an empty user the server answers res error, and download reports its generic
            // result error rather than the server's message.
            util.download("", server.corpusUrl());
            assertEquals("error 服务器返回结果异常", answer());
            // getRevertList still calls onSuccess on that error answer, with a null list and the
            // empty user name that the server echoed back.
            util.getRevertList("", server.corpusUrl());
            assertEquals("revert list for ''", answer());
            assertNull(revert[0]);

            // The connect endpoint's JSON is sent to download, which reports a bad result because
            // it lacks res and msg.
            util.download("13812345678", url); // JSON without res and msg
            assertEquals("error 服务器返回结果异常", answer());
            String notJson = server.corpusUrl().replace("/corpus", "/none"); // a 404 page
            util.download("13812345678", notJson);
            assertEquals("error 服务器返回结果异常", answer());
            util.getRevertList("13812345678", notJson);
            // The 404 page has no user_name field, so the user arrives as null and the string
            // concatenation shows it as 'null'.
            assertEquals("revert list for 'null'", answer());
            InternetUtil.connect("app", notJson, connectListener);
            // On a page that is not JSON, connect fails without any resultcode in its message.
            assertEquals("failed 服务器响应异常", answer());
        } finally {
            // Stopping the server in finally frees its port even when an assertion fails.
            server.stop();
        }
    }
}
