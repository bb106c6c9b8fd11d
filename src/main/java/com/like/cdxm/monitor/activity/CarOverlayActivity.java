/*
 * Map screen that holds an AMap MapView found in initView. It forwards onCreate, onResume, onPause
 * and onDestroy to that view, which the MapView needs in order to create, draw and release its
 * map.
 */
package com.like.cdxm.monitor.activity;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.MapView;
import com.example.baocar.base.BaseActivity;
import com.like.cdxm.R;

/**
 * 行车轨迹：订单详情按车（extra "order_car_id"）打开的地图页
 */
public class CarOverlayActivity extends BaseActivity {
    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView has to be assigned through initView before this line runs, so this relies on
        // super.onCreate reaching initView first.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_overlay;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        getTv_title().setText("行车轨迹");
        mMapView = findViewById(R.id.map);
    }

    @Override
    protected void leftImgClick() {
        finish();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call goes to the map after the activity's own super call.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map's resources when the screen is destroyed.
        mMapView.onDestroy();
    }
}
