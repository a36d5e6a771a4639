/*
 * Shows a 2D AMap map for finding nearby cars or ships, or nearby goods. onCreate creates the
 * MapView and configures the map once. This includes the location marker style, a start camera at
 * AppConfig's coordinates with zoom 14, the camera listener, a geocoder, and the zoom and locate
 * buttons. The lifecycle methods forward every map event to the MapView. On each resume,
 * chooseMode picks one of four ActionCallback presenters from the Intent's "action" extra and
 * calls its onPrimaryAction. refreshData later calls onSecondaryAction on that same currentMode.
 * The helper listeners and presenters are built at field initialization with this activity, so
 * they share its fields.
 */
package com.peldelia.returntrip.app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.callbacks.VarargCallback;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.model.other.NearCarSimpleModel;
import com.peldelia.returntrip.widget.ChoosePopup;
import com.peldelia.returntrip.widget.TypeSelectPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城车源，找货
 */
public class NearCarMapActivity extends BaseActivity {
    /**
     * The MapView must receive onCreate, onResume, onPause, onSaveInstanceState and onDestroy,
     * which the lifecycle methods below forward to it.
     */
    MapView mapView;
    AMap aMap;
    TextView tvAddress, btnPublish, tvCarType, tvCarLength;
    Button btnZoomIn, btnZoomOut, btnLocation;
    GeocodeSearch geocodeSearch;
    private UiSettings uiSettings;
    BitmapDescriptor bitmapDescriptor;

    TypeSelectPopup carTypePicker;
    TypeSelectPopup carLengthPicker;
    ChoosePopup identitySelectDialog;

    List<NearCarSimpleModel> nearCarList = new ArrayList<>();

    /**
     * The start coordinates come from AppConfig and set the first camera target.
     */
    double latitude = AppConfig.latitude;
    double longitude = AppConfig.longitude;
    private PlaceholderHolder locationHelper = null;
    Handler handler = new Handler();
    double zoomLevel = 0.0;
    /**
     * This is null until chooseMode or initMode picks a mode, and refreshData dereferences it
     * without a check.
     */
    ActionCallback currentMode = null;
    /**
     * These are the labels for the identity popup built in initMode; the choice goes to
     * identityCallback.
     */
    private String[] identityOptions = {"货找车", "货找船", "车找货", "船找货"};

    /**
     * These field initializers run before onCreate, so each helper holds this activity before any
     * view exists.
     */
    VarargCallback<Integer> identityCallback = new StatusSelectCallback(this);
    View.OnClickListener buttonClickListener = new MapZoomClickListener(this);

    LocationSource locationSource = new NearCarLocationSource(this);
    AMap.OnCameraChangeListener cameraChangeListener = new NearCarCameraListener(this);

    GeocodeSearch.OnGeocodeSearchListener geocodeListener = new NearCarGeocodeListener(this);

    Runnable locateTask = new NearCarRefreshTask(this);

    // 附近找船业务
    ActionCallback nearShipMode = new NearCarMapPresenter(this);
    // 附近找车业务
    ActionCallback nearCarMode = new NearCarMapPresenter2(this);

    // 车找附近货业务
    ActionCallback carFindGoodsMode = new NearGoodsMapPresenter(this);
    // 船找附近货业务
    ActionCallback shipFindGoodsMode = new NearCarMapPresenter3(this);


