/*
 * Text watcher that trims input to at most two digits after the decimal point.
 */
package com.peldelia.returntrip.utils;

import android.text.Editable;
import android.text.TextWatcher;

class DecimalInputWatcher implements TextWatcher {
	final PopupHelper owner;

	DecimalInputWatcher(PopupHelper paramPopupHelper) {
		this.owner = paramPopupHelper;
	}

	public void afterTextChanged(Editable paramEditable) {
		// 截取小数点后两位
		String str1 = paramEditable.toString();
		int i = str1.indexOf(".");
		// With more than two digits after the first dot, only the third is removed: typing 1.234
		// deletes the 4 and leaves 1.23. The edit fires afterTextChanged again, which repeats
		// until two digits remain. A dot at index 0 is ignored.
		if ((i > 0) && (str1.length() - i - 1 > 2)) {
			paramEditable.delete(i + 1 + 2, i + 1 + 2 + 1);
		}
	}

	public void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	public void onTextChanged(CharSequence paramCharSequence, int paramInt1,
			int paramInt2, int paramInt3) {
	}
}
