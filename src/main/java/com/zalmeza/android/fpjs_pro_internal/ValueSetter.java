/*
 * Accepts one value of type T; BlockingValue implements it as a write-once slot that releases
 * waiting readers.
 */
package com.zalmeza.android.fpjs_pro_internal;

public interface ValueSetter<T> {
    void set(T t);
}
