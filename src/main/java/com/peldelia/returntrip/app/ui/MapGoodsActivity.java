/*
 * Shows a map around a configured starting point with one marker per waybill from a nearby-goods
 * query centred on the camera. Each finished camera move sends a new query and a reverse-geocode
 * request. The query radius comes from the screen width and the map scale, and the geocode result
 * fills the address label. Responses go through MapGoodsListHandler into refreshGoods, which
 * flags, adds and drops goodsList entries so the markers follow the latest result set. A marker
 * tap shows a custom info window built from the goods details, and tapping that window opens the
 * goods detail screen.
 */
package com.peldelia.returntrip.app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peldelia.returntrip.R;
import com.peldelia.returntrip.app.AppContext;
import com.peldelia.returntrip.enums.AppConfig;
import com.peldelia.returntrip.http.otherhttp.net.CustomAsyncResponehandler;
import com.peldelia.returntrip.http.otherhttp.net.ResponseHelper;
import com.peldelia.returntrip.http.otherhttp.net.ResponseListener;
import com.peldelia.returntrip.model.other.GoodsDetailsModel;
import com.peldelia.returntrip.model.other.MapGoodsList;
import com.peldelia.returntrip.utils.MapUtil;
import com.peldelia.returntrip.utils.ShipCarryDescribe;
import com.peldelia.returntrip.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

public class MapGoodsActivity extends BaseActivity {

    MapView mapView;
    private AMap aMap;
    private TextView publishView;
    TextView addressView;
    GeocodeSearch geocodeSearch;
    BitmapDescriptor goodsIcon;
    /**
     * Entries currently known to the map. Each entry holds its own marker and a flag that
     * refreshGoods uses to tell whether the latest response still contains it.
     */
    List<MapGoodsList> goodsList = new ArrayList<MapGoodsList>();
    /**
     * Camera centre, starting at the configured coordinates. onCameraChange keeps it current, and
     * searchNearbyGoods and the reverse geocode both read it.
     */
    double centerLat = AppConfig.latitude;
    double centerLng = AppConfig.longitude;
    Handler handler = new Handler();
    /**
     * Set in scheduleInit. Until then it is 0, so a search made earlier gets a truncated distance
     * of 0 and sends the floor value of 1.
     */
    double pixelDistance = 0;

    /**
     * Parses the response as a list. When the message code is 0 it merges the rows into goodsList;
     * any other code leaves the map unchanged.
     */
    class MapGoodsListHandler extends CustomAsyncResponehandler {

        public MapGoodsListHandler(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
            try {
                ResponseHelper.onResponseGeneralDataList(MapGoodsActivity.this, statusCode, headers, bytes, new ResponseListener<MapGoodsList>() {
                    @Override
                    public void onResponseData(MapGoodsList t) {
                        if (t.getMsgCode() == 0) {
                            List<MapGoodsList> list = t.getRows();
                            refreshGoods(goodsList, list);
                        }
                    }

                    @Override
                    public void onResponseBeforeData(List<MapGoodsList> t) {

                    }

                    @Override
                    public void onResponserError() {

                    }
                });
            } catch (Exception e) {
                // An exception thrown while parsing or merging goes to the handler's failure path
                // instead of escaping onSuccess. One example is a coordinate string that
                // Double.parseDouble rejects.
                onFailure(statusCode, headers, bytes, e);
            }
        }
    }

    /**
     * Every search shares this one handler, so responses from overlapping searches all merge into
     * the same goodsList.
     */
    CustomAsyncResponehandler responseHandler = new MapGoodsListHandler(this);


