/*
 * Holds a compile-time DEBUG flag, fixed to true.
 */
package com.evmeren.magicer;

public final class AppConfig {
	public static final boolean DEBUG = true;
}
