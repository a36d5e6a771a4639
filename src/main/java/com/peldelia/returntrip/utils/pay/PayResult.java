/*
 * Splits a raw pay answer on ";" and keeps the values of its resultStatus and result fields. Other
 * fields are ignored, and an empty answer leaves both null.
 */
package com.peldelia.returntrip.utils.pay;

import android.text.TextUtils;

/**
 * Reads the answer of an Alipay payment, in the form resultStatus={..};memo={..};result={..}.
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		for (String resultParam : rawResult.split(";")) {
			// resultStatus is tested first because it also starts with "result".
			if (resultParam.startsWith("resultStatus")) {
				resultStatus = getValue(resultParam, "resultStatus");
			} else if (resultParam.startsWith("result")) {
				result = getValue(resultParam, "result");
			}
		}
	}

	private String getValue(String content, String key) {
		String prefix = key + "={";
		// A field not wrapped as key={...} yields null.
		if (!content.startsWith(prefix) || !content.endsWith("}")) {
			return null;
		}
		return content.substring(prefix.length(), content.length() - 1);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
