/*
 * Binds a com.amap 2D map Marker to the goods record and waybill it stands for, with coordinates
 * kept as text. The same class also serves as a list reply, carrying a result code and its own
 * instances as rows, which have getters only. It does not implement Serializable. Every field
 * starts null except flag, which starts true.
 */
package com.peldelia.returntrip.model.other;

import com.amap.api.maps2d.model.Marker;

import java.util.List;

/**
 * 用于 地图定位图标和货源信息的绑定
 */
public class MapGoodsList {
	private String lat;

	private String lng;

	private String waybillId;

	private boolean flag=true;

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	/**
	 * Package-private, so classes in this package can assign it directly without the setter.
	 */
	GoodsDetailsModel goodsDetailsModel=null;

	public GoodsDetailsModel getGoodsDetailsModel() {
		return goodsDetailsModel;
	}

	public void setGoodsDetailsModel(GoodsDetailsModel goodsDetailsModel) {
		this.goodsDetailsModel = goodsDetailsModel;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getWaybillId() {
		return waybillId;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void setWaybillId(String waybillId) {
		this.waybillId = waybillId;
	}

	Marker marker=null;

	public Marker getMarker() {
		return marker;
	}

	public void setMarker(Marker marker) {
		this.marker = marker;
	}

	/**
	 * 货物重量
	 */
	private String goods_weight;

	/**
	 * 列表应答的结果码，0 成功
	 */
	private int msgCode;

	/**
	 * 列表应答的行
	 */
	private List<MapGoodsList> rows;

	public String getGoods_weight() {
		return goods_weight;
	}

	public int getMsgCode() {
		return msgCode;
	}

	public List<MapGoodsList> getRows() {
		return rows;
	}
}
