/*
 * Robolectric tests for the sign-in screen. They cover the number and disclaimer checks before
 * RecorderActivity opens, the last number filled in on a new start, the info icon opening
 * ProductInfoActivity, and the back-key exit dialog releasing the SDK. submit types a number and
 * presses submit, then idles the main looper so toasts and started activities are ready for the
 * asserts.
 */
package com.velvalia.hcicloudasrandtts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velvalia.hcicloudasrandtts.fyj.chaoyu.R;
import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.common.HciErrorCode;
import com.velvalia.util.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    private static void submit(RegistActivity activity, String number) {
        ((TextView) activity.findViewById(R.id.et_input_phonenumber)).setText(number);
        activity.findViewById(R.id.bt_submit).performClick();
        // Without idling, the toast or started intent the tests check for may not exist yet.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void signInChecksNumberAndDisclaimerThenOpensRecorder() {
        ActivityController<RegistActivity> controller = Robolectric.buildActivity(RegistActivity.class).setup();
        RegistActivity activity = controller.get();
        // The disclaimer dialog is showing as soon as the screen starts.
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());

        // A number the screen rejects gives the input-error toast. A number it accepts still fails
        // until the disclaimer is accepted.
        submit(activity, "12812345678");
        assertEquals("手机号输入有误，请重新输入", ShadowToast.getTextOfLatestToast());
        submit(activity, "13812345678");
        assertEquals("请勾选同意用户协议", ShadowToast.getTextOfLatestToast());

        // Accepting the disclaimer dialog ticks the checkbox, which lets the next submit go
        // through.
        disclaimer.findViewById(R.id.id_btn_positive).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_disclaimer)).isChecked());
        submit(activity, "13812345678");
        // The username extra carries the number, and the sign-in screen finishes behind the
        // recorder.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecorderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("13812345678", started.getStringExtra("username"));
        assertTrue(activity.isFinishing());
        controller.destroy();

        // A new start fills in the last number and labels the button "登录". Clearing the field
        // relabels it "注册".
        RegistActivity again = Robolectric.buildActivity(RegistActivity.class).setup().get();
        assertEquals("13812345678", ((TextView) again.findViewById(R.id.et_input_phonenumber)).getText().toString());
        assertEquals("登录", ((TextView) again.findViewById(R.id.bt_submit)).getText().toString());
        again.findViewById(R.id.bt_clear).performClick();
        assertEquals("", ((TextView) again.findViewById(R.id.et_input_phonenumber)).getText().toString());
        assertEquals("注册", ((TextView) again.findViewById(R.id.bt_submit)).getText().toString());
    }

    @Test
    public void infoIconOpensProductInfoAndBackIconClosesIt() {
        RegistActivity activity = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // The info icon starts ProductInfoActivity; the started intent is then used to build that
        // activity.
        activity.findViewById(R.id.iv_info).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductInfoActivity.class.getName(), started.getComponent().getClassName());

        ProductInfoActivity info = Robolectric.buildActivity(ProductInfoActivity.class, started).setup().get();
        assertFalse(info.isFinishing());
        info.findViewById(R.id.iv_back_from_info).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void backAsksThroughExitDialogAndReleasesSdk() throws Exception {
        // The SDK is initialized first so that the exit path has something to release.
        TestApp.initSdk(RuntimeEnvironment.getApplication());
        RegistActivity activity = Robolectric.buildActivity(RegistActivity.class).setup().get();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出应用吗？", ((TextView) exit.findViewById(R.id.tv_message)).getText().toString());
        // The back key only asks; nothing finishes until the dialog is confirmed.
        assertFalse(activity.isFinishing());

        exit.findViewById(R.id.id_btn_positive).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(exit.isShowing());
        // HCI_ERR_SYS_NOT_INIT from this second release shows that confirming the exit already
        // released the SDK.
        assertEquals(HciErrorCode.HCI_ERR_SYS_NOT_INIT, HciCloudSys.hciRelease());
    }
}
