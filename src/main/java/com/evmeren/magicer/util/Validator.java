package com.evmeren.magicer.util;

/**
 * Checks a person's name: it must not be blank and must not contain digits.
 */
public class Validator {

	private final String value;

	public Validator(String value) {
		this.value = value;
	}

	/**
	 * null and blank text fail; "张三" passes and "张三1" fails.
	 */
	public boolean isValid() {
		return value != null && value.trim().length() > 0 && !StringUtils.containsDigit(value);
	}
}
