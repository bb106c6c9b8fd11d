package com.like.cdxm.bills;

import static org.junit.Assert.assertEquals;

import com.like.cdxm.TestServer;
import com.like.cdxm.bills.bean.BillDetailMoney;
import com.like.cdxm.bills.bean.BillListBean;
import com.like.cdxm.bills.model.BillDetailModel;
import com.like.cdxm.bills.model.BillModel;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Bills (issue 8): by time, by customer, one customer's bills, settling. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
    }

    @Test
    public void billDetailMoneyAndBillListComeFromTheServer() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customer_id", 1);
        AtomicReference<BillDetailMoney> money = new AtomicReference<>();
        new BillDetailModel().getBillDetailMoney("customer", map).subscribe(money::set);
        AtomicReference<BillListBean> list = new AtomicReference<>();
        new BillModel().getBillList("customer", new HashMap<>()).subscribe(list::set);
        TestServer.idleUntil(() -> money.get() != null && list.get() != null);

        assertEquals("12300.00", money.get().getData().getTotal_order_money());
        assertEquals("4800.00", money.get().getData().getHas_pay_money());
        assertEquals("5500.00", money.get().getData().getNot_pay_money());
        assertEquals(3, list.get().getData().getList().size());
        assertEquals("锦程国际旅行社", list.get().getData().getList().get(0).getCompany());
        assertEquals("1单", list.get().getData().getList().get(0).getNot_pay_order_num() + "单");
    }
}
