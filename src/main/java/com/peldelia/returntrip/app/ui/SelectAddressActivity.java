/*
 * Lets the user choose a common address on a map, through a city picker, a keyword search or by
 * moving the camera, then returns it to the caller. onCreate creates the MapView, finds views,
 * binds listeners, and lets initLocation parse the starting coordinates and set up the map once.
 * The listener objects are built at construction with this activity and work on its shared fields
 * such as searchKeyword, cityName, latitude, longitude, address and detailAddress. returnResult
 * packs those values into the result intent and finishes, and the MapView lifecycle calls are
 * forwarded from the activity's own.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.query.CityDatabase;
import com.peldelia.returntrip.utils.CityPickerHelper;
import com.peldelia.returntrip.utils.OnCitySelectedListener;

import java.util.List;

/**
 * 添加常用地址页面
 */
public class SelectAddressActivity extends BaseActivity {

    private TextView deliveryView;
    AutoCompleteTextView keyWordEdit;
    String keyword;
    String address;
    String detailAddress;
    String searchKeyword;

    AMap aMap;
    private MapView mapView;

    List<String> suggestions;
    GeocodeSearch geocodeSearch;
    /**
     * Stay 0,0 until initLocation sets them from the intent or from AppConfig.
     */
    double latitude = 0d;
    double longitude = 0d;
    String cityName;
    StringBuffer addressBuilder = new StringBuffer();
    private UiSettings uiSettings;
    CityPickerHelper locationHelper;
    OnCitySelectedListener locationListener = new AddressFillCallback(this);

    GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeResultListener(this);


    AMap.OnCameraChangeListener cameraChangeListener = new MapCameraChangeListener(this);

    View.OnClickListener clickListener = new SelectAddressClickListener(this);

    AdapterView.OnItemClickListener itemClickListener = new SelectAddressItemClickListener(this);

    TextView.OnEditorActionListener editorActionListener = new SelectAddressSearchListener(this);

    TextWatcher textWatcher = new AddressInputWatcher(this);

    /**
     * 根据地区名搜索
     */
    void searchByKeyword(int from, int count) {
        new CityDatabase(this).queryAreaByName(searchKeyword, new SelectAddressAreaResponseHandler(this));
    }

    private void initViews() {
        showTitle("添加常用地址");
        keyWordEdit = findView(R.id.keyWord);
        deliveryView = findView(R.id.tv_delivery);
        setTitleWithAction("选择城市", new AddressPickerClickListener(this));

    }

    private void bindListeners() {
        keyWordEdit.setOnEditorActionListener(editorActionListener);
        deliveryView.setOnClickListener(clickListener);
        keyWordEdit.setOnItemClickListener(itemClickListener);
    }

    /**
     * 根据城市名搜索
     */
    final void searchByCity() {

        // The lookup uses the cityName field, which must hold the city before the call.
        new CityDatabase(this).queryCityByName(cityName, new SelectAddressCityResponseHandler(this));
    }


    /**
     * 返回选择结果
     */
    final void returnResult() {
        // Coordinates are sent as strings. The longitude key is "longitued", the same key
        // initLocation reads, so callers must use that exact spelling.
        Intent data = new Intent();
        data.putExtra("address", address);
        data.putExtra("detail_address", detailAddress);
        data.putExtra("latitude", String.valueOf(latitude));
        data.putExtra("longitued", String.valueOf(longitude));
        setResult(RESULT_OK, data);
        finish();
    }

    private void initMap() {
        // uiSettings is assigned in initLocation just before this method is called; it is null
        // before that.
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);

        // Centres on latitude and longitude at zoom 14, so the values initLocation parsed must
        // already be in place.
        CameraPosition position = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude)).zoom(14f).build();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));

        aMap.setOnCameraChangeListener(cameraChangeListener);

        // The watcher is added here rather than in bindListeners, so it is attached only when the
        // map is first set up.
        keyWordEdit.addTextChangedListener(textWatcher);

    }

    /**
     * 点击空白位置 隐藏软键盘
     */
    public boolean isOutsideEditText(View v, MotionEvent e) {
        // Returns true only when v is a non-null EditText and the touch lies outside its window
        // bounds. Example: a field at left 100, top 200, 300 wide and 50 tall spans y 200 to 250,
        // so a touch at y 260 is outside. The inequalities are strict, so a touch exactly on an
        // edge also counts as outside.
        int[] leftTop = { 0, 0 };
        boolean isOutside = false;
        if (v != null && v instanceof EditText) {
            v.getLocationInWindow(leftTop);
            int top = leftTop[1];
            int left = leftTop[0];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (e.getX() > left && e.getX() < right && e.getY() > top
                    && e.getY() < bottom) {
                // 点击EditView内部
            } else
                isOutside = true;
        }
        return isOutside;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can hide the keyboard; every other action goes to the window first and
        // falls back to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isOutsideEditText(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // view is non-null here because isOutsideEditText returns true only for a non-null
                // EditText.
                if (imm != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public void initLocation() {

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
        // If either extra is missing, getStringExtra gives null and parseDouble throws. The catch
        // then resets both coordinates to AppConfig, even if latitude had already parsed.
        try {
            latitude = Double.parseDouble(getIntent()
                    .getStringExtra("latitude"));

            longitude = Double.parseDouble(getIntent()
                    .getStringExtra("longitued"));

        } catch (Exception e) {
            latitude = AppConfig.latitude;
            longitude = AppConfig.longitude;
        }
        // The map is set up only while aMap is still null.
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            initMap();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        mapView = findView(R.id.bmapView);
        mapView.onCreate(savedInstanceState);
        initViews();
        bindListeners();
        initLocation();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        // aMap is set in initLocation during onCreate, so it is non-null here.
        aMap.setMyLocationEnabled(false);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The map view saves its state into the same bundle that onCreate later passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

}
