package com.like.cdxm.car.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * 客户账单页
 */
public class NewBillFragment extends Fragment {
}
