/*
 * Tests FinalOkGo.request, which takes an OkBase built from a method, URL and parameters, plus a
 * typed Callback and a flag. Every test builds a fresh FinalOkGo on the Robolectric application.
 * Callbacks write into a shared two-slot array, which is read only after AppServer.await. Any
 * answer that parses is delivered to onSuccess whatever its status field says. A refused
 * connection or a body that cannot be parsed goes to onFailed instead.
 */
package com.seltano.sxczapp.httpModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.seltano.sxczapp.bean.BaseBean;
import com.seltano.sxczapp.bean.UserBean;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.request.FinalOkGo;
import com.seltano.sxczapp.httpModule.response.ErrorInfo;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import stubserver.AppServer;

/** The HTTP layer every screen rests on: typed answers whatever their status, failures to onFailed, on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class FinalOkGoTest {
    private FinalOkGo finalOkGo;
    /**
     * Slot 0 takes the first request's answer and slot 1 the second's; the slots may still be null
     * until AppServer.await returns.
     */
    private final Object[] result = new Object[2];

    @Before
    public void setUp() {
        AppServer.start();
        finalOkGo = new FinalOkGo(RuntimeEnvironment.getApplication());
    }

    @Test
    public void answersAreParsedIntoTheCallbackTypeWhateverTheirStatus() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", "13800000001");
        params.put("password", "123456");
        finalOkGo.request(OkBaseUtil.getOkBase("post", Constant.URL.Api.LOGIN, params), new Callback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                // Delivery must happen on the main looper, because screens touch views from these
                // callbacks.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                result[0] = userBean;
            }
        }, false);
        // User 1003 is answered with status -1, yet the answer still arrives through onSuccess as
        // a BaseBean, not through onFailed.
        HashMap<String, Object> expired = new HashMap<>();
        expired.put("userId", "1003");
        finalOkGo.request(OkBaseUtil.getOkBase("get", Constant.URL.Api.loginEnd, expired), new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                result[1] = baseBean;
            }
        }, false);
        // Blocks until both answers are delivered; without it the slots could still be null when
        // read.
        AppServer.await();

        UserBean user = (UserBean) result[0];
        assertEquals(1, user.status);
        assertEquals("13800000001", user.getUser().getPhone());
        assertEquals(-1, ((BaseBean) result[1]).status);
    }

    @Test
    public void aRefusedConnectionOrAnUnreadableAnswerReachesOnFailed() {
        Callback<BaseBean> failing = new Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                result[0] = baseBean;
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Calling super first lets the base Callback's own failure handling run before the
                // result is recorded.
                super.onFailed(errorInfo);
                // The first failure fills slot 0 and the second fills slot 1. If onSuccess filled
                // slot 0 instead, the later class check would fail.
                result[result[0] == null ? 0 : 1] = errorInfo;
            }
        };
        // Nothing listens on that loopback port, so the connection is refused.
        finalOkGo.request(OkBaseUtil.getOkBase("post", "http://127.0.0.1:1/api/LOGIN", new HashMap<String, Object>()), failing, false);
        AppServer.await();
        // The server answers with an image, which cannot be parsed as a BaseBean, so this also
        // ends in onFailed.
        finalOkGo.request(OkBaseUtil.getOkBase("get", Constant.URL.Server.MAIN_URL + "files/logo.png", new HashMap<String, Object>()), failing, false);
        AppServer.await();

        // Each slot must hold exactly an ErrorInfo, which proves neither request reached
        // onSuccess.
        assertNotNull(result[0]);
        assertEquals(ErrorInfo.class, result[0].getClass());
        assertNotNull(result[1]);
        assertEquals(ErrorInfo.class, result[1].getClass());
    }
}
