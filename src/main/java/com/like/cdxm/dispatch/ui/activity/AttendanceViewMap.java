/*
 * Shows a map that centres on the device's position and lists nearby points of interest around
 * wherever the map comes to rest. On start the activity builds the result list and the map, and
 * registers itself as the map's location source. The map then calls activate, which starts a
 * location client. The first good fix moves the location layer, places a single pin and stops the
 * client. Each time the camera stops, a nearby search starts around the camera target, and its
 * answer refills the list shared with the adapter. The activity forwards its own lifecycle calls
 * to the map view.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.example.baocar.utils.GsonUtil;
import com.example.baocar.utils.LogUtil;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;

import java.util.ArrayList;
import java.util.List;

public class AttendanceViewMap extends Activity implements
		AMap.OnMarkerClickListener, AMap.OnMapLoadedListener,
		AMap.OnMapClickListener, LocationSource, AMapLocationListener,
		GeocodeSearch.OnGeocodeSearchListener,
		AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {

	private MapView mMapView;
	private AMap mAMap;
	/**
	 * Callback the map hands over in activate. Fixes are passed to it to move the map's own
	 * location dot. It is null before activate and after deactivate.
	 */
	private OnLocationChangedListener mListener;
	public AMapLocationClient mLocationClient = null;
	public AMapLocationClientOption mLocationOption = null;
	/**
	 * The one pin on the map. setMarker removes the old pin before adding a new one, so at most
	 * one exists.
	 */
	private Marker mGPSMarker;
	private GeocodeSearch geocoderSearch;
	private String addressName;
	/**
	 * Last camera target, set when the camera stops. The reverse geocode callback reuses it.
	 */
	private LatLng latLng;
	/**
	 * Latest result from the location client, stored even when it carries an error code.
	 */
	private AMapLocation location;
	private RecyclerView rvLocations;
	/**
	 * Replaced on every search. onPoiSearched accepts only answers to the instance held here.
	 */
	private PoiSearch.Query query;// Poi查询条件类
	private MarkerOptions markOptions;
	//poi搜索
	private ArrayList<PoiItem> poiResultPois = new ArrayList<PoiItem>();
	/**
	 * Animated loader, shown while a search is pending and hidden when its answer arrives.
	 */
	private ImageView iVloading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attendance_view_map);

		rvLocations = findViewById(R.id.rvLocation);
		iVloading = findViewById(R.id.iv_loading);
		// The gif is loaded once and the view is then hidden. getAddress shows it and
		// onPoiSearched hides it again.
		Glide.with(AttendanceViewMap.this).load(R.drawable.loading).asGif().into(iVloading);
		iVloading.setVisibility(View.GONE);
		rvLocations.setLayoutManager(new LinearLayoutManager(this));
		// The adapter wraps poiResultPois itself, so changes to that list reach the rows after
		// notifyDataSetChanged.
		rvLocations.setAdapter(getCommonAdapter());

		// The map is set up last. Setting the location source and enabling the location layer
		// there is what leads the map to call activate.
		initMap(savedInstanceState);
	}

	private void initMap(Bundle savedInstanceState) {
		mMapView = findViewById(R.id.map);
		mMapView.onCreate(savedInstanceState);// 此方法必须重写
		geocoderSearch = new GeocodeSearch(this);
		mAMap = mMapView.getMap();

		mAMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
		mAMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
		mAMap.setOnMapClickListener(this);// 设置点击map事件监听器
		// Registering the activity as location source lets the map decide when activate and
		// deactivate run.
		mAMap.setLocationSource(this);// 设置定位监听

		mAMap.setOnCameraChangeListener(this);
		geocoderSearch.setOnGeocodeSearchListener(this);

		UiSettings uiSettings = mAMap.getUiSettings();

		// 绘制一个蓝色的小点来代替marker
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.gps_point));// 设置小蓝点的图标
		myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
		myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
		myLocationStyle.interval(2000);//设置定位的时间间隔  单位： 毫秒

		mAMap.setMyLocationStyle(myLocationStyle);
		// Sets the starting zoom to 17 before any location is known.
		mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));

		CircleOptions circleOptions = new CircleOptions(); //显示定位范围，参数为半径，单位：米
		circleOptions.radius(20);
		mAMap.addCircle(circleOptions);

		uiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
		uiSettings.setZoomControlsEnabled(false);
		mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位

	}

	// 获取地图中心点的经纬度
	public LatLng getMapCenterPoint() {
		// Works in screen pixels. Half the view's width and height are added to its x and y
		// offsets, and the projection turns that pixel into a coordinate. For a view at x 0, y 100
		// that is 1080 wide and 1600 tall, the point is (540, 900). The halves use integer
		// division, so an odd size drops half a pixel.
		int left = mMapView.getLeft();
		int top = mMapView.getTop();
		int right = mMapView.getRight();
		int bottom = mMapView.getBottom();

		// 获得地图的中心点位置的经纬度坐标
		int centerX = (int) (mMapView.getX() + (right - left) / 2);
		int centerY = (int) (mMapView.getY() + (bottom - top) / 2);

		return mAMap.getProjection().fromScreenLocation(
				new Point(centerX, centerY));
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Stored before any check, so location can hold a failed result.
		location = amapLocation;
		// The failure toast shows only when there is no listener (before activate or after
		// deactivate) or no location. A fix with a nonzero error code while the listener is set is
		// dropped without a toast.
		if (mListener != null && location != null) {
			if (location != null && location.getErrorCode() == 0) {

				// Passing the fix to the map's listener moves the built-in location dot; the pin
				// is placed separately below.
				mListener.onLocationChanged(location);
				setMarker(new LatLng(location.getLatitude(), location.getLongitude()),
						location.getCity(), location.getAddress());

				// Stops after the first good fix. The client is set to repeat every 20000 ms, but
				// only one fix reaches the map unless location is started again.
				mLocationClient.stopLocation();
			}
		} else {
			ToastUtils.showMessageShort("定位失败");
		}
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		// The map calls this once the location layer is enabled. Each call builds a new client
		// from the application context.
		mListener = listener;
		mLocationClient = new AMapLocationClient(
				getApplicationContext());
		//设置定位监听
		mLocationClient.setLocationListener(this);
		//设置为高精度定位模式
		mLocationOption = new AMapLocationClientOption();
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		mLocationOption.setNeedAddress(true);//设置为true，表示会返回逆地理地址信息
		//设置是否只定位一次
		mLocationOption.setOnceLocation(false);
		//设置是否强制刷新WIFI
		mLocationOption.setWifiActiveScan(true);
		mLocationOption.setMockEnable(false);
		//设置定位间隔,单位毫秒
		mLocationOption.setInterval(20000);

		mLocationClient.setLocationOption(mLocationOption);
		// 按设置的间隔持续定位，直到调用stopLocation()方法停止定位
		mLocationClient.startLocation();
	}

	@Override
	public void deactivate() {
		// Clearing the listener sends any fix that still arrives into the toast branch of
		// onLocationChanged.
		mListener = null;
		if (mLocationClient != null) {
			mLocationClient.stopLocation();
			mLocationClient.onDestroy();
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Toggles the info window itself. Returning false leaves the click unconsumed, so the
		// map's default handling still runs.
		if (marker.isInfoWindowShown()) {
			marker.hideInfoWindow();//隐藏窗口
		} else {
			marker.showInfoWindow();//显示窗口
		}
		return false;
	}

	@Override
	public void onMapClick(LatLng latLng) {

	}

	@Override
	public void onMapLoaded() {

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);// 此方法必须重写
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();

	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The location client exists only if activate ran, hence the null check. It is stopped
		// before the map view is destroyed.
		if (mLocationClient != null) {
			mLocationClient.stopLocation();
			mLocationClient.onDestroy();
		}
		mMapView.onDestroy();
	}

	private void setMarker(LatLng latLng, String city, String address) {
		if (mGPSMarker != null) mGPSMarker.remove();

		WindowManager windowService = getWindowManager();
		// Works out a screen point. w is half the display width, h is half the height minus 80,
		// and the pin goes to (w, h / 2). On a 1080 by 1920 display that gives w 540, h 880 and a
		// pin at (540, 440).
		int w = windowService.getDefaultDisplay().getWidth() / 2;
		int h = (windowService.getDefaultDisplay().getHeight() / 2) - 80;

		markOptions = new MarkerOptions();
		markOptions.draggable(true);
		markOptions
				.icon(BitmapDescriptorFactory
						.fromBitmap(BitmapFactory
								.decodeResource(
										getResources(),
										R.drawable.amap_start)))
				.anchor(0.5f, 0.7f);
		mGPSMarker = mAMap.addMarker(markOptions);

		// The geographic position is set first and then replaced by a screen position, so the pin
		// is placed by pixels rather than by the fix's coordinate.
		mGPSMarker.setPosition(latLng);
		mGPSMarker.setPositionByPixels(w, h / 2);
		mMapView.invalidate();
	}

	public void jumpPoint(final Marker marker) {
		// 动画
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
		alphaAnimation.setDuration(500);
		mGPSMarker.setAnimation(alphaAnimation);
		mGPSMarker.startAnimation();
	}

	// 移动地图的监听
	@Override
	public void onCameraChange(CameraPosition cameraPosition) {


	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {

		// Keeps the camera target in latLng and starts a nearby search around it. Every pan or
		// zoom that comes to rest starts a new search.
		latLng = cameraPosition.target;
		double latitude = latLng.latitude;
		double longtitude = latLng.longitude;// 纬度，经度

		Log.e("latitude", latitude + "");
		Log.e("longitude", longtitude + "");
		getAddress(latLng);

	}

	public void getAddress(LatLng latLng) {
		final LatLonPoint point = new LatLonPoint(latLng.latitude,
				latLng.longitude);

		// Empty keyword, type and city, so only the bound set below limits the search.
		query = new PoiSearch.Query("", "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示城市
		// At most 20 results per page, and only the first page is requested.
		query.setPageSize(20);
		// The loader stays visible until onPoiSearched runs.
		iVloading.setVisibility(View.VISIBLE);
		PoiSearch poiSearch = new PoiSearch(this, query);
		// The bound is a 1000 m radius around the given point, so every match lies within 1 km of
		// the camera target.
		poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 1000));
		poiSearch.setOnPoiSearchListener(this);
		// The answer comes back later in onPoiSearched. A newer call replaces query, so answers to
		// older calls fail the equality check there.
		poiSearch.searchPOIAsyn();//开始搜索poi信息

	}

	/**
	 * 逆地理编码回调
	 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Only a successful code with a non-null formatted address moves the pin; any other answer
		// is ignored.
		if (rCode == AMapException.CODE_AMAP_SUCCESS) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				addressName = result.getRegeocodeAddress().getFormatAddress();

				LogUtil.e("逆地理编码回调  得到的地址：" + addressName);
				// Uses the last camera target and the city of the last fix, so location must
				// already be set when this runs.
				setMarker(latLng, location.getCity(), addressName);

			}
		}
	}

	/**
	 * poi搜索赋值
	 */
	@Override
	public void onPoiSearched(PoiResult poiResult, int resultCode) {

		// The camera's first stop can answer before the first location fix placed the marker.
		if (mGPSMarker != null) jumpPoint(mGPSMarker);

		// The loader is hidden for every answer, whether it succeeded or not.
		iVloading.setVisibility(View.GONE);
		if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
			if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
				LogUtil.e("搜索的code为====" + resultCode + ", result数量==" + poiResult.getPois().size());
				// Drops answers to an older query, since each camera stop replaces query before it
				// searches.
				if (poiResult.getQuery().equals(query)) {// 是否是同一条
					LogUtil.e("搜索的code为====" + resultCode + ", result数量==" + poiResult.getPois().size());
					List<SuggestionCity> suggestionCities = poiResult
							.getSearchSuggestionCitys();// 当搜索不到poiItem数据时，会有一些搜索关键字提示

					LogUtil.e("结果是：", GsonUtil.GsonString(poiResult.getPois()));

					// The shared list is cleared and refilled in place rather than replaced,
					// because the adapter holds this same list. An answer with no items empties
					// the rows.
					poiResultPois.clear();
					poiResultPois.addAll(poiResult.getPois());
					commonAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

	}

	@Override
	public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

	}

	private CommonAdapter commonAdapter;

	private CommonAdapter getCommonAdapter() {
		// Built once and then reused; it reads poiResultPois directly.
		if (commonAdapter == null) {
			commonAdapter = new CommonAdapter<PoiItem>(this, R.layout.item_location_list, poiResultPois) {
				@Override
				protected void convert(ViewHolder holder, PoiItem poiItem, int position) {
					LogUtil.e("fffff1", poiItem.getAdCode());
					LogUtil.e("fffff2", poiItem.getAdName());
					LogUtil.e("fffff3", poiItem.getBusinessArea());
					LogUtil.e("fffff4", poiItem.getCityCode());
					LogUtil.e("fffff5", poiItem.getCityName());
					LogUtil.e("fffff6", poiItem.getDirection());
					LogUtil.e("fffff7", poiItem.getPostcode());
					LogUtil.e("fffff8", poiItem.getProvinceCode());
					LogUtil.e("fffff9", poiItem.getProvinceName());
					LogUtil.e("fffff10", poiItem.getCityName());
					LogUtil.e("fffff11", poiItem.getAdName());
					LogUtil.e("fffff12", poiItem.getTitle());
					LogUtil.e("fffff13", poiItem.getSnippet());
					LogUtil.e("fffff14", poiItem.getTypeDes());
					holder.setText(R.id.tvSimpleAddress, poiItem.getTitle());
					holder.setText(R.id.tvFullAddress, poiItem.getDirection() + poiItem.getBusinessArea());

					// This second pair of setText calls writes to the same two views as the pair
					// above, so each row ends up showing the title, and then the province, city,
					// area name and snippet joined with no separator.
					holder.setText(R.id.tvSimpleAddress, poiItem.getTitle());
					holder.setText(R.id.tvFullAddress, poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());

				}
			};
		}
		return commonAdapter;
	}
}
