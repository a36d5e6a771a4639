/*
 * Popup for choosing a harbour from a list fetched over HTTP. The constructor builds everything at
 * once: setupPopup inflates the list, adds a search header with a text watcher, attaches the
 * adapter and sends the port list request. That request's handler later fills portList and the
 * adapter. A pick reaches the OnPortSelectedListener through the row click handler or the list
 * item listener. The popup can be shown as a drop-down under the anchor view or centred over the
 * activity's window.
 */
package com.peldelia.returntrip.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.peldelia.returntrip.R;
import com.peldelia.returntrip.http.otherhttp.net.HttpRequest;
import com.peldelia.returntrip.model.other.PortModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PortPicker {
	Context context;
	OnPortSelectedListener callback;
	View anchorView;
	PopupWindow popupWindow;
	/**
	 * Null until a successful port response arrives. With a non-empty query, filterPorts loops
	 * over this list, so it must be loaded first.
	 */
	List<PortModel> portList = null;
	/**
	 * Field initialisers run before the constructor body, so the adapter and comparator already
	 * exist when setupPopup uses them.
	 */
	PortAdapter adapter = new PortAdapter(this);
	Comparator<PortModel> comparator = new PortComparator(this);

	public PortPicker(Context context, View anchorView, OnPortSelectedListener callback) {
		this.context = context;
		this.callback = callback;
		this.anchorView = anchorView;
		setupPopup();
	}

	/**
	 * An empty or null query returns portList itself. Otherwise it returns a new list of ports
	 * whose name contains the query, or, for a query of letters only, whose pinyin initials start
	 * with the query, ignoring case.
	 */
	final List<PortModel> filterPorts(String like) {
		List<PortModel> ports = null;
		if (TextUtils.isEmpty(like)) {
			ports = this.portList;
		} else {
			ports = new ArrayList<>();
			for (PortModel model : this.portList) {
				if (model.getHarbourName().contains(like)) {
					ports.add(model);
				} else {
					// The pinyin check is tried only when the plain substring test fails, so a
					// port is never added twice.
					if (isLetterOnly(like)) {
						// match the initials of each character's pinyin against the typed letters
						StringBuffer sb = new StringBuffer();
						for (int index = 0; index < model.getHarbourName().length(); index++) {
							// pinyin4j returns null for characters with no Chinese reading, such
							// as digits or Latin letters. The loop stops there and keeps the
							// initials collected so far.
							String[] pinyin_array = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(model.getHarbourName().charAt(index));
							if (null == pinyin_array) {
								break;
							}
							// Only the first reading of each character counts, so each name has
							// exactly one string of initials.
							sb.append(pinyin_array[0].toUpperCase().charAt(0));
						}

						// For example, initials XMG match the queries "x", "xm" or "XMG", but not
						// "mg".
						if (sb.toString().startsWith(like.toUpperCase())) {
							ports.add(model);
						}
					}
				}

			}
		}
		return ports;
	}

	private boolean isLetterOnly(String str) {
		// The star also matches an empty string, but filterPorts calls this only with a non-empty
		// query.
		Pattern p = Pattern.compile("[a-zA-Z]*");

		Matcher m = p.matcher(str);

		return m.matches();
	}

	private void setupPopup() {
		View contentView = View.inflate(context, R.layout.popwindow_port, null);
		View headerView = createSearchHeader();
		ListView listView = (ListView) contentView.findViewById(R.id.lv_port);
		// The search header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		// The request is sent during construction and its reply arrives later, so the popup may
		// open before any ports are listed.
		HttpRequest.getInstance(context).getPortList(0, 1000, new PortListResponseHandler(this));
		listView.setOnItemClickListener(new PortItemClickListener(this));

		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.listpopupwindowBottom2Up_style);
	}

	private View createSearchHeader() {
		View header = View.inflate(context, R.layout.layout_search_port, null);
		EditText et_port = (EditText) header.findViewById(R.id.et_port);
		et_port.addTextChangedListener(new PortSearchTextWatcher(this, et_port));

		return header;
	}

	public void showDropDown() {
		// Shows the popup below the anchor view given to the constructor.
		popupWindow.showAsDropDown(anchorView);
	}

	public void showAtBottom() {
		// The context must be an Activity, because the cast is needed to reach its decor view.
		// Gravity.CENTER places the popup in the middle of the window.
		popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
}
