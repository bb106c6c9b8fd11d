package com.like.cdxm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.baocar.bean.BaseResult;
import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.login.model.impl.RegisterForgetModelImpl;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** A model of the app goes through the app's own HTTP layer to the stand-in server and back. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    @Test
    public void modelRequestCarriesItsParametersAndItsBeanComesBack() throws Exception {
        StubServer server = TestServer.fresh();
        assertTrue(RetrofitClient.serverUrl("https://api.example/").startsWith(server.url()));
        RegisterForgetModelImpl model = new RegisterForgetModelImpl();
        HashMap<String, String> ask = new HashMap<>();
        ask.put("mobile", "13800000099");
        ask.put("type", "register");
        AtomicReference<Object> code = new AtomicReference<>();
        model.getLoginCode(ask).subscribe(code::set, code::set);
        TestServer.idleUntil(() -> code.get() != null);

        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", "13800000099");
        map.put("password", "abc123");
        map.put("code", server.codes.get("13800000099"));
        AtomicReference<BaseResult> result = new AtomicReference<>();
        model.register(map).subscribe(result::set);
        TestServer.idleUntil(() -> result.get() != null);

        assertEquals(200, result.get().getStatus_code());
        assertTrue(server.db.get("users").stream()
                .anyMatch(u -> "13800000099".equals(u.get("mobile").getAsString())
                        && "abc123".equals(u.get("password").getAsString())));
    }
}
