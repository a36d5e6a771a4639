/*
 * Static format checks for phone numbers, passwords and ID numbers, using regular expressions and
 * length rules.
 */
package com.peldelia.returntrip.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 校验工具类
 */
public class ValidationUtils {
	
	/**
	 * 是否为手机号
	 */
	public static boolean isMobileNumber(String mobileNumber) {  
		Pattern p = Pattern
				.compile("^[1][345678][0-9]{9}$"); // 验证手机号
		Matcher m = p.matcher(mobileNumber);
		return m.matches();
    }  
	
	/**
	 * 是否为手机号或者是座机
	 */
	public static boolean isMobileOrNumber(String mobileNumber){
		boolean unMobile = false;
		if (TextUtils.isEmpty(mobileNumber)) {
			return unMobile;
		}
		int lenth = mobileNumber.length();
		// Eleven characters go to the mobile pattern. Six to ten must be all digits with no
		// leading zero, so 5551234 passes and 0551234 fails. Any other length returns false.
		if (lenth == 11) {
			unMobile = isMobileNumber(mobileNumber);
		} else if (lenth >= 6 && lenth <= 10) {
			for (int i = 0; i < lenth; i++) {
				char a = mobileNumber.charAt(i);
				if (i == 0 && a == '0') {
					return false;
				}
				if (a >= '0' && a <= '9') {
					unMobile = true;
				} else {
					unMobile = false;
					break;
				}
			}
		}
		return unMobile;
	}
	
	/**
	 * 是否为空且格式符合
	 */
	public static boolean isValidPassword(String pwd) {
	   // Length 6 to 16 inclusive; the characters themselves are not checked.
	   return TextUtils.isEmpty(pwd) == false &&pwd.length()>=6&&pwd.length()<=16;
	}
	
	/**
	 * 验证身份证号
	 */
	public static boolean isIdCard(String idcard) {  
		Pattern p = Pattern
				.compile("[0-9]{17}[0-9xX]"); // 验证身份证号
		Matcher m = p.matcher(idcard);
		return m.matches();
    }
}
