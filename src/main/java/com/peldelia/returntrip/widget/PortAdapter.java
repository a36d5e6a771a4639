/*
 * List adapter for PortPicker's ports. Each row shows the harbour name and, only at the start of a
 * first-letter group, a header with that letter. Each row also gets a click handler that reports
 * the port and closes the picker's popup. The headers group correctly only when the list is
 * already sorted by first letter, which PortListResponseHandler does before it calls setPorts.
 */
package com.peldelia.returntrip.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.model.other.PortModel;

import java.util.ArrayList;
import java.util.List;

class PortAdapter extends BaseAdapter {

	PortAdapter(PortPicker portPicker) {
		this.portPicker = portPicker;
	}

	final PortPicker portPicker;

	/**
	 * Starts empty, so the list shows no rows until the port response arrives.
	 */
	List<PortModel> ports = new ArrayList<>();

	public PortModel getPort(int position) {
		return ports.get(position);
	}

	public void setPorts(List<PortModel> ports) {
		// The given list is kept by reference. notifyDataSetChanged makes the ListView redraw its
		// rows from it.
		this.ports = ports;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return ports.size();
	}

	@Override
	public Object getItem(int position) {
		return getPort(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, since ports carry no id this adapter uses.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are, so every visible field below is set again on each
		// bind.
		if (convertView == null) {
			convertView = View.inflate(portPicker.context, R.layout.item_port, null);
		}
		TextView tv_port = (TextView) convertView.findViewById(R.id.tv_port);
		TextView tv_pinyinheader = (TextView) convertView.findViewById(R.id.tv_pinyinheader);
		PortModel port = ports.get(position);
		// For example, with letters A, A, B the header shows on rows 0 and 2 only. Visibility is
		// set in both branches because a recycled row keeps the previous row's state.
		if (position > 0 && port.getFirstLetter().equals(ports.get(position - 1).getFirstLetter())) {
			tv_pinyinheader.setVisibility(View.GONE);
		} else {
			tv_pinyinheader.setText(ports.get(position).getFirstLetter());
			tv_pinyinheader.setVisibility(View.VISIBLE);
		}
		tv_port.setText(port.getHarbourName());
		// A new handler is attached on each bind, so a recycled row reports the port it now shows
		// and not an earlier one.
		convertView.setOnClickListener(new PortItemClickHandler(this, port));
		return convertView;
	}
}
