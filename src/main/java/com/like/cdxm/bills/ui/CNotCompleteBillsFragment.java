/*
 * Shows the customer bills list filtered to the unsettled tab.
 */
package com.like.cdxm.bills.ui;

/**
 * 客户账单：未结
 */
public class CNotCompleteBillsFragment extends CustomerAllBillsFragment {
    @Override
    protected int getTabPosition() {
        return 2;
    }
}
