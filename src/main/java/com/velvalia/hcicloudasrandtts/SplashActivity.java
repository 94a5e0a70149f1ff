/*
 * Runs the startup sequence that leads to the registration screen. init starts a background thread
 * that sets up crash logging and the player, then briefly records to request the microphone
 * permission. Meanwhile, on the calling thread, it loads the account settings and asks
 * InternetUtil to connect. A successful connect stores the corpus URL, initialises
 * HciCloudSysHelper with the app's files directory and opens RegistActivity. A failed connect, or
 * a non-zero init result, shows a dialog whose OK button ends the process, and onRestart runs the
 * whole of init again.
 */
package com.velvalia.hcicloudasrandtts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velvalia.hcicloudasrandtts.fyj.chaoyu.R;
import com.velvalia.interfaces.ConnectListener;
import com.velvalia.util.AccountInfo;
import com.velvalia.util.CrashInfoCollectioner;
import com.velvalia.util.HciCloudSysHelper;
import com.velvalia.util.InternetUtil;
import com.velvalia.util.PlayerUtil;
import com.velvalia.view.CustomDialog;

import java.io.File;

public class SplashActivity extends Activity {

	private static final String TAG = SplashActivity.class.getSimpleName();

	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		/**
		 * 崩溃信息收集、播放器初始化、录音权限申请在线程中进行
		 */
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Crash logs go under the external storage directory, one folder per package.
				File crashFile = new File(Environment.getExternalStorageDirectory(),
						"velvalia/" + getPackageName() + "/crash/");
				CrashInfoCollectioner.getInstance().init(
						getApplicationContext(), crashFile);
				
				// A failed player init is only logged; startup carries on regardless.
				if (!PlayerUtil.initPlayer()) {
					Log.e(TAG, "Player init failed");
				}

				/**
				 * 申请录音权限
				 */
				getRecordPermission();
			}
		}).start();


		// 读取应用配置
		AccountInfo.getInstance().loadAccountInfo(getApplicationContext());

		// 连接服务器
		InternetUtil.connect(AccountInfo.getInstance().getAppKey(), 
				AccountInfo.getInstance().getRequestUrl(), new ConnectListener() {

					@Override
					public void onSuccess(String corpusUrl) {
						Log.d(TAG, "success");
						AccountInfo.getInstance().setDownloadUrl(corpusUrl); // 保存资源下载路径

						int ret = -1;
						String strUpload = getApplicationContext().getFilesDir()
								.getAbsolutePath(); 
						ret = HciCloudSysHelper.getInstance().init(
								getApplicationContext(), strUpload);

						// Only a return of 0 counts as success; any other value leads to the exit
						// dialog instead of the registration screen.
						if (ret != 0) {
							showExitDialog();
						} else {
							Intent it = new Intent();
							it.setClass(SplashActivity.this, RegistActivity.class);
							startActivity(it);
							// Finishing keeps back from returning to the splash screen.
							finish();
						}
					}

					@Override
					public void onFailed(String message) {
						Log.d(TAG, message);
						showExitDialog();  
					}
				});
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// 提示失败，并重新连接时，数据重新初始化
		init();
	}

	/**
	 * 显示退出应用对话框
	 */
	private void showExitDialog() {
		// Posting to the UI thread lets either connect callback call this, whichever thread it
		// runs on.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Log.d(TAG, "SplashActivity showExitDialog()");
				View view = View.inflate(SplashActivity.this, R.layout.view_dialog_message, null);
				TextView mTvMessage = (TextView) view.findViewById(R.id.tv_message);

				mTvMessage.setText(R.string.no_server_exit);
				mTvMessage.setTextSize(19);
				mTvMessage.setGravity(Gravity.CENTER);

				CustomDialog dialog = new CustomDialog(SplashActivity.this, CustomDialog.DialogType.TYPE_ONE_BUTTON);
				dialog.setTitle(R.string.dialog_system_tips).setCustomView(view).
				setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
						// System.exit ends the whole process after finishing, so a failed start
						// leaves nothing running behind the dialog.
						System.exit(0);
					}
				}).show();
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is passed on, and the default handling finishes the screen.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 短暂启动一次录音以申请录音权限
	 */
	private void getRecordPermission() {
		// 16 kHz, mono, 16-bit PCM. The format only has to be one the device accepts, since
		// recording is started and stopped at once and no data is read.
		int frequence = 16000;
		int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
		int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;

		int mMinBufferSize = AudioRecord.getMinBufferSize(frequence,
				channelConfig, audioEncoding);
		// A negative size is an error code: the device can't open the recorder in this format.
		if (mMinBufferSize < 0) {
			return;
		}

		AudioRecord mRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
				frequence, channelConfig, audioEncoding, mMinBufferSize);

		try {
			// Starting and then stopping at once, with nothing read, is enough to open the
			// microphone once.
			mRecorder.startRecording();
			mRecorder.stop();
			mRecorder.release();
		} catch (Exception e) {
			e.printStackTrace(); 
		} finally {
			mRecorder.release();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
