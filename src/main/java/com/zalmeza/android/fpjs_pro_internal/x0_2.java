/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class x0_2 {
}
