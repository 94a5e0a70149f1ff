/*
 * Lets a logged-in user record spoken corpus items one at a time, keeps each recording as a local
 * file, moves it to an upload queue and shows progress. onCreate reads the user name from the
 * intent, binds the views, creates the database, network, player, recorder and file helpers with
 * their listeners, then either offers a download or checks the server for rejected items. Helper
 * callbacks reach the UI through mHandler, runOnUiThread or view posts, and mAudioData is guarded
 * by the activity's monitor. A background QueryTask polls the app files directory for pending
 * cache files and triggers uploads until onDestroy stops it. Moving away from an item is blocked
 * while its recording waits for upload.
 */
package com.velvalia.hcicloudasrandtts;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.velvalia.bean.LocalRecordInfo;
import com.velvalia.bean.RecorderState;
import com.velvalia.bean.StepType;
import com.velvalia.hcicloudasrandtts.fyj.chaoyu.R;
import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.interfaces.FileOperateListener;
import com.velvalia.interfaces.InternetListener;
import com.velvalia.interfaces.PlayerStateListener;
import com.velvalia.interfaces.RecorderListener;
import com.velvalia.util.AccountInfo;
import com.velvalia.util.DataBaseOperateHelper;
import com.velvalia.util.FileOperateUtil;
import com.velvalia.util.InternetUtil;
import com.velvalia.util.PlayerUtil;
import com.velvalia.util.RecorderHelper;
import com.velvalia.view.CustomDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音 ---> 本地储存 ---> 上传服务器 ---> 录音显示
 * 
 */
public class RecorderActivity extends Activity {

	private static final String TAG = RecorderActivity.class.getSimpleName();

	// 单一用户设置，用户语料的条数
	private static final int PER_USER_TASKCOUNT = 300;

	// 用户配置信息储存
	private static final String SP_DATE_CONFIG_NAME = "DateSharedPreferences";

	/**
	 * Static, but initLayout reassigns it from the asset font on every onCreate.
	 */
	private static Typeface mTextTypeface;
	// 缓存文件存储目录
	private static final String VOICE_CACHE_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/Fanyiju/chaoyu/";

	// 缓存文件名称前缀
	private static final String PRE_NAME = "USER_HIS_";
	// 缓存目录存储目录（手机缓存文件）
	private static final String PARENT_PATH = "/data/data/com.velvalia.hcicloudasrandtts.fyj.chaoyu/files/";
	// 临时文件名称
	private static final String TEMP = "Temp";

	/**
	 * Shows how many cache files still wait for upload and is hidden when that count is zero;
	 * queryCacheFile keeps it current.
	 */
	private TextView mTvCache;

	/**
	 * Checked means stepping skips completed items (ONLY_UNCOMPLETE); unchecked steps one item at
	 * a time (NORMAL).
	 */
	private ToggleButton mBtnModeSwitch;

	/**
	 * Its image level follows the recorder volume through MSG_VOL_ANIM; it is visible only while
	 * the start button is held down.
	 */
	private ImageView mIvVolLev;

	// 顶部用户名上加长按监听 长按注销登录
	private TextView mTvUser;

	/**
	 * Shows progress as "complete/total", using completeCount and totalCount.
	 */
	private TextView mTvInfo;

	/**
	 * Shows the current item's text; its color encodes the item's record state (see changeView).
	 */
	private TextView mTvText;

	/**
	 * Shows the zero-based mCurrentRecordIndex as a one-based number.
	 */
	private TextView mTvIndex;

	/**
	 * Press and hold records, release stops; its label switches between record and rerecord.
	 */
	private Button mBtnStart;
	private Button mBtnPrev;
	private Button mBtnPlay;
	private Button mBtnNext;
	private Button mBtnUpload;

	// utils
	private InternetUtil internetUtil;
	/**
	 * Writes finished recordings under VOICE_CACHE_PATH and copies them into the upload queue; its
	 * listener is bound in initUtils.
	 */
	private FileOperateUtil fileOperateHelper;
	private PlayerUtil player;
	private RecorderHelper recorder;
	private DataBaseOperateHelper dbHelper;

	/**
	 * Spinner dialog shown during sync; setViewState dismisses it.
	 */
	private CustomDialog mSynchDialog;

	/**
	 * Items of the current user as loaded from the database; null until first loaded. changeView
	 * and refreshDataAndProgress reload it, and every read by index expects mCurrentRecordIndex to
	 * lie inside it.
	 */
	private List<LocalRecordInfo> mCurrentUserItemList;

	/**
	 * Number of items stored for the user, read from the database.
	 */
	private int totalCount = 0;
	/**
	 * Number of items in STATE_COMPLETE, re-read after each successful copy.
	 */
	private int completeCount = 0;
	private String mCurrentUserName;

	/**
	 * Zero-based position of the shown item. It is a boxed Integer because the previous and next
	 * handlers synchronize on it.
	 */
	private Integer mCurrentRecordIndex = 0;
	// 当前 Item的音频数据
	private byte[] mAudioData;
	/**
	 * Read by the previous and next handlers to choose plain stepping or skipping to the next
	 * unfinished item.
	 */
	private StepType mCurrentType = StepType.NORMAL;

	/**
	 * Polling task started at the end of initUtils and stopped in onDestroy.
	 */
	private QueryTask queryTask;

