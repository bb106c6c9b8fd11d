/*
 * Robolectric tests of the login side of the app. They check that the home header opens the
 * manager page and that its presenter shows created pages and uploads, and that a sample MVP
 * activity accepts only its fixed credential pair. They also call the login-side model classes
 * directly against the stub server and check LoginController's stored session. Model calls return
 * RxJava Observables, which await subscribes to and pumps until a value arrives; map builds their
 * request parameters. Each test that needs a server makes its own with TestServer.fresh.
 */
package com.like.cdxm.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.LoginBean;
import com.example.baocar.bean.LoginCode;
import com.example.baocar.bean.rongim.RongIMTokenBean;
import com.example.baocar.utils.SPUtil;
import com.google.gson.JsonObject;
import com.like.cdxm.R;
import com.like.cdxm.TestServer;
import com.like.cdxm.base.copy.CopyBaseMvpActivity;
import com.like.cdxm.dispatch.bean.TimeOutCount;
import com.like.cdxm.dispatch.ui.activity.MainActivity_CDXM;
import com.like.cdxm.login.bean.UpdateBeanCDZS;
import com.like.cdxm.login.manager.LoginController;
import com.like.cdxm.login.model.impl.BindPhoneCDZSModelImpl;
import com.like.cdxm.login.model.impl.IMainActivityCDZSModelImpl;
import com.like.cdxm.login.model.impl.LoginBeanModelImpl;
import com.like.cdxm.login.model.impl.RegisterForgetModelImpl;
import com.like.cdxm.login.presenter.HomeManagerPresenterImpl2;
import com.like.cdxm.login.ui.HomeManagerActivity2;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The home manager page, the copy login sample, the login-side models and LoginController. */
@RunWith(RobolectricTestRunner.class)
public class LoginSideTest {

    /**
     * Subscribes with a setter and pumps until a value arrives; a later emission would overwrite
     * it, so the value returned is whatever was set when the wait ended.
     */
    private static <T> T await(Observable<T> o) throws InterruptedException {
        AtomicReference<T> r = new AtomicReference<>();
        o.subscribe(r::set);
        TestServer.idleUntil(() -> r.get() != null);
        return r.get();
    }

    private static HashMap<String, String> map(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        // Reads the arguments as key, value pairs, e.g. map("mobile", "1", "type", "forget") gives
        // two entries; an odd count throws on the last key.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void homeHeaderOpensTheManagerPageThatShowsSelfInfoAndWhatCreateAndUploadReturn() throws Exception {
        StubServer server = TestServer.fresh();
        // Makes user 1 the server's session user, so the home and manager pages load that user's
        // data.
        server.session = server.find("users", "user_id", "1");
        ActivityController<MainActivity_CDXM> homeScreen = Robolectric.buildActivity(MainActivity_CDXM.class).setup();
        MainActivity_CDXM home = homeScreen.get();
        home.findViewById(R.id.iv_header_user).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeManagerActivity2.class.getName(), next.getComponent().getClassName());

        // Built from the header's own intent, so any extras the home screen set reach the page.
        HomeManagerActivity2 page = Robolectric.buildActivity(HomeManagerActivity2.class, next).setup().get();
        TextView name = page.findViewById(R.id.tv_name);
        TextView url = page.findViewById(R.id.tv_page);
        // Waits for the self info to load; the page URL stays empty because the user has no page
        // yet.
        TestServer.idleUntil(() -> name.length() > 0);
        assertEquals("陈调度", name.getText().toString());
        assertEquals("蓉城通达汽车服务有限公司", ((TextView) page.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("", url.getText().toString());

        // A second presenter bound to the same page, so its create and upload results show on that
        // page's views.
        HomeManagerPresenterImpl2 presenter = new HomeManagerPresenterImpl2(page);
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("title", "蓉城通达包车");
        presenter.createPage(fields);
        TestServer.idleUntil(() -> url.length() > 0);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The first created page gets id 1, and its URL is the server's base URL plus page/1; the
        // title reaches the pages table.
        assertEquals(server.url() + "page/1", url.getText().toString());
        assertEquals("蓉城通达包车", server.table("pages").get(0).get("title").getAsString());

        // One form part named cover holding two PNG bytes; the wait ends once the server has
        // stored a file and the success toast shows.
        presenter.uploadPics(1, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("cover", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2}))
                .build());
        TestServer.idleUntil(() -> !server.files.isEmpty() && "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // its pages stay on EventBus until destroyed
        homeScreen.pause().stop().destroy();
    }

