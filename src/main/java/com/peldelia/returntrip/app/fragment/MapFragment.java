/*
 * Shows a 2D AMap map centred on one point, with a marker drawn from a layout and a custom
 * my-location icon. The coordinates and marker text come only through the three-argument
 * constructor. onCreateView builds the map once, reuses the same root view on later calls, and
 * posts a delayed task that adds the marker and moves the camera. The pause, resume, save and
 * destroy callbacks pass on to the MapView, so they depend on onCreateView having set mapView
 * first.
 */
package com.peldelia.returntrip.app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.peldelia.returntrip.R;

public class MapFragment extends BaseFragment
{

  /**
   * The values live only in fields, so an instance made through the empty constructor keeps the
   * language defaults: 0.0 for both coordinates and null text.
   */
  @SuppressLint({"ValidFragment"})
  public MapFragment(double latitude, double longitude, String markerText)
  {
    this.latitude = latitude;
    this.longitude = longitude;
    this.markerText = markerText;
  }
  private AMap aMap;
  MapView mapView;
  double latitude;
  double longitude;
  String markerText;
  /**
   * Set in addMarker and never reset, so the delayed task adds the marker at most once per
   * instance, even when onCreateView runs again.
   */
  private boolean markerAdded;

  public MapFragment()
  {
  }

  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
  }

  protected void initViews()
  {
  }

  protected void bindClickListeners()
  {
  }

  protected void setupRefreshAndBanner()
  {
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  /**
   * Renders layout_map into a bitmap icon, places it at (latitude, longitude) and moves the camera
   * there at zoom 14. It needs aMap, which is set in onCreateView.
   */
  final void addMarker()
  {
    View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_map, null);

    // -2 is WRAP_CONTENT for width and height, so the view is sized to its content before it
    // becomes a bitmap.
    v.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
    TextView tv = (TextView)v.findViewById(R.id.tv_msg);
    // The text is set but the view is hidden, so the bitmap shows the layout without the message.
    tv.setVisibility(View.GONE);
    tv.setText(markerText);
    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(v);
    MarkerOptions markerOption = new MarkerOptions().position(new com.amap.api.maps2d.model.LatLng(latitude, longitude)).icon(descriptor).draggable(false);
    aMap.addMarker(markerOption);
    markerAdded = true;
    CameraPosition cameraPosition = new com.amap.api.maps2d.model.CameraPosition.Builder().target(new com.amap.api.maps2d.model.LatLng(latitude, longitude)).zoom(14.0F).build();
    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The root view is inflated once and kept. On later calls it is detached from its old parent
    // so it can be returned again, and mapView.onCreate is not repeated.
    if (this.rootView == null) {
      this.rootView = inflater.inflate(R.layout.fragment_map, null);
      this.mapView = ((MapView)findViewById(R.id.bmapView));
      this.mapView.onCreate(savedInstanceState);
      // The map is fetched and styled only once, then reused across view recreations.
      if (this.aMap == null) {
        this.aMap = this.mapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();

        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.distand_icon_normal));

        this.aMap.setMyLocationStyle(myLocationStyle);
      }
    }
    else if (this.rootView.getParent() != null) {
      ((ViewGroup)this.rootView.getParent()).removeView(this.rootView);
    }
    // The marker is added 500 ms later rather than here. The task adds it only once, and only
    // while the fragment is attached.
    new Handler().postDelayed(new Runnable()
    {
      public void run()
      {
        if (MapFragment.this.isAdded() && !MapFragment.this.markerAdded) {
          MapFragment.this.addMarker();
        }
      }
    }
    , 500L);
    return this.rootView;
  }

  public void onDestroy()
  {
    super.onDestroy();
    this.mapView.onDestroy();
  }

  public void onPause()
  {
    super.onPause();
    this.mapView.onPause();
  }

  public void onResume() {
    super.onResume();
    this.mapView.onResume();
  }

  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    this.mapView.onSaveInstanceState(outState);
  }
}
