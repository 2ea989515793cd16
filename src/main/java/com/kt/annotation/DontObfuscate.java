package com.kt.annotation;

/**
 * <p>obfuscator가 이름을 바꾸지 말아야 할 member에 붙인다 (marks a member an obfuscator must not rename)</p>
 */
public @interface DontObfuscate {
}
