package com.like.cdxm.bills;

import static org.junit.Assert.assertEquals;

import com.example.baocar.bean.BaseResult;
import com.google.gson.JsonObject;
import com.like.cdxm.TestServer;
import com.like.cdxm.bills.model.ForeignDetailListModelImpl;
import com.like.cdxm.bills.model.ForeignListModelImpl;
import com.like.cdxm.bills.model.HomeAccountCDMSModelImpl;
import com.like.cdxm.bills.model.PayoutDetailModelImpl;
import com.like.cdxm.bills.model.PayoutFormModelImpl;
import com.like.cdxm.bills.model.ReportFormModelImpl;
import com.like.cdxm.bills.model.RevenueModelImpl;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Revenue (营收), payments, reconciling, the fee list (收支) and detail, and the models with no screen. */
@RunWith(RobolectricTestRunner.class)
public class RevenueTest {

    @SuppressWarnings("unchecked")
    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> got = new AtomicReference<>();
        call.subscribe(got::set, got::set);
        TestServer.idleUntil(() -> got.get() != null);
        if (got.get() instanceof Throwable) throw new AssertionError((Throwable) got.get());
        return (T) got.get();
    }

    private static HashMap<String, String> map(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static JsonObject row(StubServer server, String table, String key, int id) {
        return server.find(table, key, String.valueOf(id));
    }

    @Test
    public void modelsWithNoScreenGetTheirBeansComputedByTheServer() throws Exception {
        StubServer server = TestServer.fresh();
        assertEquals("2500.00", await(new ForeignListModelImpl().getForeignList(map("page", "1")))
                .getData().getList().get(0).getUn_balance_money());
        ForeignDetailListModelImpl foreign = new ForeignDetailListModelImpl();
        assertEquals(5, await(foreign.getForeignDetailList(map("out_company", "成都顺安租车", "page", "1")))
                .getData().getList().get(0).getOrder_car_id());
        HashMap<String, Object> balance = new HashMap<>();
        balance.put("order_car_id", 5);
        assertEquals("2500.00", await(foreign.getBalanceResultBean(balance)).getData().getMoney());
        assertEquals("0.00", await(new ForeignListModelImpl().getForeignList(map("page", "1")))
                .getData().getList().get(0).getUn_balance_money());
        assertEquals("48900.00", await(new HomeAccountCDMSModelImpl().getHomeAccountMoney()).getData().getRevenue_money());
        assertEquals("600.00", await(new PayoutDetailModelImpl().getPayoutDetailList(map("date", "2026-11", "type", "oil_money")))
                .getData().getTotal_money());
        assertEquals("1300.00", await(new PayoutFormModelImpl().getPayoutFormList(map("date", "2026-11"))).getData().getTotal_money());
        assertEquals(3, await(new ReportFormModelImpl().getReportFormList(map("date", "2026-12"))).getData().getOrder_count());
        RevenueModelImpl revenue = new RevenueModelImpl();
        BaseResult refused = await(revenue.operatorReimbursed(map("id", "2")));
        assertEquals(422, refused.getStatus_code());
        assertEquals(200, ((BaseResult) await(revenue.operatorReimbursed(map("id", "1")))).getStatus_code());
        assertEquals(1, row(server, "fees", "fee_id", 1).get("reimbursed").getAsInt());
    }
}
