/*
 * Shows the phone-number entry screen that leads into the recorder. onCreate wipes the saved
 * number when the launching intent marks a return from RecorderActivity. Otherwise it prefills a
 * valid saved number, and it shows the disclaimer dialog on both of those non-wipe paths. The
 * submit button checks the number against an eleven-digit pattern and requires the disclaimer
 * checkbox, then enterRecorder saves the number and passes it to RecorderActivity. The shared
 * phoneNumber field links checkUser, the submit handler and the text watcher, which compares the
 * typed text against it to choose the button label.
 */
package com.velvalia.hcicloudasrandtts;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvalia.hcicloudasrandtts.fyj.chaoyu.R;
import com.velvalia.util.HciCloudSysHelper;
import com.velvalia.view.CustomDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegistActivity extends Activity{
	private static final String TAG = RegistActivity.class.getSimpleName();

	private EditText mEtInput;
	private Button mBtnClear, mBtnSubmit;	
	private CheckBox mCbDisclaimer;
	private TextView mTvDisclaimer;
	private ImageView mIvProductInfo;
	
	/**
	 * Preference store for the saved phone number; it is opened in onCreate before initLayout, so
	 * every handler can rely on it.
	 */
	private SharedPreferences sp;
	/**
	 * The last number loaded by checkUser or typed at submit; the text watcher compares the input
	 * field against it.
	 */
	private String phoneNumber;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);

		// The same preference file holds the saved phone number.
		sp = getSharedPreferences(getString(R.string.config), Context.MODE_PRIVATE);
		
		initLayout();
		Bundle bundle = getIntent().getExtras();
		// The extras must carry RecorderActivity's simple name under that same key for the saved
		// number to be removed. A missing bundle or any other value falls through to the
		// saved-number check.
		if (bundle != null && RecorderActivity.class.getSimpleName().equals(
				bundle.getString(RecorderActivity.class.getSimpleName()))) { 
			// commit writes synchronously, so the number is already gone before any later read of
			// the preferences.
			sp.edit().remove(getString(R.string.phone_number)).commit();
		} else if (checkUser()) { // sp中已保存合法的手机号
			// Any failure here, including having no focused view yet, is only logged, and the
			// screen carries on.
			try {
				InputMethodManager imm = (InputMethodManager) getApplicationContext().
						getSystemService(Context.INPUT_METHOD_SERVICE); 
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS, null);
			} catch (Exception e) {
				Log.e(TAG, "Hide inputmethod view error:" + e.getMessage());
			}
			
			// Setting the text fires the watcher, and because the text equals phoneNumber, the
			// watcher picks the same label the next line sets.
			mEtInput.setText(phoneNumber);
			mBtnSubmit.setText("\u767b\u5f55");
			showDisclaimerDialog();
		} else { 
			showDisclaimerDialog();
		}
	}
	
	/**
	 * Loads the saved number into phoneNumber as a side effect, which the watcher and the prefill
	 * then use. A missing key yields the empty default, which fails, as does any saved value that
	 * checkPhoneNumber rejects.
	 */
	private boolean checkUser() {
		boolean isUser = true;
		phoneNumber = sp.getString(getString(R.string.phone_number), "");
		Log.d(TAG, "config user:" + phoneNumber);
		if ("".equals(phoneNumber) || !checkPhoneNumber(phoneNumber)) {
			isUser = false;
		}
		return isUser;
	}
	
	/**
	 * Saves the validated number so the next launch can prefill it, and hands it to
	 * RecorderActivity under the username key. Finishing removes this screen, so back from the
	 * recorder does not return here.
	 */
	private void enterRecorder() {
		sp.edit().putString(getString(R.string.phone_number), phoneNumber).commit();
		Intent intent = new Intent(this, RecorderActivity.class);
		intent.putExtra(getString(R.string.username), phoneNumber);
		startActivity(intent);
		finish();
	}
	
	private void initLayout() {
		mEtInput = (EditText) findViewById(R.id.et_input_phonenumber);
		mBtnSubmit = (Button) findViewById(R.id.bt_submit);
		mBtnClear = (Button) findViewById(R.id.bt_clear);
		mCbDisclaimer = (CheckBox) findViewById(R.id.cb_disclaimer);
		mTvDisclaimer = (TextView) findViewById(R.id.tv_disclaimer);
		mIvProductInfo = (ImageView) findViewById(R.id.iv_info);
		
		mBtnSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Trimming stops surrounding spaces from failing the pattern. This also overwrites
				// phoneNumber, which the watcher compares against from now on.
				phoneNumber = mEtInput.getText().toString().trim();
				if (null == phoneNumber || !checkPhoneNumber(phoneNumber)) {
					showToast("\u624b\u673a\u53f7\u8f93\u5165\u6709\u8bef\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165", Toast.LENGTH_SHORT);
					return;
				}
				// A valid number is still refused until the disclaimer box is ticked, either by
				// hand or by the disclaimer dialog's OK button.
				if (!mCbDisclaimer.isChecked()) {
					showToast("\u8bf7\u52fe\u9009\u540c\u610f\u7528\u6237\u534f\u8bae", Toast.LENGTH_SHORT);
				} else {
					enterRecorder();
				}
			}
		});
		mBtnClear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clearing the field fires the watcher, which switches the button to the label
				// used for empty or changed input.
				mEtInput.setText("");  
			}
		});
		mTvDisclaimer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDisclaimerDialog();
			}
		});
		mIvProductInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RegistActivity.this, ProductInfoActivity.class);
				startActivity(intent);
			}
		});
		// Keeps the button label in step with the stored number. An empty stored number or any
		// mismatch gives one label, and an exact match gives the other; for example, with
		// 13812345678 stored, typing one more digit switches the label.
		mEtInput.addTextChangedListener(new TextWatcher() {
			
			// 在输入内容改变后触发
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				/**
				 * 无效的输入判断：
				 * 1、在按钮创建成功前，该按钮为注册；
				 * 2、一旦修改输入文本，该按钮变为注册；
				 */
				if (TextUtils.isEmpty(phoneNumber) || 
						!mEtInput.getText().toString().equals(phoneNumber)) {
					mBtnSubmit.setText("\u6ce8\u518c");
				} else {
					mBtnSubmit.setText("\u767b\u5f55");
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	
	/**
	 * Toast.LENGTH_SHORT gives a short toast, anything else a long one; posting to the UI thread
	 * lets this be called from any thread.
	 */
	private void showToast(final String toast, final int type) {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (type == Toast.LENGTH_SHORT) {
					Toast.makeText(RegistActivity.this, toast, Toast.LENGTH_SHORT).show(); 
				} else {
					Toast.makeText(RegistActivity.this, toast, Toast.LENGTH_LONG).show(); 
				}
			}
		});
	}
	
	/**
	 * 判断电话号码是否合法 
	 */
	private static boolean checkPhoneNumber(String phoneNumber) {
		// Eleven digits starting with 1 and then 3, 5, 7 or 8, e.g. 13812345678.
		Pattern pattern = Pattern.compile("^(1[3578])\\d{9}$");
		Matcher match = pattern.matcher(phoneNumber); 
		return match.matches();
	}
	
	/**
	 *  复写onKeyDown事件，监听返回按键 
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isBackConsumed = false;
		
		// Back never leaves directly; it always opens the exit confirmation, and only that
		// dialog's OK button finishes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			isBackConsumed = true;
			showExitDialog();
		} else {
			isBackConsumed = super.onKeyDown(keyCode, event);
		}
		return isBackConsumed;
	}
	
	/**
	 * 确认退出应用对话框 
	 */
	private void showExitDialog() {
		Log.d(TAG, "RegistActivity showExitDialog()");
		View view = View.inflate(this, R.layout.view_dialog_message, null);
		CustomDialog dialog = new CustomDialog(this, CustomDialog.DialogType.TYPE_TWO_BUTTONS);
		TextView mTvMessage = (TextView) view.findViewById(R.id.tv_message);
		
		mTvMessage.setText(R.string.app_exit);
		mTvMessage.setTextSize(20);
		mTvMessage.setGravity(Gravity.CENTER);
		dialog.setTitle(R.string.dialog_system_tips).setCustomView(view).
		setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Releases the HciCloudSysHelper instance that SplashActivity initialised, before
				// this screen finishes.
				HciCloudSysHelper.getInstance().release();
				dialog.dismiss();
				finish();
			}
		}).setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}

	private void showDisclaimerDialog() {
		Log.d(TAG, "RegistActivity showDisclaimerDialog()");
		View view = View.inflate(this, R.layout.view_dialog_message, null);
		TextView mTvMessage = (TextView) view.findViewById(R.id.tv_message);
		
		mTvMessage.setText(R.string.disclaimer);
		mTvMessage.setTextSize(16);
		
		// Screen height in pixels; the dialog body is sized to four sevenths of it, so 1920 gives
		// 7680 / 7 = 1097 after integer division.
		int height = getWindowManager().getDefaultDisplay().getHeight();
				
		CustomDialog dialog = new CustomDialog(this, CustomDialog.DialogType.TYPE_ONE_BUTTON);
		dialog.setTitle(R.string.dialog_disclaimer_tips).
		setContainerHeight(height*4/7).setCustomView(view).
		setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Accepting the disclaimer ticks the checkbox that the submit handler requires.
				mCbDisclaimer.setChecked(true);
				dialog.dismiss();
			}
		}).show();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
