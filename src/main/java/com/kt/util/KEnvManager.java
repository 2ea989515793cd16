/*
 * Static holder for one shared KEnv; getEnv returns null until setEnv is called.
 */
package com.kt.util;

public class KEnvManager {

	private static KEnv instance = null;

	public static void setEnv(KEnv kEnv) {
		instance = kEnv;
	}

	public static KEnv getEnv() {
		return instance;
	}
}
