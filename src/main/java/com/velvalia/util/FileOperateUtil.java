/*
 * Stores recorded audio in a voice cache directory and later packs each recorded item into a
 * numbered upload file. writeOut saves a buffer under the item id. copy reads that file and writes
 * a packet to the upload directory, then deletes the source. The packet is a 12-byte header of
 * three little-endian sizes (config string, voice bytes, text bytes) followed by those three
 * parts. setUploadPath and bindListener must run before writeOut or copy, since they supply the
 * directories and the listener that every outcome is reported to.
 */
package com.velvalia.util;

import com.velvalia.bean.LocalRecordInfo;
import com.velvalia.hcicloudsdk.common.asr.AsrConfig;
import com.velvalia.hcicloudsdk.common.utils.CloudLog;
import com.velvalia.interfaces.FileOperateListener;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Locale;

public class FileOperateUtil {
    private final static String TAG = FileOperateUtil.class.getSimpleName();
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static FileOperateUtil instance = null;
    private FileOperateListener mListener = null;
    private static final String PRE_NAME = "USER_HIS_";
    /**
     * Shared by every copy call; per-item user, id and time params are added to it each time
     * before it is serialized into the header.
     */
    private AsrConfig mConfig = new AsrConfig();
    private static final String USER_ID = "user";
    private static final String TEXT_ID = "textid";
    private final static String REQ_TIME = "reqtime";
    private String mUploadCachePath;
    private String mVoiceCachePath;
    /**
     * Equals 16000 two-byte samples, one second of mono audio at the 16 kHz 16-bit format named in
     * bindListener; shorter recordings are not packed.
     */
    private final static int MIN_VOICE_LENGTH = 32000;

    public static FileOperateUtil getInstance() {
        if (instance == null) {
            instance = new FileOperateUtil();
        }
        return instance;
    }

    /**
     * Package-private; HciCloudSysHelper.getInitParam calls it with the SDK upload directory and
     * creates that directory.
     */
    void setUploadPath(String path) {
        mUploadCachePath = path;
        new File(mUploadCachePath).mkdirs();
    }

    /**
     * Sets the listener and voice directory used by writeOut and copy. Adds the fixed ASR params
     * that end up in every packet header.
     */
    public void bindListener(FileOperateListener listener, String path) {

        mListener = listener;
        mVoiceCachePath = path;
        new File(mVoiceCachePath + File.separator).mkdirs();

        mConfig.addParam("audioFormat", "pcm16k16bit");
        mConfig.addParam("encode", "none");
        mConfig.addParam("capKey", "asr.cloud.freetalk.uyghur");
        mConfig.addParam("appKey", AccountInfo.getInstance().getAppKey());
    }

