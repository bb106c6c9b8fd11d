/*
 * Lets the user type a place keyword, queries the AMap input-tips service on every text change,
 * and lists the typed keyword followed by the returned tips. Picking a row packs its name,
 * district and coordinates, plus the type and position values from the starting intent, into a
 * CityLatlngEvent. That event is posted on the default EventBus and the screen closes. The list
 * and its click handler are rebuilt each time a successful result arrives, so clicks read the rows
 * and tips from the latest result.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.example.baocar.adapter.SearchAdapter;
import com.example.baocar.base.BaseActivity;
import com.example.baocar.utils.GsonUtil;
import com.example.baocar.utils.LogUtil;
import com.example.baocar.utils.ToastUtils;
import com.like.cdxm.R;
import com.like.cdxm.dispatch.bean.CityLatlngEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InputTipCityActivity extends BaseActivity implements TextWatcher, Inputtips.InputtipsListener {


    @BindView(R.id.search_list)
    ListView search_list;
    SearchAdapter searchAdapter;
    @BindView(R.id.keyWord)
    EditText searchText;

    /**
     * type, mPosition and mPositionInner are read from the intent in initView, default to -1 when
     * absent, and are only echoed back unchanged in the posted event.
     */
    private int type;
    private String title;
    private int mPosition;
    private int mPositionInner;

    @Override
    protected void leftImgClick() {
        finish();
    }

    @Override
    public void initView() {

        isShowMSGCount(false);
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", -1);
        mPosition = getIntent().getIntExtra("position", -1);
        mPositionInner = getIntent().getIntExtra("positionInner", -1);
        getTv_title().setText(title);
        searchText.setFocusable(true);
        searchText.setFocusableInTouchMode(true);
        searchText.requestFocus();
        searchText.addTextChangedListener(this);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change starts a new asynchronous query, including one that empties the field. The
        // empty city string with setCityLimit(false) leaves the search unrestricted by city. Each
        // successful callback replaces the list.
        String newText = s.toString().trim();
        InputtipsQuery inputquery = new InputtipsQuery(newText, "");
        inputquery.setCityLimit(false);//不限制在当前城市
        Inputtips inputTips = new Inputtips(InputTipCityActivity.this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 输入提示结果的回调
     *
     * @param tipList
     * @param rCode
     */
    @Override
    public void onGetInputtips(final List<Tip> tipList, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            // Each row is a map with the keys name and address; address holds the tip's district.
            List<HashMap<String, String>> searchList = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < tipList.size(); i++) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("name", tipList.get(i).getName());
                map.put("address", tipList.get(i).getDistrict());
                searchList.add(map);
            }
            // The raw keyword is inserted at index 0 with an empty address, so what was typed can
            // be picked as is. For example, three tips give four rows, with tip i at row i+1.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("name", searchText.getText().toString().trim());
            map.put("address", "");
            searchList.add(0, map);
            LogUtil.e(TAG, GsonUtil.GsonString(searchList));
            searchAdapter = new SearchAdapter(this, searchList);
            search_list.setAdapter(searchAdapter);
            // The listener captures this call's searchList and tipList, so each result set gets
            // its own listener to keep rows and tips aligned.
            search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    CityLatlngEvent latlng = new CityLatlngEvent();
                    latlng.setTravel_from_place(searchList.get(position).get("address"));
                    latlng.setTravel_from_place_name(searchList.get(position).get("name"));
                    // Row 0, the typed keyword, gives index -1, which throws, so its coordinates
                    // are sent as an empty string. Any other failure while reading a tip's point
                    // is handled the same way.
                    try {
                        // 第0项是输入的关键字本身，其后各项与tipList错开一位
                        latlng.setTravel_from_lnglat(tipList.get(position - 1).getPoint().toString());
                    } catch (Exception e) {
                        latlng.setTravel_from_lnglat("");
                    }
                    latlng.setType(type);
                    latlng.setPosition(mPosition);
                    latlng.setPositionInner(mPositionInner);
                    EventBus.getDefault().post(latlng);
                    finish();
                }
            });
            searchAdapter.notifyDataSetChanged();
        } else {
            // On failure only the numeric AMap result code is shown, and the previous list stays
            // as it was.
            ToastUtils.showMessageShort(String.valueOf(rCode));
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.poikeywordsearch_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
