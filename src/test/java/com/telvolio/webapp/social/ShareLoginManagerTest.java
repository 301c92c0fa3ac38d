/*
 * Runs each sign-in service through ShareLoginManager, with the SDK classes here approving at once
 * and a MockWebServer answering queued JSON bodies. The test activity is the LoginListener; its
 * latch waits for the first success or failure, whose user or message the tests then read. WeChat
 * is checked for its two requests in order and for an error answered in JSON, Weibo for its user
 * request, and QQ for its token and for setupTencent giving null without an app id.
 */
package com.telvolio.webapp.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telvolio.webapp.component.LoginListener;
import com.telvolio.webapp.component.WeiboComponent;
import com.telvolio.webapp.component.wx.WechatComponent;
import com.telvolio.webapp.modes.SHARE_MEDIA;
import com.telvolio.webapp.modes.TokenBean;
import com.telvolio.webapp.modes.User;
import com.telvolio.webapp.modes.UserInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ShareLoginManagerTest {

    public static class SignInActivity extends Activity implements LoginListener {
        /**
         * Counted down by the first report, success or failure, so await returns true once either
         * has come.
         */
        final CountDownLatch done = new CountDownLatch(1);
        Object user;
        String message;

        @Override
        public void onLoginSuccess(SHARE_MEDIA media, Object user) {
            this.user = user;
            done.countDown();
        }

        @Override
        public void onLoginFailed(SHARE_MEDIA media, String message) {
            this.message = message;
            done.countDown();
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
    /**
     * A new manager on the test activity for each test; the Weibo test swaps in the shared
     * instance.
     */
    private ShareLoginManager manager = new ShareLoginManager(activity);

    /**
     * Queues the answers in order, points both components at the server, starts the sign-in and
     * waits up to five seconds. Returns the reported user, or null when the sign-in failed.
     */
    private Object login(SHARE_MEDIA media, String... answers) throws Exception {
        for (String answer : answers) {
            server.enqueue(new MockResponse().setBody(answer));
        }
        // baseUrl is static, so it is set before every login; the sns/ and users/ prefixes are the
        // paths the requests are checked against.
        WechatComponent.baseUrl = server.url("/sns/").toString();
        WeiboComponent.baseUrl = server.url("/users/").toString();
        manager.login(media);
        // A timeout fails the test here instead of leaving the user null.
        assertTrue(activity.done.await(5, TimeUnit.SECONDS));
        return activity.user;
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void wechatTradesCodeForTokenThenUserInfo() throws Exception {
        manager.setupWechat("wx-app", "wx-secret");
        // Two answers in the order WeChat's flow asks for them: the token, then the user info.
        UserInfoBean user = (UserInfoBean) login(SHARE_MEDIA.WEIXIN,
                "{\"access_token\":\"tok\",\"openid\":\"oid\"}", "{\"nickname\":\"Nick\"}");
        assertEquals("Nick", user.nickname);
        // takeRequest returns requests in the order they came; the code comes from WXAuth, so only
        // its presence is matched.
        assertTrue(server.takeRequest().getPath().matches("/sns/oauth2/access_token\\?appid=wx-app&secret=wx-secret&code=.+&grant_type=authorization_code"));
        assertEquals("/sns/userinfo?access_token=tok&openid=oid", server.takeRequest().getPath());
    }

    @Test
    public void wechatErrorAnswerFailsWithItsMessage() throws Exception {
        manager.setupWechat("wx-app", "wx-secret");
        // WeChat's error comes as a normal body with no access_token, so the flow stops after one
        // request and reports errmsg.
        assertNull(login(SHARE_MEDIA.WEIXIN, "{\"errcode\":40029,\"errmsg\":\"invalid code\"}"));
        assertEquals("invalid code", activity.message);
    }

    @Test
    public void weiboFetchesTheAuthorizedUser() throws Exception {
        // getInstance first gets another activity; the sign-in below still has to report to this
        // test's activity.
        ShareLoginManager.getInstance(Robolectric.buildActivity(Activity.class).get());
        manager = ShareLoginManager.getInstance(activity);
        manager.setClientId("wb-key");
        manager.setRedirectUrl("https://example.com/back");
        // One answer is enough: the user for the uid and token authorization gave.
        User user = (User) login(SHARE_MEDIA.SINA, "{\"screen_name\":\"Wb\"}");
        assertEquals("Wb", user.screen_name);
        // The uid and token come from WbAuth, so only their presence is matched.
        assertTrue(server.takeRequest().getPath().matches("/users/show\\.json\\?uid=.+&access_token=.+"));
    }

    @Test
    public void qqHandsItsAnswerOnAndNeedsAnId() throws Exception {
        assertNull(manager.setupTencent("", "qq-key"));
        manager.setupTencent("qq-app", "qq-key");
        // Nothing is queued, since QQ's sign-in makes no request.
        TokenBean token = (TokenBean) login(SHARE_MEDIA.QQ);
        assertNotNull(token.openid);
        assertNotNull(token.access_token);
    }
}
