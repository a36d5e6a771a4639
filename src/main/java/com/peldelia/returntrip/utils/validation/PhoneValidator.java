/*
 * Accepts exactly eleven digits: a 1, then 3, 5 or 8, then nine more digits (13812345678 passes,
 * 12812345678 fails).
 */
package com.peldelia.returntrip.utils.validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneValidator {
    /** 
     * 
     * 功能：检验手机号码 
     */  
    public static boolean isPhoneNumber(String phoneNum){
    	Pattern pp = Pattern.compile("[1][358][0-9]{9}");
    	Matcher mm = pp.matcher(phoneNum);
    	return mm.matches();
    } 
}