    @Test
    public void copySampleLogsInWithItsPairAndRefusesAnyOther() {
        CopyBaseMvpActivity copy = Robolectric.buildActivity(CopyBaseMvpActivity.class).setup().get();
        // onLogin with a null view still logs in with the sample's own pair and shows the success
        // toast.
        copy.onLogin(null);
        assertEquals("登录成功了", ShadowToast.getTextOfLatestToast());
        // Any other account and password pair gets the refusal toast instead.
        copy.getPresenter().login("账户", "123456");
        assertEquals("账户或密码不对哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginSideModelsGetTheBeansTheServerComputes() throws Exception {
        StubServer server = TestServer.fresh();
        LoginBeanModelImpl login = new LoginBeanModelImpl();
        // A wrong password comes back as a body with status 403 and a message, not as a stream
        // error, so await still returns it.
        LoginBean bad = await(login.loadLoginBeanList(map("mobile", "13800000001", "password", "000000")));
        assertEquals(403, bad.getStatus_code());
        assertEquals("密码错误", bad.getMessage());
        LoginBean ok = await(login.loadLoginBeanList(map("mobile", "13800000001", "password", "123456")));
        assertEquals("tk1a2b3c4d5e6f", ok.getData().getToken());
        RongIMTokenBean im = await(login.loadRongIMBean(ok.getData().getToken()));
        // The IM token is fetched with the login token just returned.
        assertTrue(im.getData().getToken().startsWith("rc"));

        // forgotten password: a code, then the new password with it
        LoginCode code = await(login.getLoginCode(map("mobile", "13800000001", "type", "forget")));
        // The code returned equals the one the server stored for that mobile, and the new password
        // is accepted with it.
        assertEquals(server.codes.get("13800000001"), code.getData().getCode());
        BaseResult pwd = await(new RegisterForgetModelImpl().motifyPwd(map("mobile", "13800000001", "code", code.getData().getCode(), "password", "654321")));
        assertEquals(200, pwd.getStatus_code());
        assertEquals("654321", server.find("users", "user_id", "1").get("password").getAsString());

        // ApiService sends the first argument as the token header
        BindPhoneCDZSModelImpl bind = new BindPhoneCDZSModelImpl();
        String token = ok.getData().getToken();
        // Requests a bind code for the new number, authenticated by the login token.
        LoginCode bindCode = await(bind.loadVerPhoneCode(token, map("mobile", "13900000001")));
        // A wrong code is refused with 403 and the user keeps the old number; the right code binds
        // it.
        BaseResult bound = await(bind.loadBindPhone(token, map("mobile", "13900000001", "code", "000000")));
        assertEquals(403, bound.getStatus_code());
        bound = await(bind.loadBindPhone(token, map("mobile", "13900000001", "code", bindCode.getData().getCode())));
        assertEquals(200, bound.getStatus_code());
        assertEquals("13900000001", server.find("users", "user_id", "1").get("mobile").getAsString());

        IMainActivityCDZSModelImpl main = new IMainActivityCDZSModelImpl();
        UpdateBeanCDZS update = await(main.loadUpdateBean(new HashMap<>()));
        assertEquals("1.3.2", update.getData().getVersion());
        assertEquals(1, update.getData().getIs_update());
        JsonObject order = server.find("orders", "id", "2");
        // Moving order 2's end time far into the past makes it overdue, so late counts it; marking
        // it finished must lower the count by exactly one.
        order.addProperty("travel_end_at", "2000-01-01 00:00");
        int late = await(main.getTimeOutCount(new HashMap<>())).getData().getCount();
        order.addProperty("finished", 1);
        TimeOutCount after = await(main.getTimeOutCount(new HashMap<>()));
        assertEquals(late - 1, after.getData().getCount());
    }

    @Test
    public void loginControllerKeepsTheUserInfoAndReadsLoginFromTheTokenKey() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        LoginController session = LoginController.getInstance();
        // Clears any session left by earlier tests, so the null check starts from empty.
        session.clearUserdata(context);
        assertNull(session.getUserInfo(context));
        // The stored user info JSON is where the token, the user id and the avatar below are read
        // from.
        session.setUserinfo(context, "{\"data\":{\"token\":\"tk9\",\"user\":{\"user_id\":9},\"user_profile\":{\"avatar\":\"a.png\"}}}");
        assertEquals("tk9", session.getToken(context));
        assertEquals(9, session.getUserid(context));
        assertEquals("a.png", session.getUserAvatar(context));
        // A token inside the user info is not enough: isLogin reads the separate token preference
        // key, set next.
        assertFalse(session.isLogin(context));
        SPUtil.put(context, "token", "tk9");
        assertTrue(session.isLogin(context));
        session.clearUserdata(context);
        assertFalse(session.isLogin(context));
        assertNull(session.getUserInfo(context));
        assertNull(session.getToken(context));
        // With no user info stored, the user id reads as -1 and the token as null.
        assertEquals(-1, session.getUserid(context));
    }
}
