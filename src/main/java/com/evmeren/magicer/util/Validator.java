package com.evmeren.magicer.util;

/**
 * Checks a resident ID card number (the client dialogs' 身份证): 15 digits, or 17 digits and a check
 * character (a digit or X) that matches their weighted sum.
 */
public class Validator {

	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String CHECKS = "10X98765432";

	private final String value;

	public Validator(String value) {
		this.value = value;
	}

	/**
	 * "11010519491231002X" and "110105491231002" pass; "110105194912310021" (wrong check) and
	 * "12345" fail.
	 */
	public boolean isValid() {
		if (value == null) {
			return false;
		}
		if (value.matches("\\d{15}")) {
			return true;
		}
		if (!value.matches("\\d{17}[\\dXx]")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (value.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECKS.charAt(sum % 11) == Character.toUpperCase(value.charAt(17));
	}
}
