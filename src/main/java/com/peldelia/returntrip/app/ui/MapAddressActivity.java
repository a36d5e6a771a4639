/*
 * Shows one address on an AMap 2D map. initViews reads the mapType, addressName, latitude and
 * longtitude extras. onCreate then creates the map view, adds a marker whose icon is rendered from
 * an inflated overlay view, and centres the camera on it at zoom 14. Tapping the marker opens
 * SelectMapPopupWindow with an AddressModel built again from the same extras. The MapView's
 * lifecycle calls are forwarded from onResume, onPause and onDestroy.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.AddressModel;
import com.peldelia.returntrip.utils.ImageUrlUtils;
import com.peldelia.returntrip.widget.TitleBar;

/**
 * 高德地图
 * 地址显示
 */
public class MapAddressActivity extends BaseActivity implements AMap.OnMarkerClickListener{

    private MapView mapView;

    private TitleBar titleBar;

    private  AMap aMap;

    private UiSettings uiSettings;

    private String mapType;

    private LatLng latLng;

    private String addressName;//详细地址

    private void initViews() {
        titleBar = findView(R.id.title);
        titleBar.setBackBtn2FinishPage(this);
        mapView = findView(R.id.bmapView);
        // With no extras, a toast is shown and the activity is asked to finish.
        if (getIntent().getExtras() == null) {
            showToast("订单数据有误");
            finish();
        } else {
            mapType = getIntent().getStringExtra("mapType");
            addressName = getIntent().getStringExtra("addressName");
            // Each coordinate defaults to 0 when absent. The longitude key is spelled
            // "longtitude", and callers must use that exact key.
            latLng =new LatLng(getIntent().getDoubleExtra("latitude", 0),getIntent().getDoubleExtra("longtitude", 0));
            titleBar.setTitle(mapType);
        }
    }

    private void bindListeners() {
        aMap.setOnMarkerClickListener(this);
    }

    /**
     *  在地图上设置地址标记
     */
    private void addAddressMarker() {
        View markerView = getLayoutInflater().inflate(R.layout.address_point_overlay, null);
        // The overlay is given the full screen width and a wrapped height before it is turned into
        // a bitmap.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ImageUrlUtils.getScreenWidth(this),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        markerView.setLayoutParams(lp);
        TextView value1 = (TextView) markerView.findViewById(R.id.value1);
        TextView value2 = (TextView) markerView.findViewById(R.id.value2);
        value1.setText(mapType);
        value2.setText(addressName);
        // fromView renders the filled-in overlay view into the marker's icon image.
        BitmapDescriptor addressPoint = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .icon(addressPoint)
                .draggable(false);
        aMap.addMarker(markerOption);

        // Centres on the marker at zoom 14 with no animation.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(14).build();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_address);
        initViews();
        // MapView.onCreate has to receive the saved state and run before getMap, which needs the
        // created view.
        mapView.onCreate(savedInstanceState);
        aMap  = mapView.getMap();
        uiSettings=aMap.getUiSettings();
        // bindListeners and addAddressMarker both use aMap, so they must come after getMap.
        bindListeners();
        addAddressMarker();
    }


    @Override
    protected void onDestroy() {
        //销毁地图
        mapView.onDestroy();
        super.onDestroy();
    }


    @Override
    public boolean onMarkerClick(Marker arg0) {
        final AddressModel address = new AddressModel();
        // Built from the intent rather than the fields. The coordinates become strings by
        // concatenation, for example 31.2 becomes "31.2".
        address.setAddress(getIntent().getExtras().getString("addressName")); //详细地址
        address.setLat(getIntent().getDoubleExtra("latitude", 0)+ "");//纬度
        address.setLng(getIntent().getDoubleExtra("longtitude", 0) + "");//经度
        openActivityWithData(SelectMapPopupWindow.class, address, true);
        // Returning false leaves the map's default marker-click behavior in place.
        return false;
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own onPause runs.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

}