    /**
     * Returning true consumes the click, so showing the info window here is the only thing a
     * marker tap does.
     */
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            marker.showInfoWindow();
            return true;
        }
    };


    AMap.OnInfoWindowClickListener infoWindowClickListener = new AMap.OnInfoWindowClickListener() {

        @Override
        public void onInfoWindowClick(Marker marker) {
            // The instanceof check ignores markers whose attached object is not a goods entry. The
            // waybill id and the origin value "nearby" are passed to the detail screen.
            if(marker.getObject() instanceof MapGoodsList){
                MapGoodsList goodsInfo = (MapGoodsList) marker.getObject();
                Bundle bundle = new Bundle();
                bundle.putString("waybillId", goodsInfo.getWaybillId());
                bundle.putString("from", "nearby");
                openActivity(bundle, ShipGoodsDetails.class);
            }
        }
    };

    /**
     * getInfoWindow returns a fully built view for every marker, so getInfoContents is not used
     * and returns null.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        @Override
        public View getInfoWindow(Marker marker) {
            View view = LayoutInflater.from(MapGoodsActivity.this).inflate(R.layout.map_info_window, null);
            SimpleDraweeView commentAvatar = (SimpleDraweeView) view.findViewById(R.id.img_look);
            TextView driverNameView = (TextView) view.findViewById(R.id.tv_driver_name);
            TextView lookView = (TextView) view.findViewById(R.id.tv_look);
            TextView staticView = (TextView) view.findViewById(R.id.tv_start_address);
            TextView endView = (TextView) view.findViewById(R.id.tv_end_address);

            // If the entry or its details are missing, the exception is swallowed. The window then
            // shows the fields set before the failure and layout defaults for the rest.
            try {
                MapGoodsList goods = (MapGoodsList) marker.getObject();
                GoodsDetailsModel goodsDetailsModel = goods.getGoodsDetailsModel();
                commentAvatar.setImageURI(Uri.parse(goodsDetailsModel.getUserPhoto()));
                // String concatenation turns a null user name into the text "null" instead of
                // throwing.
                driverNameView.setText("" + goodsDetailsModel.getUserName());
                String typeName = goodsDetailsModel.getCargoName();
                // A cargo name containing '#' goes through ShipCarryDescribe; any other name is
                // shown as is. Both paths append a space, the weight and the unit, so name Coal,
                // weight 20 and unit t give "Coal 20t".
                if (typeName.contains("#")) {
                    String tag = ShipCarryDescribe.instance(MapGoodsActivity.this).getGoodTypeCN(typeName,true);
                    tag += " " + goods.getGoods_weight();
                    tag += goodsDetailsModel.getWeightUnit();
                    lookView.setText(tag);
                } else {
                    typeName += " " + goods.getGoods_weight() + goodsDetailsModel.getWeightUnit();
                    lookView.setText(typeName);
                }
                staticView.setText(MapUtil.getAddressString(goodsDetailsModel.getContactProvince(), goodsDetailsModel.getContactCity(), goodsDetailsModel.getContactaDrecarea()));
                endView.setText(MapUtil.getAddressString(goodsDetailsModel.getReceiverProvince(), goodsDetailsModel.getReceiverCity(), goodsDetailsModel.getReceiverCountryBack()));
            } catch (Exception e) {

            }
            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    AMap.OnCameraChangeListener cameraChangeListener = new AMap.OnCameraChangeListener() {

        @Override
        public void onCameraChange(CameraPosition position) {
            // Records the centre on every intermediate camera step, so the values are current when
            // the move finishes.
            centerLat = position.target.latitude;
            centerLng = position.target.longitude;
        }

        @Override
        public void onCameraChangeFinish(CameraPosition position) {
            // Both requests read the centre stored by onCameraChange. The reverse geocode uses a
            // radius of 100 in AMap coordinates, and its answer arrives in geocodeListener.
            searchNearbyGoods();
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(centerLat, centerLng), 100, GeocodeSearch.AMAP));

        }
    };

    GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {

        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            // Only success (1000) with a formatted address updates the label; anything else leaves the
            // previous text.
            if (rCode == com.amap.api.services.core.AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getRegeocodeAddress() != null
                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                    String province = result.getRegeocodeAddress().getProvince();
                    String city = result.getRegeocodeAddress().getCity();
                    // Removes the province and city names from the formatted address. With
                    // province P and city C, "PCDistrict Road" becomes "District Road".
                    addressView.setText(result.getRegeocodeAddress().getFormatAddress().replace(province, "").replace(city, ""));
                }
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult arg0, int arg1) {

        }
    };


    /**
     * Linear search by waybill id that returns the first matching index, or -1 when none matches.
     * equals is called on each stored id, so stored ids must be non-null.
     */
    private int findGoodsIndex(String waybillId, List<MapGoodsList> list) {
        int count = list.size();
        for (int i = 0; i < count; i++) {
            if (list.get(i).getWaybillId().equals(waybillId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The distance argument only sets the marker's z-index, and every caller passes 1. Markers use
     * goodsIcon, cannot be dragged and have an empty title.
     */
    private Marker addGoodsMarker(double latitude, double longitude, int distance) {
        LatLng point = new LatLng(latitude, longitude);
        MarkerOptions otherMarkerOption = new MarkerOptions().position(point)
                .icon(goodsIcon).zIndex(distance).draggable(false).title("");
        return aMap.addMarker(otherMarkerOption);

    }

    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {

        }
    };


    /**
     * Runs after mergeGoods. Any entry not flagged by the latest response loses its marker, but
     * only entries without details leave the list. Entries with details stay without a marker, so
     * a later response that contains them again gets a marker back in mergeGoods.
     */
    private void removeUnmatchedGoods(List<MapGoodsList> goodsList) {
        List<MapGoodsList> list = new ArrayList<>();
        for (MapGoodsList goodsInfo : goodsList) {
            if (!goodsInfo.isFlag()) {
                if (goodsInfo.getMarker() != null) {
                    goodsInfo.getMarker().remove();
                    goodsInfo.setMarker(null);
                }
                if (goodsInfo.getGoodsDetailsModel() == null) {
                    list.add(goodsInfo);
                }
            }
        }
        // Entries are collected first and removed after the loop, because removing inside the
        // for-each would throw ConcurrentModificationException.
        goodsList.removeAll(list);
    }

    /**
     * The order matters: clear all flags, flag each entry the response contains, then drop the
     * unflagged ones. With old {A,B} and new {B,C}, B keeps its marker, C gets a new marker and A
     * loses its marker.
     */
    void refreshGoods(List<MapGoodsList> listOld, List<MapGoodsList> listNew) {
        resetFlags(listOld);
        mergeGoods(listOld, listNew);
        removeUnmatchedGoods(listOld);
    }

    private void resetFlags(List<MapGoodsList> list) {
        for (MapGoodsList goodsInfo : list) {
            goodsInfo.setFlag(false);
        }
    }

    /**
     * An unknown id gets a marker tied to the incoming object, which is then appended. A known id
     * keeps the stored object, which is flagged and gets a marker at the incoming coordinates if
     * it has none. An entry that already has a marker keeps its old position. If an id appears
     * twice in listNew, the second copy finds the first one already appended and changes nothing.
     */
    private void mergeGoods(List<MapGoodsList> listOld, List<MapGoodsList> listNew) {
        for (MapGoodsList goodsInfo : listNew) {
            int index = findGoodsIndex(goodsInfo.getWaybillId(), listOld);
            if (index == -1) {
                Marker marker = addGoodsMarker(Double.parseDouble(goodsInfo.getLat()), Double.parseDouble(goodsInfo.getLng()), 1);
                marker.setObject(goodsInfo);
                goodsInfo.setMarker(marker);
                goodsInfo.setFlag(true);
                listOld.add(goodsInfo);
            } else {
                listOld.get(index).setFlag(true);
                if (listOld.get(index).getMarker() == null) {
                    Marker marker = addGoodsMarker(Double.parseDouble(goodsInfo.getLat()), Double.parseDouble(goodsInfo.getLng()), 1);
                    marker.setObject(listOld.get(index));
                    listOld.get(index).setMarker(marker);
                }
            }
        }
    }

    /**
     * Finds the header views and hides the publish button. On the first call it also takes the
     * map, centres it on the starting point at zoom 14 and attaches the camera listener. The aMap
     * null check stops a second call from repeating that setup.
     */
    private void initMap() {
        showTitle("附近");
        addressView = findView(R.id.tv_address);
        publishView = findView(R.id.tv_publish);
        publishView.setVisibility(View.GONE);
        // 地图初始化
        if (aMap == null) {
            aMap = mapView.getMap();
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(centerLat, centerLng)).zoom(14).build();
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            aMap.setOnCameraChangeListener(cameraChangeListener);
            UiSettings settings = aMap.getUiSettings();
            settings.setScaleControlsEnabled(true);
        }
        // goodsIcon must be set before any response arrives, because addGoodsMarker uses it.
        goodsIcon = BitmapDescriptorFactory.fromResource(R.mipmap.goods_icon);
    }

    /**
     * Needs aMap, so it runs after initMap. geocodeSearch must exist before the first
     * finished camera move.
     */
    private void initGeocoder() {
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
        aMap.setOnMarkerClickListener(markerClickListener);
        aMap.setOnInfoWindowClickListener(infoWindowClickListener);
        aMap.setInfoWindowAdapter(infoWindowAdapter);
    }

    /**
     * Runs 100 ms after onCreate. It scrolls the camera by -35 dp vertically, sets the map
     * language, computes pixelDistance and then sends the first search.
     */
    private void scheduleInit() {
        Handler uiHandler = new Handler();
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int left = Utils.dp2px(MapGoodsActivity.this, 20);
                int right = Utils.dp2px(MapGoodsActivity.this, 20);
                aMap.moveCamera(CameraUpdateFactory.scrollBy(0, -Utils.dp2px(MapGoodsActivity.this, 35)));
                aMap.setMapLanguage(AMap.CHINESE);
                // The result is 40 dp times the screen width less 20 dp on each side, divided by
                // 1000; pow with exponent 1 leaves the product unchanged. At 3 px per dp on a 1080
                // px screen: 120 × (1080 − 120) / 1000 = 115.2.
                pixelDistance = Math.pow(Utils.dp2px(MapGoodsActivity.this, 40) * (AppContext.screen_width - left - right), 1) / 1000.0;
                searchNearbyGoods();
            }
        }, 100);
    }

    /**
     * Multiplies pixelDistance by the map's scale per pixel and divides by 1000, then truncates
     * and floors the result at 1. With 115.2 and a scale of 10 the result is 1.152, so 1 is sent;
     * with a scale of 100 it is 11. The centre and distance are sent as strings.
     */
    final void searchNearbyGoods(){
        int distance = (int) (pixelDistance * aMap.getScalePerPixel() / 1000.0);
        distance = distance > 1 ? distance : 1;
        httpRequest.geMapGoodsList(AppContext.getInstance().getAppUserId2(), "", "", "" + centerLat, "" + centerLng, "" + distance, responseHandler);
    }

    /**
     * mapView.onCreate must come before getMap in initMap, and aMap must exist before
     * initGeocoder and the delayed init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_nearcar);
        mapView = findView(R.id.bmapView);
        mapView.onCreate(savedInstanceState);
        findViewById(R.id.ly_type).setVisibility(View.GONE);
        initMap();
        initGeocoder();
        scheduleInit();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        aMap.setMyLocationEnabled(false);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // MapView needs the activity's lifecycle callbacks, so pause, resume, destroy and state
        // saving are each forwarded to it.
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
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
