/*
 * Groups one custom permission name string under a nested holder class.
 */
package com.evmeren.magicer;

public final class PushConfig {

	public static final class PushPermission {
		public static final String JPUSH_MESSAGE = "com.evmeren.magicer.permission.JPUSH_MESSAGE";
	}

}
