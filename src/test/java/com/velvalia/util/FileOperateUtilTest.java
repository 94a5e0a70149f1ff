/*
 * Checks how FileOperateUtil writes a recorded voice into the voice folder and then packs an item
 * into the upload folder. The packed item is a USER_HIS_1 record: three little-endian int sizes
 * (config, voice, text) followed by those bytes. Setup loads the account settings, sets the upload
 * path and binds a listener with the voice folder. The listener keeps only error, empty,
 * source-empty, written and copied events, so each test compares the exact sequence of what
 * happened.
 */
package com.velvalia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvalia.bean.LocalRecordInfo;
import com.velvalia.interfaces.FileOperateListener;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileOperateUtilTest {

    /**
     * The assertions made right after copy expect the events to be here already, so the calls are
     * expected to report before they return.
     */
    private final List<String> events = new ArrayList<String>();
    private File voiceDir;
    private File uploadDir;
    private FileOperateUtil util;

    @Before
    public void bind() {
        File base = RuntimeEnvironment.getApplication().getFilesDir();
        voiceDir = new File(base, "voice");
        uploadDir = new File(base, "upload");
        AccountInfo.getInstance().loadAccountInfo(RuntimeEnvironment.getApplication());
        util = FileOperateUtil.getInstance();
        util.setUploadPath(uploadDir.getAbsolutePath());
        util.bindListener(new FileOperateListener() {
            public void onError(String error) { events.add("error " + error); }
            public void onEmpty(int id) { events.add("empty " + id); }
            public void onSrcEmpty() { events.add("src empty"); }
            public void onProgress(int progress) { }
            public void onStartRead() { }
            public void onReadSuccess(byte[] data) { }
            public void onStartWrite() { }
            public void onWriteSuccess(int id) { events.add("written " + id); }
            public void onStartCopy() { }
            public void onCopySuccess(int id) { events.add("copied " + id); }
        }, voiceDir.getAbsolutePath());
    }

    @Test
    public void copyPacksConfigVoiceAndTextBehindLittleEndianSizes() throws Exception {
        // The 32000 bytes all have one value; assertArrayEquals later shows that the voice is
        // packed byte for byte, matching encode=none in the config.
        byte[] voice = new byte[32000];
        Arrays.fill(voice, (byte) 7);
        // Stores the bytes in the voice folder as file 42 and reports "written 42".
        util.writeOut(voice, 42);
        // The Korean text makes the text part multi-byte UTF-8: 5 characters become 15 bytes, so
        // the third size field counts bytes, not characters.
        LocalRecordInfo item = new LocalRecordInfo(42, "안녕하세요", null, 1, "13812345678", 1);
        item.setRecordVoicePath(new File(voiceDir, "42").getAbsolutePath());

        util.copy(item);
        assertEquals(Arrays.asList("written 42", "copied 42"), events);
        // The voice file is gone after copy, so copying moves the recording into the record rather
        // than duplicating it.
        assertFalse(new File(voiceDir, "42").exists());
        ByteBuffer record = ByteBuffer.wrap(Files.readAllBytes(new File(uploadDir, "USER_HIS_1").toPath()))
                .order(ByteOrder.LITTLE_ENDIAN);
        byte[] config = new byte[record.getInt()];
        byte[] packedVoice = new byte[record.getInt()];
        byte[] text = new byte[record.getInt()];
        // Reading the three sizes and then exactly that many bytes, with nothing left over, shows
        // that the file holds a single record with no padding.
        record.get(config).get(packedVoice).get(text);
        assertFalse(record.hasRemaining());
        String params = new String(config, StandardCharsets.US_ASCII);
        assertTrue(params, params.startsWith("audioFormat=pcm16k16bit,encode=none,"));
        // The user is the string given to the item and textid is the item id 42; reqtime follows
        // with a value the test does not pin.
        assertTrue(params, params.contains(",user=13812345678,textid=42,reqtime="));
        assertArrayEquals(voice, packedVoice);
        assertEquals("안녕하세요", new String(text, StandardCharsets.UTF_8));
    }

    @Test
    public void copyRefusesAnItemThatWasNotRecorded() {
        // The item has no voice path set, as nothing was recorded for it.
        LocalRecordInfo item = new LocalRecordInfo("text", 1, 5);
        util.copy(item);
        // Only the error is reported: there is no written or copied event and no upload file
        // appears.
        assertEquals(Arrays.asList("error Item 5 has not been recorded"), events);
        assertFalse(new File(uploadDir, "USER_HIS_1").exists());
    }
}
