/*
 * Sea-freight variant of the order detail screen. It reuses the base screen and, in initViews,
 * renames the driver role to ship owner, so the base button setup uses the new labels. After the
 * base loadOrder has filled every field, it overwrites the cargo, ship type and address fields.
 * Container ships show a box list; other ships show their dimension rows instead of the car type
 * row.
 */
package com.peldelia.returntrip.app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.enums.OrderState;
import com.peldelia.returntrip.model.other.BoxModel;
import com.peldelia.returntrip.model.other.OrderModel;
import com.peldelia.returntrip.utils.JsonUtils;

import java.util.List;

public class OrderDetailBySeaActivity extends OrderDetailActivity {
	// 拼出“箱型*数量”并以逗号分隔
	private String describeBoxes(OrderModel order) {
		// If the list is null or empty the result is "", so the caller shows just 需. For example,
		// boxes A×2 and B×1 give "A*2,B*1", with a comma only between entries.
		StringBuffer sb = new StringBuffer();
		List<BoxModel> boxModels = JsonUtils.parseArray(
				order.getAppWaybillBoxs(), BoxModel.class);
		if (boxModels != null && !boxModels.isEmpty()) {
			for (int i = 0; i < boxModels.size(); i++) {
				BoxModel boxModel = boxModels.get(i);
				sb.append(boxModel.getBoxTypeName()).append("*")
						.append(boxModel.getNum());
				if (i < boxModels.size() - 1)
					sb.append(",");
			}

		}
		return sb.toString();
	}

	@Override
	protected void initViews() {
		// super runs first so the views exist. The labels are set here, before loadOrder builds
		// the buttons that read them.
		super.initViews();
		((TextView) findViewById(R.id.tv_tip_shipper)).setText("接单船主");
		contactDriverLabel = "联系船主";
		contactDriverConfirmLabel = "是否联系该船主";
	}

	@Override
	protected void loadOrder() {
		// The base method fills everything first; the code below then reads the order from the
		// extras again and overwrites the sea-specific fields.
		super.loadOrder();
		Bundle bundle = getIntent().getExtras();
		((TextView) findViewById(R.id.tv_tip_type)).setText("所需箱型");
		if (bundle != null) {
			order = (OrderModel) bundle.getSerializable("model");
			goodsNameText.setText(order.getCargoType());
			shipTypeText.setText(order.getShipModel());
			// For container ships the car type row shows the box list, the ship type row is shown,
			// and the addresses use the short forms instead of the full ones.
			if ("集装箱船".equals(order.getShipModel())) {
				carTypeText.setText("需" + describeBoxes(order));
				shipTypeLayout.setVisibility(View.VISIBLE);
				startAddressText.setText(order.getStartAddress());
				receiveAddressText.setText(order.getEndAddress());
			} else {
				// For other ships the length, width and depth rows are shown and the car type row
				// is hidden.
				findViewById(R.id.ly_ship_length_width).setVisibility(
						View.VISIBLE);
				findViewById(R.id.ly_ship_deapth).setVisibility(View.VISIBLE);
				findViewById(R.id.ly_car_type).setVisibility(View.GONE);
				((TextView) findViewById(R.id.tv_ship_length_width))
						.setText(order.getShipLength() + "米 "
								+ order.getShipWidth() + "米");
				((TextView) findViewById(R.id.tv_ship_deapth)).setText(order
						.getShipDepth() + "米");
				startAddressText.setText(order.getFullStartAddress());
				receiveAddressText.setText(order.getFullEndAddress());
			}

			// The base loadOrder already gave tvRight2 a grading listener for signed orders;
			// setting a new one replaces it with the sea version.
			if (OrderState.ORDER_STATE_SIGNED.code.equals(order.getWaybillStatus())) {
				TextView tvRight2 = findView(R.id.tvRight2);
				tvRight2.setText("评价");
				tvRight2.setVisibility(View.VISIBLE);
				tvRight2.setOnClickListener(new OrderBySeaGradeClickListener(
						this));
			}

		}
	}
}