    /**
     * Example: for "from_main", initMode runs first and calls its own mode's onPrimaryAction.
     * currentMode is then reset to nearCarMode, or to carFindGoodsMode for user type 2 or
     * shipFindGoodsMode for user type 3, and the call at the end runs again for that final mode.
     * If no action matches or there are no extras, currentMode keeps the value from the last
     * resume, and nothing runs while it is still null.
     */
    private void chooseMode() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            String action = bundle.getString("action");
            if ("from_main".equals(action)) {
                initMode();
                currentMode = nearCarMode;
                if (AppContext.getInstance().getUserType2() == 2)
                    currentMode = carFindGoodsMode;
                else if (AppContext.getInstance().getUserType2() == 3)
                    currentMode = shipFindGoodsMode;
            } else if ("find_near_car".equals(action)) {
                currentMode = nearCarMode;
            } else if ("find_near_ship".equals(action)) {
                currentMode = nearShipMode;
            } else if ("car_find_near_goods".equals(action)) {
                currentMode = carFindGoodsMode;
            } else if ("ship_find_near_goods".equals(action)) {
                currentMode = shipFindGoodsMode;
            }
        }
        if (currentMode != null)
            currentMode.onPrimaryAction();
    }


    /**
     * This toggles the mode: a set mode other than nearShipMode becomes nearShipMode, and anything
     * else, including null on the first resume, becomes nearCarMode.
     */
    private void initMode() {
        identitySelectDialog = new ChoosePopup(this, "请选择您的身份", identityOptions, true, identityCallback);
        // The title gets a "切换地图" action handled by a RefreshCallback that holds this activity.
        // The title bar is shown and ll_my_title is hidden.
        super.setTitleWithAction("切换地图", new RefreshCallback(this));
        findViewById(R.id.title).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_my_title).setVisibility(View.GONE);
        // 在找车与找船之间切换
        if (currentMode != null && currentMode != nearShipMode)
            currentMode = nearShipMode;
        else
            currentMode = nearCarMode;
        currentMode.onPrimaryAction();
    }


    private void initMapViews() {
        super.showTitle("附近");
        tvAddress = findView(R.id.tv_address);
        btnPublish = findView(R.id.tv_publish);
        tvCarType = findView(R.id.tv_car_type);
        tvCarLength = findView(R.id.tv_car_length);
        btnZoomIn = findView(R.id.btn_zoomIn);
        btnZoomOut = findView(R.id.btn_zoomOut);
        btnLocation = findView(R.id.btn_location);

        // Only user type 1 sees the publish view.
        if (AppContext.getInstance().getUserType2() != 1)
            btnPublish.setVisibility(View.GONE);


        // The null check means the map is set up only once per activity instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));
            // Transparent stroke and fill colors hide the accuracy circle, so only the marker icon
            // remains.
            myLocationStyle.strokeColor(Color.TRANSPARENT);
            myLocationStyle.radiusFillColor(Color.TRANSPARENT);
            myLocationStyle.strokeWidth(1);
            aMap.setMyLocationStyle(myLocationStyle);
            uiSettings = aMap.getUiSettings();
            // The map's built-in zoom controls are turned off; the btnZoomIn and btnZoomOut
            // buttons handle zoom through buttonClickListener.
            uiSettings.setZoomControlsEnabled(false);
            CameraPosition cp = new CameraPosition.Builder()
                    .target(new LatLng(latitude, longitude)).zoom(14).build();
            CameraUpdate center = CameraUpdateFactory
                    .newCameraPosition(cp);
            aMap.moveCamera(center);
            aMap.setOnCameraChangeListener(cameraChangeListener);
        }
    }

    /**
     * The new Handler is tied to the calling thread's Looper, so this must be called from a thread
     * that has one; MapSizeRunnable runs 100 ms later.
     */
    final void scheduleLocate() {
        new Handler().postDelayed(new MapSizeRunnable(this), 100);
    }

    /**
     * This must run after initMapViews, because it uses the buttons found there.
     */
    private void initListeners() {
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
        btnLocation.setOnClickListener(buttonClickListener);
        btnZoomIn.setOnClickListener(buttonClickListener);
        btnZoomOut.setOnClickListener(buttonClickListener);
    }

    /**
     * This needs currentMode to be set, which happens in onResume through chooseMode.
     */
    final void refreshData() {
        currentMode.onSecondaryAction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_nearcar);
        mapView = findView(R.id.bmapView);
        // mapView.onCreate must run with the saved state before initMapViews calls getMap.
        mapView.onCreate(savedInstanceState);
        initMapViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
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
        // A mode is chosen after the map resumes, and on every resume, so the primary action runs
        // again each time the screen returns to the front.
        chooseMode();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The map state is written into outState before super saves the rest.
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

}