    /**
     * Writes the whole buffer to a file named "temp" and then renames it to the id, so the
     * id-named file is replaced only after a complete write; a null buffer throws inside the try
     * and is reported through onError.
     */
    public synchronized void writeOut(byte[] buff, int id) {

        CloudLog.d(TAG, "write: " + id + " length " + (null != buff ? buff.length : 0));
        synchronized (FileOperateUtil.this) {
            File temp = new File(mVoiceCachePath, "temp");
            File aim = new File(mVoiceCachePath, id + "");

            // An earlier recording for the same id is removed so the rename can take its name.
            if (aim.exists()) {
                aim.delete();
            }
            DataOutputStream dos = null;
            try {
                mListener.onStartWrite();
                // false truncates, so bytes left in "temp" by an earlier write are not kept.
                dos = new DataOutputStream(new FileOutputStream(temp.getAbsoluteFile(), false));
                dos.write(buff);
                dos.flush();
                temp.renameTo(aim);
                mListener.onWriteSuccess(id);

            } catch (Exception e) {
                e.printStackTrace();
                mListener.onError(e.getMessage());
            } finally {
                if (dos != null) {
                    try {
                        dos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Packs a recorded item (state neither UNRECORD nor NO_ITEM). A missing path, the string
     * "null", or a missing or zero-length file gives onSrcEmpty. A file under MIN_VOICE_LENGTH
     * gives onEmpty(id). Otherwise the packet is written and onCopySuccess(id) follows.
     */
    public synchronized void copy(LocalRecordInfo item) {
        CloudLog.d(TAG, "Copy: " + item.toString());
        if (null != item && (item.getRecordState() != LocalRecordInfo.STATE_UNRECORD
                && item.getRecordState() != LocalRecordInfo.STATE_NO_ITEM)) {
            String voicePath = item.getRecordVoicePath();

            if ("null".equalsIgnoreCase(voicePath) || "".equals(voicePath)) {
                mListener.onSrcEmpty();
                return;
            }
            mListener.onStartCopy();
            int voiceLen;
            File voice;
            try {
                voice = new File(voicePath);
                // File.length returns 0 for a missing file, so the check below catches both cases.
                voiceLen = (int) voice.length();
                if (!voice.exists() || voiceLen == 0) {
                    mListener.onSrcEmpty();
                    return;
                }

                if (voiceLen < MIN_VOICE_LENGTH) {
                    mListener.onEmpty(item.getId());
                    return;
                }

            } catch (Exception e) {
                mListener.onError(e.getMessage());
                return;
            }

            // The voice directory prefix is swapped for the upload directory, e.g. /a/voice/7
            // becomes /a/up/7; this name is temporary until rename gives it a USER_HIS_ name.
            File zip = new File(voicePath.replace(mVoiceCachePath, mUploadCachePath));
            DataInputStream dis = null;
            DataOutputStream dos = null;

            String text = item.getContent();
            mConfig.addParam(USER_ID, item.getRecordUser());
            mConfig.addParam(TEXT_ID, item.getId() + "");

            long ts = System.currentTimeMillis();
            // Seconds and milliseconds, e.g. 1700000000123 ms gives "1700000000.123" and a
            // remainder of 5 gives ".005".
            mConfig.addParam(REQ_TIME, (ts / 1000) + "." + String.format(Locale.US, "%03d", ts % 1000));
            String configs = mConfig.getStringConfig();

            // Encoded with the platform default charset; t_size counts these bytes, not chars.
            byte[] t = text.getBytes();
            // writeBytes writes one byte per char, so the header uses the char count
            int c_size = configs.length();
            int v_size = voiceLen;
            int t_size = t.length;
            try {
                // The whole voice file is loaded into memory with a single read call.
                byte[] v = new byte[voiceLen];
                dis = new DataInputStream(new FileInputStream(voice));
                dis.read(v);

                // Layout: three 4-byte sizes, then config, voice and text. With config 40 chars,
                // voice 64000 bytes and text 10 bytes, the file is 12 + 64050 bytes.
                dos = new DataOutputStream(new FileOutputStream(zip.getAbsoluteFile(), true));
                // writeInt writes big-endian, so swapping first stores the value little-endian:
                // 300 (0x0000012C) is stored as 2C 01 00 00.
                dos.writeInt(BigEndian2LittleEndian32(c_size));
                dos.writeInt(BigEndian2LittleEndian32(v_size));
                dos.writeInt(BigEndian2LittleEndian32(t_size));
                dos.flush();
                dos.writeBytes(configs);
                dos.flush();
                dos.write(v);
                dos.flush();
                dos.write(t);
                dos.flush();

                // The source is deleted and the packet moved to a USER_HIS_ name before success is
                // reported.
                voice.delete();
                rename(zip);

                mListener.onCopySuccess(item.getId());
            } catch (Exception e) {
                e.printStackTrace();
                mListener.onError(e.getMessage());

            } finally {
                if (dis != null) {
                    try {
                        dis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (dos != null) {
                    try {
                        dos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


        } else {
            mListener.onError("Item " + item.getId() + " has not been recorded");
        }

    }

    /**
     * Reverses the four bytes of an int, e.g. 0x11223344 becomes 0x44332211; the 0xFF masks keep
     * the sign bits from the signed shifts out of the result.
     */
    private final int BigEndian2LittleEndian32(int data) {
        int result = 0;
        result = (data & 0xFF);
        result = result << 8;
        result |= (data >> 8) & 0xFF;
        result = result << 8;
        result |= (data >> 16) & 0xFF;
        result = result << 8;
        result |= (data >> 24) & 0xFF;
        return result;
    }

    /**
     * Tries USER_HIS_1, USER_HIS_2, … and moves the file to the first name not present; with 1 and
     * 2 taken it becomes USER_HIS_3.
     */
    private synchronized void rename(File temp) {
        int index = 1;

        while (true) {
            File aim = new File(mUploadCachePath, PRE_NAME + index);
            if (!aim.exists()) {
                temp.renameTo(aim);
                return;
            } else {
                index++;
            }
        }
    }
}
