package com.kt.util;

/**
 * <p>{@link KEnvManager}가 들고 있는 환경. 라이브러리 사용자가 구현하여 넘긴다
 * (the environment KEnvManager keeps; the library's caller implements it).</p>
 */
public interface KEnv {
}
