package com.kt.annotation;

/**
 * <p>shrinker가 지우지 말아야 할 member에 붙인다 (marks a member a shrinker must keep)</p>
 */
public @interface DontShrink {
}
