/*
 * Stateless string checks used for account forms: email format, 11-digit mobile numbers, length
 * bounds, the presence of letter, digit or symbol classes, a password rule, Chinese characters,
 * and English-only name and address text. Most methods return false for null or empty input, and
 * each compiles its pattern on every call.
 */
package com.obvitec.cpt.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 正则校验工具类
 */

public class RegexUtil {
	/**
	 * The local part allows dot-separated runs of letters, digits and _%+-; the domain needs
	 * dot-separated labels that do not start or end with a hyphen, then an alphabetic TLD of at
	 * least two letters.
	 */
	public static final String EMAIL_PATTERN = "^[A-Za-z0-9_%+-]+(\\.[A-Za-z0-9_%+-]+)*@([A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?\\.)+[A-Za-z]{2,}$";
	public static final String PHONE_PATTERN = "^1[3-9]\\d{9}$";

	public static boolean checkLength(int minLen, int maxLen, String value) {
		if (TextUtils.isEmpty(value)) return false;
		// For example, checkLength(8, 30, v) builds ^.{8,30}$; by default '.' does not match line
		// terminators, so multi-line input fails.
		String rgx = "^.{" + minLen + "," + maxLen + "}$";
		return Pattern.compile(rgx).matcher(value).matches();
	}

	public static boolean checkEmail(String value) {
		String rgx = "^[A-Za-z0-9_%+-]+(\\.[A-Za-z0-9_%+-]+)*@([A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?\\.)+[A-Za-z]{2,}$";
		return Pattern.compile(rgx).matcher(value).matches();
	}

	public static boolean checkPhone(String value) {
		if (TextUtils.isEmpty(value)) return false;
		// Exactly 11 digits: 13812345678 passes, while 12812345678 fails on its second digit.
		String rgx = "^1[3-9]\\d{9}$";
		return Pattern.compile(rgx).matcher(value).matches();
	}

	public static boolean hasLetter(String value) {
		if (TextUtils.isEmpty(value)) return false;
		String rgx = "[a-zA-Z]";
		// find succeeds on a single matching character anywhere in the string.
		return Pattern.compile(rgx).matcher(value).find();
	}

	public static boolean hasBigLetter(String value) {
		if (TextUtils.isEmpty(value)) return false;
		String rgx = "[A-Z]";
		return Pattern.compile(rgx).matcher(value).find();
	}

	public static boolean hasSmallLetter(String value) {
		if (TextUtils.isEmpty(value)) return false;
		String rgx = "[a-z]";
		return Pattern.compile(rgx).matcher(value).find();
	}

	public static boolean hasNumber(String value) {
		if (TextUtils.isEmpty(value)) return false;
		String rgx = "[0-9]";
		return Pattern.compile(rgx).matcher(value).find();
	}

	public static boolean hasSymbol(String value) {
		if(TextUtils.isEmpty(value)) return false;
		// Any character outside letters, digits and _.~!@#$%^&*() makes the result false even if a
		// listed symbol is present; 'a b!' fails on the space.
		if(!value.matches("^[a-zA-Z0-9_.~!@#$%^&*()]+$")) return false;
		String rgx = "_.~!@#$%^&*()";
		boolean hasSymbol = false;
		for (char c : value.toCharArray()) {
			if (rgx.indexOf(c) >= 0) {
				hasSymbol = true;
			}
		}
		return hasSymbol;
	}

	/**
	 * 是否为纯数字
	 */
	public static boolean isPureNumber(String value) {
		if (TextUtils.isEmpty(value)) return false;
		String rgx = "^[0-9]+$";
		return Pattern.compile(rgx).matcher(value).matches();
	}

	/**
	 * 检查密码是否符合规则
	 * 8-30位密码，可以包含大小写字母(a-z,A-Z),数字(0-9)和符号(_.~!@#$%^&*())，且必须同时包含大小写字母、数字和上述符号中的至少一个
	 */
	public static boolean checkPasswordIllegalSymbol(String value) {
		if(TextUtils.isEmpty(value)) return false;
		// The 8–30 length rule is checked before the content.
		if(value.length() < 8 || value.length() > 30) return false;
        if(!value.matches("^[a-zA-Z0-9_.~!@#$%^&*()]+$")) return false;
		boolean hasBigLetter = false;
		boolean hasSmallLetter = false;
		boolean hasNumber = false;
		boolean hasSymbol = false;
		String rgx = "_.~!@#$%^&*()";
		// 'Abcdef1!' sets all four flags and passes, while 'abcdef1!' has no uppercase letter and
		// fails.
		for (char c : value.toCharArray()) {
			if(c >= '0' && c <= '9'){
				hasNumber = true;
			}else if(c >= 'a' && c <= 'z'){
				hasSmallLetter = true;
			}else if(c >= 'A' && c <= 'Z'){
				hasBigLetter = true;
			}else if(rgx.indexOf(c) != -1){
				hasSymbol = true;
            }
		}
		return hasNumber && hasSmallLetter && hasBigLetter && hasSymbol;
	}

	public static boolean isChineseChar(String value) {
		if(TextUtils.isEmpty(value)) return false;
		// The range is the basic CJK Unified Ideographs block, and one such character anywhere is
		// enough.
		String reg = "[\u4E00-\u9FA5]";
		return Pattern.compile(reg).matcher(value).find();
		
	}

	/**
	 * 校验是否仅包含 英文字母 和 空格
	 *
	 * @param input 输入的字符串
	 * @return 符合返回 true，否则返回 false
	 */
	public static boolean isOnlyEnglishLettersAndSpaces(String input) {
		// 判断输入是否为空
		if (input == null || input.isEmpty()) {
			return false;
		}
		// 正则表达式：仅允许英文字母（大小写）和空格
		String regex = "^[a-zA-Z\\s]+$";
		// \s also accepts tabs and line breaks, not only spaces.
		return input.matches(regex);
	}

	/**
	 * 校验地址字符串
	 * 要求：只允许英文字母、数字、空格以及常用符号：，.:
	 *
	 * @param input 待校验的字符串
	 * @return 符合规则返回 true，不符合返回 false
	 */
	public static boolean isOnlyEnglishAddress(String input) {
		// 判断输入是否为空
		if (input == null || input.isEmpty()) {
			return false;
		}
		// 正则表达式：允许英文字母（大小写）、数字、空格、逗号(,)、句号(.)、冒号(:)
		String regex = "^[a-zA-Z0-9\\s,.:]+$";
		// \s also admits tabs and line breaks, and punctuation other than comma, period and colon,
		// such as '-' or '#', fails.
		return input.matches(regex);
	}

}
