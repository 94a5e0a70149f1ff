/*
 * Records 16 kHz mono 16-bit PCM from the microphone through one shared instance, reporting to a
 * single static listener. The start, stop and release methods only post messages to a Handler,
 * which runs every step on the thread that created the helper. A start begins capture and posts
 * RECORDING, which reads one minimum-sized chunk, reports a 0-10 volume from VolumeUtil, appends
 * the bytes and reposts itself. A stop removes pending reads and hands the collected bytes, with
 * the start's id, to the listener.
 */
package com.velvalia.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velvalia.bean.RecorderState;
import com.velvalia.interfaces.RecorderListener;

import org.apache.http.util.ByteArrayBuffer;

public class RecorderHelper {

	private static final String TAG = RecorderHelper.class.getSimpleName();
	private static final int START_DELAY = 50;
	private static final int READING_GAP = 0;

	private static final int START_RECORD = 10;
	private static final int STOP_RECORD = 11;
	private static final int RECORDING = 12;
	private static final int RELEASE = 13;

	private static RecorderListener listener;

	private int mMinBufferSize;
	private AudioRecord mRecorder;
	private static RecorderHelper mInstance;
	private ByteArrayBuffer mVoiceBuffer;
	private byte[] tempRecord;
	private int len;
	private int textId;

	private RecorderHelper() {
		if (mRecorder == null) {
			initRecorder();
		}
	}

	/**
	 * The listener is replaced on every call, even when the existing instance is returned, so the
	 * latest caller receives all callbacks. It is set before construction because initRecorder may
	 * report an error through it.
	 */
	public static RecorderHelper getInstance(RecorderListener recorderListener) {
		if (recorderListener == null) {
			throw new NullPointerException("OnRecorderListener is null");
		} else {
			listener = recorderListener;
		}

		if (mInstance == null) {
			mInstance = new RecorderHelper();
		}

		return mInstance;
	}

	/**
	 * A negative minimum buffer size is an error code; the recorder then stays null and the
	 * Handler ignores every message.
	 */
	private void initRecorder() {
		int mSampleRates = 16000;
		int mChannel = AudioFormat.CHANNEL_CONFIGURATION_MONO;
		int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

		mMinBufferSize = AudioRecord.getMinBufferSize(mSampleRates, mChannel, audioFormat);
		if (mMinBufferSize < 0) {
			listener.onRecorderError("打开录音机出错");
			return;
		}

		tempRecord = new byte[mMinBufferSize];
		mRecorder = new AudioRecord(AudioSource.MIC, mSampleRates, mChannel, audioFormat, mMinBufferSize);
		mVoiceBuffer = new ByteArrayBuffer(100);
	}

	public synchronized void startRecord(int id) {
		// The id travels in arg1 and is kept as textId once the start runs. Because the start is
		// delayed 50 ms, a stop sent sooner removes it.
		mHandler.sendMessageDelayed(mHandler.obtainMessage(START_RECORD, id, 0), START_DELAY);
	}

	public synchronized void stopRecord() {
		mHandler.sendMessage(mHandler.obtainMessage(STOP_RECORD));
	}

	public void release() {
		// Jumping the queue lets release run before any pending start, read or stop.
		mHandler.sendMessageAtFrontOfQueue(mHandler.obtainMessage(RELEASE));
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// No recorder: it could not be opened, or it has been released.
			if (mRecorder == null) {
				return;
			}
			int mCurrentRecordState = mRecorder.getRecordingState();
			switch (msg.what) {

				case START_RECORD:
					if (mCurrentRecordState == AudioRecord.RECORDSTATE_RECORDING) {
						Log.e(TAG, "AudioRecord is recording");
						break;
					}

					textId = msg.arg1;

					mRecorder.startRecording();
					listener.onRecorderStateChange(RecorderState.RECORDER_STATE_START_RECORD);
					mHandler.sendMessage(mHandler.obtainMessage(RECORDING));

					break;
				case RECORDING:
					try {
						len = mRecorder.read(tempRecord, 0, tempRecord.length);
						// A negative length is an error code: reading stops until the next start.
						if (len < 0) {
							listener.onRecorderError("读取录音数据出错");
							break;
						}
						listener.onRecording(VolumeUtil.calculateVolume(tempRecord, 16));
						if (mVoiceBuffer != null && len > 0) {
							mVoiceBuffer.append(tempRecord, 0, len);
						}

					} catch (Exception e) {
						Log.e(TAG, e.getMessage());
					}

					// With a gap of 0 the next read is queued at once, so chunks are read back to
					// back until a stop removes the message.
					mHandler.sendMessageDelayed(mHandler.obtainMessage(RECORDING), READING_GAP);
					break;
				case STOP_RECORD:
					if (mHandler.hasMessages(START_RECORD)) {
						mHandler.removeMessages(START_RECORD);
					}

					if (mHandler.hasMessages(RECORDING)) {
						mHandler.removeMessages(RECORDING);
					}

					// A stop with no running capture still reports the end and delivers the
					// buffer, which is then empty.
					if (mCurrentRecordState == AudioRecord.RECORDSTATE_RECORDING) {
						mRecorder.stop();
					}

					listener.onRecorderStateChange(RecorderState.RECORDER_STATE_END_RECORD);
					listener.onRecorderFinish(textId, mVoiceBuffer.toByteArray());

					// 清空缓存区,准备下一次录音
					mVoiceBuffer.clear();
					break;

				case RELEASE:
					if (mHandler.hasMessages(START_RECORD)) {
						mHandler.removeMessages(START_RECORD);
					}

					if (mHandler.hasMessages(RECORDING)) {
						mHandler.removeMessages(RECORDING);
					}

					if (mHandler.hasMessages(STOP_RECORD)) {
						mHandler.removeMessages(STOP_RECORD);
					}

					if (mRecorder != null) {
						mRecorder.release();
						mRecorder = null;
					}

					// Clearing the instance makes the next getInstance build a new helper with a
					// fresh recorder.
					mInstance = null;
					break;
			}
		}
	};
}
