/*
 * Sends requests through the app's own Retrofit client to a StubServer. One test runs the register
 * flow of RegisterForgetModelImpl and checks the stored user. The other replaces the upload route
 * to see which common fields a multipart upload carries. Each test starts from TestServer.fresh(),
 * which sets the server address as the cdxm.server.url property.
 */
package com.like.cdxm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.baocar.api.ApiService;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.login.model.impl.RegisterForgetModelImpl;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import stubs.server.Api;
import stubs.server.OrderFormRoutes;
import stubs.server.StubServer;

/** A model of the app goes through the app's own HTTP layer to the stand-in server and back. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    @Test
    public void modelRequestCarriesItsParametersAndItsBeanComesBack() throws Exception {
        StubServer server = TestServer.fresh();
        // Whatever base URL is passed, serverUrl must resolve to the test server's address.
        assertTrue(RetrofitClient.serverUrl("https://api.example/").startsWith(server.url()));
        RegisterForgetModelImpl model = new RegisterForgetModelImpl();
        HashMap<String, String> ask = new HashMap<>();
        ask.put("mobile", "13800000099");
        ask.put("type", "register");
        AtomicReference<Object> code = new AtomicReference<>();
        // The test only waits for the code request to finish with a value or an error; the code
        // itself is read from the server's codes map.
        model.getLoginCode(ask).subscribe(code::set, code::set);
        TestServer.idleUntil(() -> code.get() != null);

        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", "13800000099");
        map.put("password", "abc123");
        map.put("code", server.codes.get("13800000099"));
        AtomicReference<BaseResult> result = new AtomicReference<>();
        // No error consumer is given here, so a failed register never sets result and the wait
        // ends in the 10 s timeout.
        model.register(map).subscribe(result::set);
        TestServer.idleUntil(() -> result.get() != null);

        assertEquals(200, result.get().getStatus_code());
        assertTrue(server.db.get("users").stream()
                .anyMatch(u -> "13800000099".equals(u.get("mobile").getAsString())
                        && "abc123".equals(u.get("password").getAsString())));
    }

    @Test
    public void anUploadCarriesTheCommonFieldsAsNamedParts() throws Exception {
        StubServer server = TestServer.fresh();
        AtomicReference<String> common = new AtomicReference<>();
        // The replacement handler records the client and version fields it receives and answers
        // with Api.ok.
        server.route("uploadPicture", r -> {
            common.set(r.get("client") + " " + r.get("version"));
            return Api.ok("上传成功", new HashMap<>());
        });
        try {
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("imgfile0", "a.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1})).build();
            RetrofitClient.getInstance(RuntimeEnvironment.getApplication(), "https://api.example/").create(ApiService.class)
                    .uploadPicture("image", body).subscribe(b -> { }, e -> { });
            TestServer.idleUntil(() -> common.get() != null);
            // The body built here holds only imgfile0, so the client and version values must come
            // from parts the client adds on its own.
            assertEquals("saas_android 1.3.0", common.get());
        } finally {
            // Re-registering OrderFormRoutes runs in finally, so it happens even when the wait or
            // the assertion fails.
            OrderFormRoutes.register(server);
        }
    }
}
