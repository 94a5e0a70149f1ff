/*
 * Checks that when the licence check is refused, HciCloudSysHelper.init returns that refusal code
 * and leaves the SDK released. The release call that follows proves this by answering not
 * initialised.
 */
package com.velvalia.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.common.HciErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HciCloudSysHelperTest {

    @Test
    public void refusedLicenceFailsInitAndLeavesSdkReleased() {
        Context context = RuntimeEnvironment.getApplication();
        AccountInfo.getInstance().loadAccountInfo(context);

        int ret = HciCloudSysHelper.getInstance().init(context, context.getFilesDir().getAbsolutePath());
        assertEquals(HciErrorCode.HCI_ERR_SYS_CHECKAUTH_RESPONSE_FAILED, ret);
        assertEquals(HciErrorCode.HCI_ERR_SYS_NOT_INIT, HciCloudSys.hciRelease());
    }
}
