/*
 * Calls each wallet model directly against a StubServer and checks the beans it returns, in one
 * test whose steps build on each other. The steps are: a card added, a withdrawal that moves the
 * balance and adds log entries, a one-price order, a phone rebinding, and a request with a bad
 * token.
 */
package com.example.baocar;

import static org.junit.Assert.assertEquals;

import com.example.baocar.bean.AddBankBean;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.SelfCenterBean;
import com.example.baocar.bean.WalletListBean;
import com.example.baocar.bean.WithdrawRequestBean;
import com.example.baocar.wallet.model.impl.AddCardBeanModelImpl;
import com.example.baocar.wallet.model.impl.BindPhoneModelImpl;
import com.example.baocar.wallet.model.impl.IdentityModelImpl;
import com.example.baocar.wallet.model.impl.ManagerBankModelImpl;
import com.example.baocar.wallet.model.impl.OnPriceSendModelImpl;
import com.example.baocar.wallet.model.impl.SelfCenterModelImpl;
import com.example.baocar.wallet.model.impl.WallectBeanModelImpl;
import com.example.baocar.wallet.model.impl.WithdrawBeanModelImpl;
import com.example.baocar.wallet.model.impl.WithdrawRecodeModelImpl;
import com.like.cdxm.TestServer;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** 钱包的各个 model：每个调用的结果由 stand-in server 按请求和存储算出。 */
@RunWith(RobolectricTestRunner.class)
public class WalletModelsTest {
    private static final String TOKEN = "tk1a2b3c4d5e6f";

    private static <T> T call(Observable<T> o) throws Exception {
        // The value and the error go into the same reference, so the wait ends on either; an error
        // is then rethrown as an AssertionError.
        AtomicReference<Object> got = new AtomicReference<>();
        o.subscribe(got::set, got::set);
        TestServer.idleUntil(() -> got.get() != null);
        if (got.get() instanceof Throwable) throw new AssertionError(got.get());
        @SuppressWarnings("unchecked") T t = (T) got.get();
        return t;
    }

    private static HashMap<String, String> map(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        // Arguments are key and value pairs in order; an odd count makes kv[i + 1] throw.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void walletCallsAnswerFromTheRequestAndTheStore() throws Exception {
        StubServer s = TestServer.fresh();
        assertEquals(3, call(new AddCardBeanModelImpl().loadBankCardList(TOKEN)).getData().size());
        AddBankBean card = call(new AddCardBeanModelImpl().addBankCard(TOKEN, map("bank_id", "3", "card_no", "6225880000005678")));
        assertEquals(2, card.getData().getUser_bank_id());
        assertEquals("招商银行", call(new ManagerBankModelImpl().loadWithDrawList(TOKEN)).getData().get(1).getBank_name());
        // The malformed card number comes back as a bean with status 422. Since call() only fails
        // on an Rx error, the status is read from the body.
        assertEquals(422, call(new AddCardBeanModelImpl().addBankCard(TOKEN, map("bank_id", "3", "card_no", "12ab"))).getStatus_code());

        // 提现：验证码发到本人手机，余额扣减，记录和明细各多一条
        WithdrawBeanModelImpl withdraw = new WithdrawBeanModelImpl();
        assertEquals(2, call(withdraw.loadWithDrawList(TOKEN)).getData().size());
        // A withdrawal with a code that was never sent is refused with 422; the code actually sent
        // is then read from the server's codes map after getWithDrawCode.
        assertEquals(422, call(withdraw.sendWithDrawRequest(TOKEN, "2", "5000", "000000")).getStatus_code());
        call(withdraw.getWithDrawCode(TOKEN, map("mobile", "13800000001")));
        WithdrawRequestBean done = call(withdraw.sendWithDrawRequest(TOKEN, "2", "200", s.codes.get("13800000001")));
        // Withdrawing 200 leaves 1000.00, so the balance was 1200.00 before the withdrawal.
        assertEquals("1000.00", done.getData().getBalance());
        assertEquals("200.00", call(new WithdrawRecodeModelImpl().loadWithdrawList(TOKEN, "1")).getData().getList().get(0).getMoney());
        WalletListBean log = call(new WallectBeanModelImpl().loadWalletBeanList(TOKEN, map("page", "1")));
        assertEquals("1000.00", log.getData().getBalance());
        // The wallet log has three entries, with the new withdrawal first as -200.00.
        assertEquals(3, log.getData().getList().size());
        assertEquals("-200.00", log.getData().getList().get(0).getMoney());

        assertEquals("5101**********0018", call(new IdentityModelImpl().loadIdentityBean(TOKEN)).getData().getId_card());
        OnPriceSendModelImpl onePrice = new OnPriceSendModelImpl();
        String num = call(onePrice.loadOnePrice(TOKEN, map("start_address", "成都东站", "end_address", "双流机场", "start_time", "2026-12-30 08:00", "price", "150"))).getData().getOrder_num();
        // The order number returned by the one-price request must head page 1 of the history.
        assertEquals(num, call(onePrice.loadOneSimpleHistoryInfo(TOKEN, map("page", "1"))).getData().getList().get(0).getOrder_num());

        // 换绑手机
        BindPhoneModelImpl bind = new BindPhoneModelImpl();
        call(bind.loadVerPhoneCode(TOKEN, map("mobile", "13900000002")));
        BaseResult bound = call(bind.loadBindPhone(TOKEN, map("mobile", "13900000002", "code", s.codes.get("13900000002"))));
        assertEquals(200, bound.getStatus_code());
        SelfCenterBean me = call(new SelfCenterModelImpl().getSelfCenterInfo(TOKEN));
        assertEquals("13900000002", me.getData().getMobile());
        assertEquals("1000.00", me.getData().getBalance());
        assertEquals(2, me.getData().getBank_card_count());

        // A wrong token yields status 401 in the bean rather than an Rx error.
        assertEquals(401, call(new SelfCenterModelImpl().getSelfCenterInfo("wrong")).getStatus_code());
    }
}
