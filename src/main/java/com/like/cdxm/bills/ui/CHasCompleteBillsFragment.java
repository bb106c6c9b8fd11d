/*
 * Shows the customer bills list filtered to the settled tab.
 */
package com.like.cdxm.bills.ui;

/**
 * 客户账单：已结
 */
public class CHasCompleteBillsFragment extends CustomerAllBillsFragment {
    @Override
    protected int getTabPosition() {
        return 1;
    }
}
