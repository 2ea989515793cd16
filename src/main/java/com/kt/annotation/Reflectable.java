package com.kt.annotation;

/**
 * <p>reflection으로 불리는 member에 붙인다 (marks a member called through reflection)</p>
 */
public @interface Reflectable {
}
