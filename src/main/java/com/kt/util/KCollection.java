package com.kt.util;

/**
 * <p>kt 콜렉션의 공통 타입 (the common type of the kt collections, such as {@link RefList}).</p>
 */
public interface KCollection<E> {
}
