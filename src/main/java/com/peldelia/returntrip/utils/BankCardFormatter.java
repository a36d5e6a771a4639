package com.peldelia.returntrip.utils;

/**
 * 银行卡：由卡号前6位（发卡行识别码）得出银行名
 */
public class BankCardFormatter {

	private static final String[][] BANKS = {
			{ "622202", "工商银行" },
			{ "621226", "工商银行" },
			{ "622848", "农业银行" },
			{ "621700", "建设银行" },
			{ "622700", "建设银行" },
			{ "622260", "交通银行" },
			{ "622588", "招商银行" } };

	/**
	 * The bank for the six digits starting at offset; "未知银行" when the digits are not listed.
	 */
	public static String getBankName(char[] cardNumber, int offset) {
		String bin = new String(cardNumber, offset, 6);
		for (String[] bank : BANKS) {
			if (bank[0].equals(bin))
				return bank[1];
		}
		return "未知银行";
	}

	public static String format(char[] cardNumber, int offset) {
		return getBankName(cardNumber, offset);
	}
}
