/*
 * Checks that KEnvManager.getEnv returns the very KEnv instance passed to setEnv.
 */
package com.kt.util;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class KEnvManagerTest {

	@Test
	public void givesBackTheCallersEnv() {
		KEnv env = new KEnv() {
		};
		KEnvManager.setEnv(env);
		assertSame(env, KEnvManager.getEnv());
	}
}
