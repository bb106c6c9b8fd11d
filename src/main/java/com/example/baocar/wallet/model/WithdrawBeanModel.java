/*
 * Declares three withdrawal calls: loading bank cards, requesting a code, and sending a withdrawal
 * whose card id, amount and code are all passed as strings.
 */
package com.example.baocar.wallet.model;

import com.example.baocar.bean.BankCardListBean;
import com.example.baocar.bean.LoginCode;
import com.example.baocar.bean.WithdrawRequestBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface WithdrawBeanModel {
    Observable<BankCardListBean> loadWithDrawList(String token);
    Observable<LoginCode> getWithDrawCode(String token, HashMap<String, String> map);
    Observable<WithdrawRequestBean> sendWithDrawRequest(String token, String user_bank_id, String money, String code);
}
