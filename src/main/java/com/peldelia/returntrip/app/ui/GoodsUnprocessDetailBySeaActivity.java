/*
 * Reuses the pending-order screen for shipping by water. It swaps the compete listener for
 * CompeteCaptainClickListener and, after the base binding, relabels the type row and the button
 * and shows ship details. Container ships get a box summary and short addresses; other ship models
 * hide the type row and show length, width and depth instead.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.BoxModel;
import com.peldelia.returntrip.model.other.OrderModel;
import com.peldelia.returntrip.utils.JsonUtils;

import java.util.List;

public class GoodsUnprocessDetailBySeaActivity extends
		GoodsUnprocessDetailActivity {

	/**
	 * Builds name*count pairs joined by commas; e.g. boxes A with 2 and B with 1 give A*2,B*1. A
	 * null or empty parse gives an empty string.
	 */
	private String parseAppWaybillBoxs() {
		StringBuffer buffer = new StringBuffer();
		List<BoxModel> boxModels = JsonUtils.parseArray(
				order.getAppWaybillBoxs(), BoxModel.class);
		if (null != boxModels && !boxModels.isEmpty()) {
			for (int i = 0; i < boxModels.size(); i++) {
				BoxModel boxModel = boxModels.get(i);
				buffer.append(boxModel.getBoxTypeName());
				buffer.append("*");
				buffer.append(boxModel.getNum());
				if (i < boxModels.size() - 1) {
					buffer.append(",");
				}
			}
		}
		return buffer.toString();
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		// Replaces the listener the base class set on the compete button, so super must be called
		// first.
		competeButton.setOnClickListener(new CompeteCaptainClickListener(this));
	}

	@Override
	protected void bindOrder() {
		super.bindOrder();
		Bundle bundle = this.getIntent().getExtras();
		TextView textView = (TextView) findViewById(R.id.tv_tip_type);
		textView.setText("所需箱型：");
		competeButton.setText("查看竞价船主");
		if (null != bundle) {
			// Reads the serialized order again, replacing the instance the base class stored.
			order = (OrderModel) bundle.getSerializable("detail");
			goodsNameView.setText(order.getCargoType());
			shipTypeLayout.setVisibility(View.VISIBLE);
			shipTypeView.setText(order.getShipModel());
			if ("集装箱船".equals(order.getShipModel())) {
				carTypeView.setText("需" + parseAppWaybillBoxs());
				startAddressView.setText(order.getStartAddress());
				receiveAddressView.setText(order.getEndAddress());
			} else {
				startAddressView.setText(order.getStartFullAddress());
				receiveAddressView.setText(order.getEndFullAddress());
				findViewById(R.id.ly_type).setVisibility(View.GONE);
				findViewById(R.id.ly_ship_deapth).setVisibility(View.VISIBLE);
				findViewById(R.id.ly_ship_length_width).setVisibility(
						View.VISIBLE);
				((TextView) findViewById(R.id.tv_ship_length_width))
						.setText(order.getShipLength() + "米 "
								+ order.getShipWidth() + "米");
				((TextView) findViewById(R.id.tv_ship_deapth)).setText(order
						.getShipDepth() + "米");
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
