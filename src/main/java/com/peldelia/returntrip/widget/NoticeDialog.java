package com.peldelia.returntrip.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peldelia.returntrip.R;

/**
 * Confirm dialog with a title, a message, a confirm button running the caller's listener and a
 * cancel button that closes it. The confirm listener closes it with hiddenDialog.
 */
public class NoticeDialog {
	private final Context context;
	private Dialog dialog;

	public NoticeDialog(Context context) {
		this.context = context;
	}

	public void showDialog(String title, String message, View.OnClickListener confirmListener) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
		((TextView) view.findViewById(R.id.txt_title)).setText(title);
		((TextView) view.findViewById(R.id.txt_msg)).setText(message);
		Button confirmButton = (Button) view.findViewById(R.id.btn_pos);
		confirmButton.setText("确定");
		confirmButton.setOnClickListener(confirmListener);
		Button cancelButton = (Button) view.findViewById(R.id.btn_neg);
		cancelButton.setText("取消");
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hiddenDialog();
			}
		});
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);
		dialog.show();
	}

	public void hiddenDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
