/*
 * Robolectric tests for RecorderActivity, run against the AppServer test server. A test may first
 * store corpus items for one user in the local database, then opens the recorder with that user
 * name and drives it through clicks, touch events on the record button and the main looper. The
 * microphone is a ShadowAudioRecord source that yields a byte pattern based on position, and
 * playback is seen through a ShadowAudioTrack listener, so saved and played audio can be compared
 * byte for byte. unuploaded() asks the server's corpus service which ids are still missing. setUp
 * and tearDown give every test a new server and release the SDK afterwards.
 */
package com.velvalia.hcicloudasrandtts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioRecord;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.velvalia.bean.LocalRecordInfo;
import com.velvalia.hcicloudasrandtts.fyj.chaoyu.R;
import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.common.utils.HttpPostUtil;
import com.velvalia.util.AccountInfo;
import com.velvalia.util.DataBaseOperateHelper;
import com.velvalia.util.RecorderHelper;
import com.velvalia.util.TestApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class RecorderActivityTest {

    /**
     * The phone number serves as the user name passed to the recorder and as the key under which
     * items are stored.
     */
    private static final String USER = "13812345678";

    private AppServer server;
    private Context context;
    private DataBaseOperateHelper db;
    private ActivityController<RecorderActivity> controller;
    private RecorderActivity activity;

    @Before
    public void setUp() throws Exception {
        // A new server on the settings port for each test, handed to TestApp.startBehindLicence
        // before any activity is built.
        server = AppServer.start(AppServer.settingsPort());
        context = RuntimeEnvironment.getApplication();
        TestApp.startBehindLicence(context, server);
        db = DataBaseOperateHelper.getInstance(context);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Destroying the activity first lets it run its own teardown before the SDK is
            // released and the server stops.
            controller.destroy();
        }
        // Releasing here keeps SDK state from one test out of the next.
        HciCloudSys.hciRelease();
        server.stop();
    }

    /** Stores items as a finished download would, ids in the server's corpus unless noted. */
    private void store(int... ids) {
        List<LocalRecordInfo> items = new ArrayList<LocalRecordInfo>();
        for (int id : ids) {
            // The item text is "句子" plus the id, which the navigation test reads back for 1004.
            items.add(new LocalRecordInfo("句子" + id, 1, id));
        }
        db.insert(items, USER);
    }

    /** Opens the recorder and, with items stored, waits until the sync dialog has closed. */
    private void open() throws Exception {
        Intent intent = new Intent(context, RecorderActivity.class).putExtra("username", USER);
        controller = Robolectric.buildActivity(RecorderActivity.class, intent).setup();
        activity = controller.get();
        // Only with stored items does the recorder show a sync dialog that must close first. With
        // no items, open returns while the download offer is still up.
        if (db.queryTotal(USER) > 0) {
            TestApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper lets work posted by the click run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Holds bt_start until the microphone has given at least the given bytes; returns them. */
    private byte[] record(int bytes) {
        ByteArrayOutputStream fed = new ByteArrayOutputStream();
        // Every read fills the whole requested size and appends it to fed, so fed holds exactly
        // what the recorder received, in order.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    // Each byte depends on its overall position as (position mod 64) times 2,
                    // giving values 0 to 126. For example, byte 65 is 2 and byte 130 is 4, so a
                    // shifted or cut copy cannot match in the comparisons.
                    data[offset + i] = (byte) ((fed.size() + i) % 64 * 2);
                }
                fed.write(data, offset, size);
                return size;
            }
        });
        View start = activity.findViewById(R.id.bt_start);
        start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Tasks run one at a time so the press ends as soon as enough audio has been read. The
        // limit of 10000 tasks ends the loop if the microphone is never read.
        for (int i = 0; fed.size() < bytes && i < 10000; i++) {
            looper.runOneTask();
        }
        // Releasing the button stops recording. The five extra tasks and the final idle let the
        // activity finish saving before the caller checks.
        start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        for (int i = 0; i < 5; i++) {
            looper.runOneTask();
        }
        looper.idle();
        // Returns everything that was read, which can be more than the requested count because
        // each read delivers a whole buffer.
        return fed.toByteArray();
    }

    private String unuploaded() {
        // Asks the server's corpus service directly for this user's ids that have not been
        // uploaded.
        return HttpPostUtil.Post(server.corpusUrl(),
                "{\"cmd\":\"get_unuploaed_list\",\"user_name\":\"" + USER + "\"}");
    }

    @Test
    public void downloadStoresServerItemsAndShowsFirst() throws Exception {
        // No items are stored, so the first dialog is the offer to download the corpus.
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.download_corpus),
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());

        dialog.findViewById(R.id.id_btn_positive).performClick();
        // "0/5" means none of the five downloaded items counts as done yet. Waiting for it covers
        // the background download.
        TestApp.waitFor(() -> "0/5".equals(text(R.id.tv_info)));
        assertEquals(5, db.queryTotal(USER));
        // The first item's text and the index "—1—" show that the recorder moved to the first
        // stored item, with recording enabled.
        assertEquals("안녕하세요", text(R.id.tv_text));
        assertEquals("—1—", text(R.id.tv_index));
        assertTrue(activity.findViewById(R.id.bt_start).isEnabled());
    }

    @Test
    public void withoutItemsTheSwitchWorksAndAFailedDownloadClosesTheSyncDialog() throws Exception {
        open();
        // Declining the download leaves the recorder with no items.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_negative).performClick();
        click(R.id.tbt_switch);
        // The switch still works with an empty list and reports revert mode in a toast.
        assertEquals("补录模式: 翻页将只显示未完成条目", ShadowToast.getTextOfLatestToast());

        // The socket takes a free port and is closed at the end of the block, so the download URL
        // points where nothing is expected to listen.
        try (ServerSocket free = new ServerSocket(0)) {
            AccountInfo.getInstance().setDownloadUrl("http://127.0.0.1:" + free.getLocalPort() + "/corpus");
        }
        // With no items, bt_next leads to another dialog after 200 ms of looper time. Its positive
        // button starts the download and shows the sync dialog.
        click(R.id.bt_next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_positive).performClick();
        Dialog sync = ShadowDialog.getLatestDialog();
        assertTrue(sync.isShowing());
        // The sync dialog must close on the failure too, and the toast reports the server error.
        TestApp.waitFor(() -> !sync.isShowing());
        assertEquals("网络错误：服务器响应异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void syncRevertsItemsTheServerHasNotReceived() throws Exception {
        store(1001, 1004, 1005); // 1004 is not in the server's corpus
        open();
        // The latest dialog is the sync dialog that open waited to close.
        Dialog sync = ShadowDialog.getLatestDialog();
        assertEquals("系统提示", ((TextView) sync.findViewById(R.id.id_tv_title)).getText().toString());
        // After the sync, 1001 and 1005 read 0 and 1004 reads 2. "1/3" counts only the item in
        // state 2 as done.
        assertEquals(0, db.queryStateById(USER, 1001));
        assertEquals(2, db.queryStateById(USER, 1004));
        assertEquals(0, db.queryStateById(USER, 1005));
        assertEquals("1/3", text(R.id.tv_info));
    }

    @Test
    public void recordSavesVoiceAndMarksItemRecorded() throws Exception {
        store(1001);
        open();
        // 8000 bytes is enough to save a recording, although the upload test shows it is too short
        // to upload.
        byte[] voice = record(8000);

        String path = db.getAllItemByUser(USER).get(0).getRecordVoicePath();
        // The saved file holds every byte the microphone gave, with nothing added or dropped.
        assertArrayEquals(voice, Files.readAllBytes(new File(path).toPath()));
        // State 1 marks an item that is recorded but not uploaded. Along with it, the button
        // changes to re-record, the text turns orange (0xFFFF6600) and the volume indicator is
        // hidden after release.
        assertEquals(1, db.queryStateById(USER, 1001));
        assertEquals("重新录音", text(R.id.bt_start));
        assertEquals(0xFFFF6600, ((TextView) activity.findViewById(R.id.tv_text)).getCurrentTextColor());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_vol_lev).getVisibility());
    }

    /** A device that reports an error for the recorder's buffer size. */
    @Implements(AudioRecord.class)
    public static class NoMicrophone {
        @Implementation
        protected static int getMinBufferSize(int sampleRate, int channels, int format) {
            // Every buffer-size query answers AudioRecord.ERROR, as on a device with no usable
            // microphone.
            return AudioRecord.ERROR;
        }
    }

    @Test
    @Config(shadows = NoMicrophone.class)
    public void recordWithNoUsableMicrophoneLeavesItemUnrecorded() throws Exception {
        // RecorderHelper keeps a static instance. Clearing it means the next use creates a new
        // helper while this shadow is active, and clearing it again at the end keeps that helper
        // out of later tests.
        Field instance = RecorderHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        store(1001);
        open();
        View start = activity.findViewById(R.id.bt_start);
        start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The button is held for 500 ms of looper time with no audio source set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper();
        // The item stays at 0 and the button keeps its record label.
        assertEquals(0, db.queryStateById(USER, 1001));
        assertEquals(context.getString(R.string.record), text(R.id.bt_start));
        instance.set(null, null);
    }

    @Test
    public void playSendsLastRecordingToTheAudioTrack() throws Exception {
        store(1001);
        open();
        click(R.id.bt_play);
        // Before any recording, play has nothing to send.
        assertEquals("无可播放音频", ShadowToast.getTextOfLatestToast());

        byte[] voice = record(8000);
        ByteArrayOutputStream played = new ByteArrayOutputStream();
        AtomicInteger writing = new AtomicInteger();
        AtomicBoolean overlapped = new AtomicBoolean();
        // The listener may run off the main thread, so it counts the writes in progress and
        // appends under a lock. A second write starting while one is in progress marks an overlap.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            if (writing.incrementAndGet() > 1) {
                overlapped.set(true);
            }
            try {
                // Sleeping 100 ms per chunk keeps a write in progress long enough for the second
                // press to overlap if the two playbacks ran at the same time.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            synchronized (played) {
                played.write(data, 0, data.length);
            }
            writing.decrementAndGet();
        });
        click(R.id.bt_play);
        click(R.id.bt_play); // pressed again while the first playback is still writing
        TestApp.waitFor(() -> {
            synchronized (played) {
                // Waits until both playbacks have delivered all of their bytes.
                return played.size() >= 2 * voice.length;
            }
        });
        assertFalse(overlapped.get());
        ByteArrayOutputStream twice = new ByteArrayOutputStream();
        twice.write(voice);
        twice.write(voice);
        // The played bytes are the recording twice in order, so the second press neither cut the
        // first short nor mixed with it.
        assertArrayEquals(twice.toByteArray(), played.toByteArray());
    }

    @Test
    public void uploadPacksRecordingAndSendsItToTheCloud() throws Exception {
        // Two items, so that 1002 comes next after 1001 is uploaded.
        store(1001, 1002);
        open();
        record(8000);
        click(R.id.bt_upload);
        // 8000 bytes is rejected as too short, and the item stays recorded but not uploaded.
        assertEquals("录音时间过短，请重新录音", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.queryStateById(USER, 1001));

        // 40000 bytes passes the length check. The upload sets state 2, counts 1 of 2 as done and
        // turns the text green (0xFF61DD90).
        record(40000);
        click(R.id.bt_upload);
        assertEquals(2, db.queryStateById(USER, 1001));
        assertEquals("1/2", text(R.id.tv_info));
        assertEquals(0xFF61DD90, ((TextView) activity.findViewById(R.id.tv_text)).getCurrentTextColor());

        // The test at the end of this class shows a USER_HIS_ file counting as a pending upload,
        // so waiting until none remain means the cloud send is finished.
        TestApp.waitFor(() -> context.getFilesDir().list((dir, name) -> name.startsWith("USER_HIS_")).length == 0);
        // The server no longer lists 1001. The response text is the failure message if it still
        // does.
        assertTrue(unuploaded(), unuploaded().contains("\"corpus_list\":[1002,1003,1005,1006]"));

        click(R.id.bt_next); // the last recording was of the item left behind
        click(R.id.bt_play);
        assertEquals("无可播放音频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigateStopsAtEndsWaitsForUploadAndSkipsUploadedInRevertMode() throws Exception {
        store(1001, 1004, 1005); // states after sync: 0, 2, 0
        open();
        // Previous on the first item and next on the last item only show a toast, and the index
        // stays where it was.
        click(R.id.bt_previous);
        assertEquals("已经是第一条了", ShadowToast.getTextOfLatestToast());
        click(R.id.bt_next);
        assertEquals("—2—", text(R.id.tv_index));
        assertEquals("句子1004", text(R.id.tv_text));
        click(R.id.bt_next);
        click(R.id.bt_next);
        assertEquals("已经是最后一条了", ShadowToast.getTextOfLatestToast());
        assertEquals("—3—", text(R.id.tv_index));
        click(R.id.bt_previous);
        click(R.id.bt_previous);

        click(R.id.tbt_switch);
        // In revert mode, next skips 1004, whose state is 2, and goes straight to item 3.
        click(R.id.bt_next);
        assertEquals("—3—", text(R.id.tv_index));

        // A recording that is not uploaded keeps the user on its item. Previous shows the
        // need_upload dialog instead, and the index stays at 3.
        record(8000);
        click(R.id.bt_previous);
        assertEquals(context.getString(R.string.need_upload), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_message)).getText().toString());
        assertEquals("—3—", text(R.id.tv_index));
    }

    @Test
    public void longPressOnUserLogsOut() throws Exception {
        // A saved number in the config preferences, which logging out must remove.
        context.getSharedPreferences("config", 0).edit().putString("phone_number", USER).commit();
        store(1001);
        open();
        activity.findViewById(R.id.tv_user).performLongClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegistActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The number is gone only after RegistActivity has been set up from the started intent, so
        // the clearing happens in that activity.
        Robolectric.buildActivity(RegistActivity.class, started).setup();
        assertNull(context.getSharedPreferences("config", 0).getString("phone_number", null));
    }

    @Test
    public void backTwiceShowsExitDialogWithPendingUploads() throws Exception {
        store(1001);
        open();
        // a record the cloud refuses stays pending
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "USER_HIS_1"))) {
            out.write(new byte[] {1, 2, 3});
        }
        // tv_cache shows the pending count once the app has found the file. Waiting covers that
        // background check.
        TestApp.waitFor(() -> "1".equals(text(R.id.tv_cache))
                && activity.findViewById(R.id.tv_cache).getVisibility() == View.VISIBLE);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // One press shows no dialog; the latest dialog is still the closed sync dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);

        Dialog exit = ShadowDialog.getLatestDialog();
        CharSequence message = ((TextView) exit.findViewById(R.id.tv_message)).getText();
        assertEquals("确定要退出应用吗？\n(尚有1条音频数据未上传)", message.toString());
        ForegroundColorSpan red = ((Spanned) message).getSpans(0, message.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, red.getForegroundColor());
        // The red span starts at the newline right after the question, so the question itself is
        // not colored.
        assertEquals("确定要退出应用吗？".length(), ((Spanned) message).getSpanStart(red));

        exit.findViewById(R.id.id_btn_positive).performClick();
        // Confirming finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
