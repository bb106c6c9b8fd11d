/*
 * Three calls returning RxJava Observables: self info with no arguments, page creation from an
 * object map, and a picture upload taking a ready RequestBody.
 */
package com.like.cdxm.login.model;

import com.example.baocar.bean.BillUploadImageBean;
import com.like.cdxm.login.bean.CreatePageBean;
import com.like.cdxm.login.bean.SelfInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public interface IHomeManagerModel {
    Observable<SelfInfoBean> selfInfo();

    Observable<CreatePageBean> createSmallProPager(HashMap<String, Object> map);

    Observable<BillUploadImageBean> uploadPics(RequestBody requestBody);

}
