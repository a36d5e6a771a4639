/*
 * Loading dialog in the MyDialogStyle theme that shows only a message; the title and divider views
 * are hidden right after inflation. The message view is public so callers can change its text
 * later. cancelable is passed on to setCancelable.
 */
package com.peldelia.returntrip.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.peldelia.returntrip.R;

public class LoadingDialog extends Dialog {
	private View contentView;
	private Context context;
	private TextView titleView;
	public TextView messageView;
	private TextView dividerView;
	public LoadingDialog(Context context, String msg, boolean cancelable) {
		super(context,R.style.MyDialogStyle);
		this.context = context;
		// initViews must come first, because it looks up the views that the next lines hide and
		// fill.
		initViews();
		titleView.setVisibility(View.GONE);
		dividerView.setVisibility(View.GONE);
		messageView.setText(msg);
		setCancelable(cancelable);
	}
	
	@SuppressLint("InflateParams")
	public void initViews(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so setContentView supplies the layout params.
        contentView = inflater.inflate(R.layout.loadingbar, null);
        titleView = (TextView)contentView.findViewById(R.id.pro_title);
        messageView = (TextView)contentView.findViewById(R.id.pro_value);
        dividerView = (TextView)contentView.findViewById(R.id.pro_divider);
        setContentView(contentView);
	}


}