	/**
	 * Set by the first back press and cleared by a timer one second later; a second press inside
	 * that window opens the exit dialog.
	 */
	private boolean isWaitingForBackSecondPress = false;
	// 控件相关常量
	private static final int COLOR_UNRECORD = Color.BLACK;
	private static final int COLOR_UNUPLOAD = 0xFFFF6600;
	private static final int COLOR_COMPLETE = 0xFF61DD90;

	/**
	 * Message codes handled by mHandler. Callers use them to move work onto the UI thread.
	 */
	private static final int MSG_VOL_ANIM = 1;
	private static final int MSG_PROGRESS_REFRESH = 2;
	private static final int MSG_NEXTORPREVIOUS = 3;
	private static final int MSG_NEED_REFRESH = 4;
	private static final int MSG_DIALOG = 5;
	
	/**
	 * Shown after a copy succeeds; once the item has been left, its recording is no longer held
	 * for playback.
	 */
	private static final String TOAST_UPLOAD_SUCCESS = "录音已上传，切换其他条目再返回本条时，无法播放录音";

	/**
	 * Created during activity construction on the main thread, so handleMessage runs on the UI
	 * thread even when a helper callback sends the message from elsewhere.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_VOL_ANIM:
				mIvVolLev.setImageLevel((Integer) msg.obj);
				break;
			case MSG_PROGRESS_REFRESH:
				// Re-reads the complete count from the database rather than incrementing it, so a
				// copy repeated for the same item does not count it twice.
				completeCount = dbHelper.queryCount(mCurrentUserName,
						LocalRecordInfo.STATE_COMPLETE);
				mTvInfo.setText(completeCount + "/" +totalCount);
				break;

			case MSG_NEXTORPREVIOUS:
				// 先将正在播放的播放器关闭
				player.stop();
				// The last recording belongs to the item being left, so play has nothing now.
				synchronized (RecorderActivity.this) {
					mAudioData = null;
				}
				// The click handler has already moved mCurrentRecordIndex, so this only redraws
				// the new item.
				jumpIntoIndex(mCurrentRecordIndex);
				break;
			// 数据有更新的话 刷新界面
			case MSG_NEED_REFRESH:
				// Reloads counts and the list first, because a download or revert may have changed
				// both since the last draw.
				refreshDataAndProgress();

				jumpIntoIndex(mCurrentRecordIndex);

				// Re-enables the controls and closes the sync dialog opened in initDataAndSync or
				// showDownLoadDialog.
				setViewState(true);

				break;
			case MSG_DIALOG: {
				// Sent 200 ms after a navigation or upload tap finds no data; each sender removes
				// a pending MSG_DIALOG first, so rapid taps open only one dialog.
				showDownLoadDialog();
			}
				break;
			}
		}
	};

	/**
	 * 根据录音的状态修改Item
	 * 
	 * @param recordState
	 */
	private void changeView(final int recordState) {

		// Runs on the UI thread because file listener callbacks call it. Besides recoloring, it
		// reloads the item list, so states written to the database since the last load show up at
		// the next jump.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// STATE_UNUPLOAD gives orange with a rerecord label, STATE_COMPLETE gives green
				// with a rerecord label, and any other state gives black with a record label.
				switch (recordState) {
				case LocalRecordInfo.STATE_UNUPLOAD:
					// 采集完成 但未上传
					mTvText.setTextColor(COLOR_UNUPLOAD);
					mBtnStart.setText(R.string.rerecord);
					break;
				case LocalRecordInfo.STATE_COMPLETE:
					// 录音完成并且上传完成
					mTvText.setTextColor(COLOR_COMPLETE);
					mBtnStart.setText(R.string.rerecord);
					break;

				default:
					mTvText.setTextColor(COLOR_UNRECORD);
					mBtnStart.setText(R.string.record);
					break;
				}

				// 修改显示结果信息
				// 数据库更改
				mCurrentUserItemList = dbHelper.getAllItemByUser(//
						mCurrentUserName);
			}
		});

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_recorder);

		// 获取当前用户名
		Intent intent = getIntent();
		// Expects the starting intent to carry extras; the key is the text of the username string
		// resource.
		mCurrentUserName = intent.getExtras()
				.getString(getString(R.string.username));
		Log.d(TAG, "当前用户：" + mCurrentUserName);

		// 初始化布局
		initLayout();
		// 初始化必需的utils
		initUtils();
		// 添加响应事件
		setClickEvent();

		// 检查是否有新的数据并同步
		initDataAndSync();
	}

	/**
	 * 界面数据初始化
	 */
	private void initLayout() {
		// Must run before setClickEvent and any jump, because those use the views bound here.
		Log.d(TAG, "initLayout");

		mTvCache = (TextView) this.findViewById(R.id.tv_cache);
		mTvUser = (TextView) this.findViewById(R.id.tv_user);
		mTvInfo = (TextView) this.findViewById(R.id.tv_info);
		mTvText = (TextView) this.findViewById(R.id.tv_text);
		mTvIndex = (TextView) this.findViewById(R.id.tv_index);

		mBtnStart = (Button) this.findViewById(R.id.bt_start);
		mBtnPrev = (Button) this.findViewById(R.id.bt_previous);
		mBtnPlay = (Button) this.findViewById(R.id.bt_play);
		mBtnNext = (Button) this.findViewById(R.id.bt_next);
		mBtnUpload = (Button) this.findViewById(R.id.bt_upload);
		mBtnModeSwitch = (ToggleButton) this.findViewById(R.id.tbt_switch);

		mIvVolLev = (ImageView) this.findViewById(R.id.iv_vol_lev);

		// mCurrentUserName is read from the intent before this method runs.
		mTvUser.setText(mCurrentUserName);

		// 增加字体支持
		mTextTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/FZCW-MT.TTF");

		// Only the item text uses the bundled font.
		mTvText.setTypeface(mTextTypeface);
	}

	/**
	 * 模式调整
	 * 
	 * @param type
	 */
	private synchronized void changeMode(StepType type) {
		// Synchronized on the activity, the same monitor that guards mAudioData.
		mCurrentType = type;
	}

	/**
	 * 数据的初始化
	 */
	private void initDataAndSync() {
		Log.d(TAG, "initDataAndSync");
		// 查询数据库数据
		totalCount = dbHelper.queryTotal(mCurrentUserName);

		// With stored items, the sync dialog opens. If the user has not yet synced today, the
		// rejected list is fetched; otherwise the screen refreshes at once. With no items, the
		// user is asked to download.
		if (totalCount > 0) {
			// 数据库有数据才跳之前的界面信息
			showInitDialog();
			// 网络查询，判断当前任务是否有错漏

			// 判断上次数据同步的时间，如果当前时间跟上次有差距 则同步数据
			if (!hasUpdateToData(new Date())) {
				// Its onSuccess ends by sending MSG_NEED_REFRESH, which closes the dialog opened
				// above.
				internetUtil.getRevertList(mCurrentUserName, AccountInfo
						.getInstance().getDownloadUrl());
			} else {
				// Goes through the handler so the refresh runs after onCreate has returned.
				mHandler.sendMessage(mHandler.obtainMessage(MSG_NEED_REFRESH));
			}
		} else {
			// 数据为空时提示下载
			showDownLoadDialog();
		}

	}

	/**
	 * 初始化 数据
	 */
	private void refreshDataAndProgress() {

		// 查询数据库数据
		totalCount = dbHelper.queryTotal(mCurrentUserName);
		// Both counts are stored, so the next jumpIntoIndex shows current progress.
		completeCount = dbHelper.queryCount(mCurrentUserName, LocalRecordInfo.STATE_COMPLETE);

		// 查询数据库列表信息
		this.mCurrentUserItemList = dbHelper.getAllItemByUser(mCurrentUserName);

		// Only a toast is shown here; the caller still calls jumpIntoIndex next.
		if (this.mCurrentUserItemList == null
				|| mCurrentUserItemList.size() == 0) {
			showToast(mCurrentUserName + " " + "数据库中无数据");
		}

		// Besides returning the count, this also updates mTvCache.
		int cacheCount = queryCacheFile();

		if (cacheCount != 0) {
			showToast("尚有" + cacheCount + "数据未完成上传\n" + " 请耐心等待");
		}
	}

	/**
	 * 同步完成后界面变化
	 * 
	 * @param isActive
	 */
	private void setViewState(boolean isActive) {
		// Every control is switched together, so nothing can be pressed while the sync dialog is
		// up.
		mBtnStart.setEnabled(isActive);
		mBtnPrev.setEnabled(isActive);
		mBtnPlay.setEnabled(isActive);
		mBtnNext.setEnabled(isActive);
		mBtnUpload.setEnabled(isActive);
		mBtnModeSwitch.setEnabled(isActive);

		// Null until showInitDialog has run at least once.
		if (mSynchDialog != null) {
			mSynchDialog.dismiss();
		}
	}

	/**
	 * 索引处理
	 * 
	 * @param index
	 */
	private void jumpIntoIndex(int index) {
		// Shows index plus one, so index 0 is displayed as "—1—". The index must lie inside
		// mCurrentUserItemList, or get throws.
		mTvIndex.setText("—" + (index + 1) + "—");
		mTvText.setText(mCurrentUserItemList.get(index).getContent());
		// Recolors the item and reloads the list on the UI thread.
		changeView(mCurrentUserItemList.get(index).getRecordState());
		// 刷新进度
		mTvInfo.setText(completeCount + "/" + totalCount);
	}

	/**
	 * 显示正在同步的对话框
	 */
	private void showInitDialog() {
		// Has no buttons, so only setViewState closes it.
		mSynchDialog = new CustomDialog(this,
				CustomDialog.DialogType.TYPE_NO_BUTTON);

		View view = View.inflate(this, R.layout.view_async_clouddata, null);

		ImageView iv = (ImageView) view.findViewById(R.id.iv_synch);

		// Turns the icon around its own center once every 1.2 s, with no end, until the dialog is
		// dismissed.
		RotateAnimation ra = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		ra.setDuration(1200);
		ra.setInterpolator(new AccelerateDecelerateInterpolator());
		ra.setRepeatMode(Animation.RESTART);
		ra.setRepeatCount(Animation.INFINITE);
		iv.startAnimation(ra);

		mSynchDialog.setTitle(R.string.dialog_system_tips)
				.setCustomView(view).show();

	}

	@SuppressWarnings("deprecation")
	private void showDownLoadDialog() {
		Log.d(TAG, "showDownLoadDialog()");
		// The flow continues from here: download, then onFinish inserts the items, fetches the
		// rejected list, and onSuccess sends MSG_NEED_REFRESH.
		final View view = View.inflate(this, R.layout.view_dialog_message, null);
		final CustomDialog dialog = new CustomDialog(this,
				CustomDialog.DialogType.TYPE_TWO_BUTTONS);

		TextView mTvMessage = (TextView) view.findViewById(R.id.tv_message);
		mTvMessage.setText(R.string.download_corpus);
		mTvMessage.setTextSize(18f);
		mTvMessage.setGravity(Gravity.CENTER);

		dialog.setTitle(R.string.dialog_system_tips)
				.setCustomView(view)
				.setPositiveButton(R.string.dialog_btn_download,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface _dialog,
									int which) {
								Log.d(TAG, "[Download] username :"
										+ mCurrentUserName);

								internetUtil.download(mCurrentUserName, AccountInfo
										.getInstance().getDownloadUrl());
								// Closes this prompt before the sync dialog opens in its place.
								_dialog.dismiss();
								
								// 常规同步对话框弹出
								showInitDialog();
							}
						})
				.setNegativeButton(R.string.dialog_cancel,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface _dialog,
									int which) {
								_dialog.dismiss();
							}
						}).show();
	}

	/**
	 * 显示退出对话框
	 */
	@SuppressWarnings("deprecation")
	private void showExitDialog() {
		Log.d(TAG, "RecorderActivity showExitDialog()");

		final View view = View.inflate(this, R.layout.view_dialog_message, null);
		final CustomDialog dialog = new CustomDialog(this,
				CustomDialog.DialogType.TYPE_TWO_BUTTONS);

		TextView mTvMessage = (TextView) view.findViewById(R.id.tv_message);

		// Also refreshes the cache badge; a non-zero count adds a warning line to the message.
		int cacheCount = queryCacheFile();
		mTvMessage.setGravity(Gravity.CENTER);
		if (cacheCount != 0) {

			String exitText = getString(R.string.app_exit);
			String whole = exitText + "\n(尚有" + cacheCount + "条音频数据未上传)";
			SpannableStringBuilder ssb = new SpannableStringBuilder(whole);

			// The spans start at exitText.length(), so only the appended pending-upload line is
			// colored red and sized to 30 px.
			ssb.setSpan(new ForegroundColorSpan(Color.RED), exitText.length(),
					whole.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

			ssb.setSpan(new AbsoluteSizeSpan(30), exitText.length(),
					whole.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

			mTvMessage.setText(ssb);

		} else {
			mTvMessage.setText(R.string.app_exit);
		}

		mTvMessage.setTextSize(20f);
		mTvMessage.setPadding(0, 20, 0, 20);

		dialog.setTitle(R.string.dialog_system_tips)
				.setCustomView(view)
				.setPositiveButton(R.string.dialog_ok,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface _dialog,
									int which) {
								// Player and recorder come from getInstance, so they are released
								// here rather than left running after the screen closes.
								if (player != null) {
									player.release();
								}

								if (recorder != null) {
									recorder.release();
								}

								// Releases player and recorder before the screen closes; onDestroy
								// then stops QueryTask.
								_dialog.dismiss();
								finish();
							}
						})
				.setNegativeButton(R.string.dialog_cancel,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface _dialog,
									int which) {
								_dialog.dismiss();
							}
						}).show();
	}

	/**
	 * 提示上传的对话框
	 */
	private void showUploadDialog() {
		Log.d(TAG, "RecorderActivity showUploadDialog()");

		final View view = View.inflate(this, R.layout.view_dialog_message, null);
		final CustomDialog dialog = new CustomDialog(this,
				CustomDialog.DialogType.TYPE_ONE_BUTTON);

		TextView mTvMessage = (TextView) view.findViewById(R.id.tv_message);
		mTvMessage.setText(R.string.need_upload);
		mTvMessage.setTextSize(20f);
		mTvMessage.setGravity(Gravity.CENTER);

		dialog.setTitle(R.string.dialog_system_tips)
				.setCustomView(view)
				.setPositiveButton(R.string.dialog_ok,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface _dialog,
									int which) {
								_dialog.dismiss();
							}
						}).show();
	}

	/**
	 * 添加对应的 点击事件
	 */
	private void setClickEvent() {
		Log.d(TAG, "initClickEvent");

		// A long press on the user name starts RegistActivity, with this class's simple name as
		// both extra key and value, then closes this screen.
		mTvUser.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View arg0) {
				
				Intent it = new Intent(RecorderActivity.this, RegistActivity.class);
				it.putExtra(
						RecorderActivity.class.getSimpleName(),
						RecorderActivity.class.getSimpleName());
				
				showToast("注销登录");
				
				startActivity(it);
				finish();
				
				return true;
			}
		});
		
		// 录音
		mBtnStart.setOnTouchListener(new View.OnTouchListener() {

			// Returning false on the normal path lets the button still handle the touch itself.
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Recording starts only when the list has an item at the current index; the
					// recorder is given that item's id, which comes back in onRecorderFinish.
					if (mCurrentUserItemList != null
							&& mCurrentUserItemList.size() != 0
							&& mCurrentRecordIndex <= mCurrentUserItemList
									.size()
							&& mCurrentUserItemList.get(mCurrentRecordIndex) != null) {
						recorder.startRecord(mCurrentUserItemList.get(
								mCurrentRecordIndex).getId());
						mIvVolLev.setVisibility(View.VISIBLE);
					} else {
						// 无数据回调
						return true;
					}
					break;
				case MotionEvent.ACTION_UP:
					// Also runs after a press that found no data.
					recorder.stopRecord();
					mIvVolLev.setImageLevel(0);
					mIvVolLev.setVisibility(View.INVISIBLE);
					break;
				}

				return false;
			}
		});

		// 回放录音
		mBtnPlay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Takes the same lock as the recorder and file callbacks, so playback sees a
				// complete buffer or null.
				synchronized (RecorderActivity.this) {
					player.play(mAudioData);
				}
			}
		});

		// 上一条
		mBtnPrev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// With no item to show, a toast appears and, 200 ms later, the download prompt
				// through MSG_DIALOG.
				if (mCurrentUserItemList == null
						|| mCurrentUserItemList.size() == 0
						|| mCurrentRecordIndex > mCurrentUserItemList.size()
						|| mCurrentUserItemList.get(mCurrentRecordIndex) == null) {

					mHandler.removeMessages(MSG_DIALOG);
					
					showToast("本地暂无语料数据，请先下载...");

					mHandler.sendMessageDelayed(
							mHandler.obtainMessage(MSG_DIALOG), 200);
					return;
				}

				LocalRecordInfo mCurrentRecordInfo = mCurrentUserItemList
						.get(mCurrentRecordIndex);

				// A recording that is not yet uploaded keeps the user on this item until it is
				// uploaded.
				if (mCurrentRecordInfo.getRecordState() == LocalRecordInfo.STATE_UNUPLOAD) {
					showUploadDialog();
					return;
				} else {
					synchronized (mCurrentRecordIndex) {
						// Checked first, so the index never goes below zero.
						if (0 == mCurrentRecordIndex) {
							showToast("已经是第一条了");
						} else {
							// Standard mode steps back by one.
							if (mCurrentType == StepType.NORMAL) {
								--mCurrentRecordIndex;
								mHandler.sendMessage(mHandler
										.obtainMessage(MSG_NEXTORPREVIOUS));
							} else {

								int jump = -1;
								// 没有完成的翻页
								for (int idx = mCurrentRecordIndex - 1; idx >= 0; idx--) {
									if (mCurrentUserItemList.get(idx)
											.getRecordState() != LocalRecordInfo.STATE_COMPLETE) {
										// 定位到没完成 没上传的条目
										jump = idx;
										break;
									}
								}

								if (jump != -1) {
									mCurrentRecordIndex = jump;
									mHandler.sendMessage(mHandler
											.obtainMessage(MSG_NEXTORPREVIOUS));
								} else {
									showToast("当前条目前未发现满足条件的条目");
								}
							}
						}
					}
				}

			}
		});

		// 下一条
		mBtnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (mCurrentUserItemList == null
						|| mCurrentUserItemList.size() == 0
						|| mCurrentRecordIndex > mCurrentUserItemList.size()
						|| mCurrentUserItemList.get(mCurrentRecordIndex) == null) {

					mHandler.removeMessages(MSG_DIALOG);
					showToast("本地暂无语料数据，请先下载...");
					mHandler.sendMessageDelayed(
							mHandler.obtainMessage(MSG_DIALOG), 200);
					return;
				}

				LocalRecordInfo mCurrentRecordInfo = mCurrentUserItemList
						.get(mCurrentRecordIndex);

				if (mCurrentRecordInfo.getRecordState() == LocalRecordInfo.STATE_UNUPLOAD) {
					showUploadDialog();
					return;
				} else {
					synchronized (mCurrentRecordIndex) {
						// Checked first, so the index never passes the last item.
						if (mCurrentRecordIndex == mCurrentUserItemList.size() - 1) {
							showToast("已经是最后一条了");
						} else {
							if (mCurrentType == StepType.NORMAL) {
								++mCurrentRecordIndex;
								mHandler.sendMessage(mHandler
										.obtainMessage(MSG_NEXTORPREVIOUS));
							} else {

								int jump = -1;
								// 没完成的翻页
								for (int idx = mCurrentRecordIndex + 1; idx < mCurrentUserItemList
										.size(); idx++) {
									// 2 为最大的状态 即上传成功的音频数据
									if (mCurrentUserItemList.get(idx)
											.getRecordState() != LocalRecordInfo.STATE_COMPLETE) {
										// 定位没有完成的条目
										jump = idx;
										break;
									}
								}

								if (jump != -1) {
									mCurrentRecordIndex = jump;
									mHandler.sendMessage(mHandler
											.obtainMessage(MSG_NEXTORPREVIOUS));
								} else {
									showToast("当前条目后未发现满足条件的条目");
								}
							}
						}
					}
				}

			}
		});

		// First refreshes the cache badge, then hands the current item to the file helper; the
		// outcome comes back in onCopySuccess or onSrcEmpty.
		View.OnClickListener uploadCL = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// 刷新缓存文件数量显示
				queryCacheFile();

				if (mCurrentUserItemList == null
						|| mCurrentUserItemList.size() == 0
						|| mCurrentRecordIndex > mCurrentUserItemList.size()
						|| mCurrentUserItemList.get(mCurrentRecordIndex) == null) {
					mHandler.removeMessages(MSG_DIALOG);
					showToast("本地暂无语料数据，请先下载...");
					mHandler.sendMessageDelayed(
							mHandler.obtainMessage(MSG_DIALOG), 200);
					return;
				}

				LocalRecordInfo mCurrentRecordInfo = mCurrentUserItemList
						.get(mCurrentRecordIndex);

				// On success, onCopySuccess marks the item complete and adds a queue file, which
				// QueryTask then uploads.
				fileOperateHelper.copy(mCurrentRecordInfo);
			}
		};

		// 上传
		mBtnUpload.setOnClickListener(uploadCL);

		// 补录模式切换
		mBtnModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				// With no items (download declined) there is no current item to check.
				LocalRecordInfo mCurrentRecordInfo = (mCurrentUserItemList == null
						|| mCurrentUserItemList.isEmpty()) ? null : mCurrentUserItemList
						.get(mCurrentRecordIndex);

				// The mode change is refused while the current item's recording waits for upload.
				if (mCurrentRecordInfo != null
						&& mCurrentRecordInfo.getRecordState() == LocalRecordInfo.STATE_UNUPLOAD) {
					showUploadDialog();
				} else {
					// The checked state picks the stepping mode used by the previous and next
					// handlers.
					if (isChecked) {
						changeMode(StepType.ONLY_UNCOMPLETE);
						showToast("补录模式: " + "翻页将只显示未完成条目");
					} else {
						changeMode(StepType.NORMAL);
						showToast("标准模式,显示所有数据");
					}
				}
			}
		});
	}

	/**
	 * 工具类的初始化
	 */
	private void initUtils() {

		// 数据库操作工具类初始化 建立数据库
		dbHelper = DataBaseOperateHelper.getInstance(this);

		// 同步服务器初始化
		internetUtil = InternetUtil.getInstance(new InternetListener() {

			// Shadows the activity TAG so these logs are tagged "Internet".
			private static final String TAG = "Internet";

			@Override
			public void onStart(int total) {
				Log.d(TAG, "Total : " + total);
			}

			@Override
			public void onProgress(int progress) {
				Log.d(TAG, "Progress : " + progress);
			}

			@Override
			public void onFinish(List<LocalRecordInfo> list, String username) {
				// Inserts the downloaded items, then chains the rejected-list request; that
				// request's onSuccess triggers the refresh.
				Log.d(TAG, "Finish()");
				// 数据插入数据库
				dbHelper.insert(list, username);

				// 继续下载拒识文件
				internetUtil.getRevertList(username, AccountInfo.getInstance()
						.getDownloadUrl());
			}

			@Override
			public void onError(String error) {
				Log.d(TAG, "Error : " + error);
				showToast("网络错误：" + error);
				// The download failed: the sync dialog is closed and the buttons come back.
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						setViewState(true);
					}
				});
			}

			@Override
			public void onSuccess(List<Integer> list, String username) {
				// An empty user name or a null list is only logged, but MSG_NEED_REFRESH is still
				// sent below so the dialog closes.
				if (TextUtils.isEmpty(username)) {
					Log.e(TAG, "Get revert list internet error");
				} else if (list == null) {
					Log.e(TAG, "Get revert list response error");
				} else {
					// All items are marked complete first, and only then does revert reset the ids
					// the server returned. Reversing this order would overwrite the reverted
					// states.
					dbHelper.updateAll(username, LocalRecordInfo.STATE_COMPLETE);
					// 更新服务器拒识内容
					dbHelper.revert(username, list);

					//保存当前此次更新时间为同步时间
					getSharedPreferences(SP_DATE_CONFIG_NAME,
							Context.MODE_PRIVATE).edit().putString(//
							mCurrentUserName, new Date().toString()).commit();
				}

				// Sent on every path of onSuccess.
				mHandler.sendMessage(mHandler.obtainMessage(MSG_NEED_REFRESH));

			}
		});

		// 回放工具类初始化
		player = PlayerUtil.getInstance(new PlayerStateListener() {

			private static final String TAG = "Player";

			@Override
			public void onStart() {
				Log.d(TAG, "Player start");
			}

			@Override
			public void onError(String err) {
				Log.d(TAG, "Error info : " + err);
			}

			@Override
			public void onComplete() {
				Log.d(TAG, "Player complete");
			}

			@Override
			public void onEmpty() {
				// Called when the player has no audio to play, for example before anything is
				// recorded for the current item.
				showToast("无可播放音频");
			}
		});

		// 录音工具类初始化
		recorder = RecorderHelper.getInstance(new RecorderListener() {

			private static final String TAG = "Recorder";

			@Override
			public void onRecorderStateChange(RecorderState recordState) {

				Log.d(TAG, "RecorderState : " + recordState);

				// Only the end of a recording changes the UI, by setting the button label to
				// rerecord.
				switch (recordState) {
				case RECORDER_STATE_END_RECORD:
					mBtnStart.setText(R.string.rerecord);
					break;

				default:
					break;
				}
			}

			@Override
			public void onRecorderFinish(int id, byte[] voiceData) {

				// Copies the data into a new array under the activity lock, so the play handler
				// never reads a half-filled buffer. The original array is then written to a file.
				synchronized (RecorderActivity.this) {
					Log.d(TAG, "Id ：" + id + ",Record data length : "
							+ voiceData.length);

					mAudioData = new byte[voiceData.length];

					System.arraycopy(voiceData, 0, mAudioData, 0,
							voiceData.length);
				}

				// 写出数据
				fileOperateHelper.writeOut(voiceData, id);
			}

			@Override
			public void onRecorderError(String error) {
				Log.d(TAG, "Record error : " + error);
			}

			@Override
			public void onRecording(int volLevel) {
				// The volume level goes through the handler so that the image level is set on the
				// UI thread.
				mHandler.sendMessage(mHandler.obtainMessage(MSG_VOL_ANIM,
						volLevel));
			}
		});

		// 文件操作工具类的初始化
		fileOperateHelper = FileOperateUtil.getInstance();
		// The helper writes under VOICE_CACHE_PATH; each file is named by the item id.
		fileOperateHelper.bindListener(new FileOperateListener() {

			private static final String TAG = "FileOperate ";

			@Override
			public void onStartWrite() {
				// 开始写文件
				Log.d(TAG, "onStartWrite()");
			}

			@Override
			public void onWriteSuccess(int id) {
				// 写文件结束
				Log.d(TAG, "onWriteSuccess():" + id);

				// 将文件名称 - 路径 存入数据库
				String path = new File(VOICE_CACHE_PATH, id + "")
						.getAbsolutePath();
				// Stores the path VOICE_CACHE_PATH plus the id (id 17 gives ".../17") for this
				// user's item.
				int ret = dbHelper.updateVoice(mCurrentUserName, id, path);

				// Only a changed database row recolors the item as waiting for upload.
				if (ret > 0) {
					Log.d(TAG, "Insert " + id + " success");
					changeView(LocalRecordInfo.STATE_UNUPLOAD);
				}
			}

			@Override
			public void onProgress(int progress) {
				Log.d(TAG, "onProgress():" + progress);
			}

			@Override
			public void onError(String err) {
				// 错误回调
				Log.e(TAG, "onError():" + err);
			}

			@Override
			public void onStartRead() {
				// Cleared before a read starts, so play cannot pick up audio belonging to a
				// different item.
				synchronized (RecorderActivity.this) {
					mAudioData = null;
				}
			}

			@Override
			public void onReadSuccess(byte[] data) {
				synchronized (RecorderActivity.this) {
					mAudioData = data;
				}
			}

			@Override
			public void onEmpty(int id) {
				Log.e(TAG, "Operate " + id + " voice is too short");
				showToast("录音时间过短，请重新录音");
			}

			@Override
			public void onStartCopy() {
				// 开始将文件进行拷贝到类型指定的Code目录
				Log.d(TAG, "onStartCopy()");
			}

			@Override
			public void onSrcEmpty() {
				// 要拷贝的文件为空
				Log.d(TAG, "onSrcEmpty()");
			}

			@Override
			public void onCopySuccess(int id) {
				// 文件拷贝结束
				Log.d(TAG, "onCopySuccess()");
				// Marks the copied item complete, then refreshes progress, recolors the item and
				// shows the upload toast; no row changed means an error toast.
				int err = dbHelper.updateItemState(mCurrentUserName, id,
						LocalRecordInfo.STATE_COMPLETE);

				if (err > 0) {
					Log.d(TAG, "Item " + id + " has insert into the upload queen");
					mHandler.sendMessage(mHandler
							.obtainMessage(MSG_PROGRESS_REFRESH));
					changeView(LocalRecordInfo.STATE_COMPLETE);
					showToast(TOAST_UPLOAD_SUCCESS);
				} else {
					showToast("Item " + id + " upload error");
				}
			}
		}, VOICE_CACHE_PATH);

		// Starts the background polling loop that uploads cache files.
		queryTask = new QueryTask();
		queryTask.execute(1000);
	}

	/**
	 * Background poller: each pass counts the pending cache files through queryCacheFile, which
	 * also updates mTvCache.
	 */
	class QueryTask extends AsyncTask<Integer,Integer,Integer>{
		
		/**
		 * Set by onDestroy to leave the loop.
		 */
		public boolean endLoop = false;
		// 定时查询时间
		private static final int SCAN_PERIOD = 1000;

		@Override
		protected Integer doInBackground(Integer... time) {
			
			// When files are pending, each pass calls upload and then checks again at once;
			// otherwise it sleeps SCAN_PERIOD before the next check.
			while (!endLoop) {
				// 发现缓存数据则上传
				if (queryCacheFile() != 0) {
					// 在这里上传用户数据
					HciCloudSys.hciUploadUserHistory();
					// Skips the sleep, so uploads repeat back to back while files remain.
					continue;
				}
				try {
					Thread.sleep(SCAN_PERIOD);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return 0;
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
			// Shows the count passed in and hides the badge when it is zero.
			int cacheCount = values[0];
			if(values[0] == 0) {
				mTvCache.setVisibility(View.INVISIBLE);
			} else {
				if(mTvCache.getVisibility() != View.VISIBLE) {
					mTvCache.setVisibility(View.VISIBLE);
				}
			}
			mTvCache.setText(cacheCount +"");
		}
		
	}
	
	/**
	 * 数据拷贝
	 */
	private void copyVirtualData() {
		// A worker thread copies the first USER_HIS_ file in the files directory until the number
		// of such files reaches PER_USER_TASKCOUNT. For example, with 3 existing files it makes
		// 297 copies, each through TEMP and then renamed.
		new Thread(new Runnable() {

			private FileInputStream fis;
			private FileOutputStream fos;

			@Override
			public void run() {

				int byteread = 0;

				// 1 统计缓存用户语料
				String[] lists = getApplicationContext().getFilesDir().list(//
						new FilenameFilter() {

							@Override
							public boolean accept(File dir, String filename) {
								return filename.startsWith(PRE_NAME);
							}
						});

				// 2 进行拷贝
				// （1）可拷贝文件的位置
				// （2）可写文件的上限

				int src;

				if (lists == null) {
					src = 0;
				} else {
					src = lists.length;
				}
				// 目标数据
				File outFile = new File(PARENT_PATH, TEMP);

				try {

					// dest only counts the copies; each copy gets its name from rename.
					for (int dest = src; dest < PER_USER_TASKCOUNT; dest++) {
						fis = new FileInputStream(new File(PARENT_PATH,
								lists[0]));

						fos = new FileOutputStream(outFile);

						byte[] buffer = new byte[1024];

						while ((byteread = fis.read(buffer)) != -1) {
							fos.write(buffer, 0, byteread);
						}
						fis.close();
						fos.close();
						// 文件数据重命名
						// USER_HIS_i
						rename(outFile);
					}

					// Shown after every copy has been made.
					showToast(PER_USER_TASKCOUNT + "拷贝完成");

				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, "复制文件出错");
				} finally {

					// 关闭流
					if (fis != null) {
						try {
							fis.close();
						} catch (IOException e) {
							e.printStackTrace();
							Log.e(TAG, "关闭输入流出错");
						}
					}

					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
							Log.e(TAG, "关闭输出流出错");
						}
					}
				}
			}

		}).start();
	}

	/**
	 * 这里采用阻塞 确保不会发生命名冲突
	 * 
	 * @param oldFile
	 */
	private synchronized void rename(File oldFile) {
		// Picks the lowest free USER_HIS_ number starting at 1; for example, with _1 and _2
		// present, TEMP becomes USER_HIS_3. Synchronized so two callers cannot choose the same
		// name.
		int idx = 1;
		// USER_HIS_i
		while (true) {
			// 按照已有服务器缓存序号顺序 保证不冲突
			File newFile = new File(PARENT_PATH, PRE_NAME + idx);

			if (!newFile.exists()) {
				oldFile.renameTo(newFile);
				break;
			}

			idx++;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// 防误操作
		boolean bol = true;
		// Back is always consumed here: the first press only arms a one-second window, and a
		// second press inside it opens the exit dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (isWaitingForBackSecondPress) {
				showExitDialog();
			} else {
				isWaitingForBackSecondPress = true;
				int waitForBackSecondPressedTime = 1000;
				// The timer thread resets the flag after the wait, disarming the window.
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						isWaitingForBackSecondPress = false;
					}
				}, waitForBackSecondPressedTime);
			}
		} else {
			// Any key other than back gets the default handling.
			bol = super.onKeyDown(keyCode, event);
		}

		return bol;
	}

	private void showToast(final String toast) {
		// Posts to the UI thread, so any callback or worker thread can call it.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(RecorderActivity.this, toast, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

	/**
	 * 缓存文件查询操作
	 * 
	 * @return
	 */
	private synchronized int queryCacheFile() {
		// Counts files starting with PRE_NAME in the app files directory; a null listing counts as
		// 0.
		String[] lists = getApplicationContext().getFilesDir().list(//
				new FilenameFilter() {

					@Override
					public boolean accept(File _dir, String filename) {
						return filename.startsWith(PRE_NAME);
					}
				});

		final int cacheCount;

		if (lists == null) {
			cacheCount = 0;
		} else {
			cacheCount = lists.length;
		}
		// The badge update is posted to the view, so QueryTask can call this from its background
		// thread.
		mTvCache.post(new Runnable() {

			@Override
			public void run() {
				// 显示的数据随着修改，不显示的时候隐藏
				mTvCache.setText(cacheCount + "");

				if (cacheCount == 0) {
					mTvCache.setVisibility(View.INVISIBLE);
				} else {
					mTvCache.setVisibility(View.VISIBLE);
				}
			}
		});

		return cacheCount;
	}

	/**
	 * 判断是否有进行数据更新
	 * @param date 当前时间
	 * @return 最后同步时间不早于当前日期则返回true，不需要再同步
	 */
	private boolean hasUpdateToData(Date date) {

		// Returns true only when a stored sync time exists for this user and its year, month and
		// day fields are each no earlier than those of date. The string is written by
		// Date.toString in onSuccess and read back with Date.parse.
		boolean bol = false;
		SharedPreferences mSpDate = getSharedPreferences(SP_DATE_CONFIG_NAME,
				Context.MODE_PRIVATE);

		if (mSpDate.contains(mCurrentUserName)) {
			String dateString = mSpDate.getString(mCurrentUserName, "");

			if (!TextUtils.isEmpty(dateString)) {
				Date lastDate = new Date();
				long parse = Date.parse(dateString);
				lastDate.setTime(parse);
				
				if(lastDate.getYear() >= date.getYear() &&//
						lastDate.getMonth() >= date.getMonth()&& //
						lastDate.getDate() >= date.getDate()) {
					// 在本时间段以内数据不进行同步数据
					bol =  true;
				}
			}
		} 
		
		return bol;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the poll loop, and cancel(true) interrupts a sleep in progress so the task stops
		// soon.
		queryTask.endLoop = true;
		queryTask.cancel(true);
	}
}
