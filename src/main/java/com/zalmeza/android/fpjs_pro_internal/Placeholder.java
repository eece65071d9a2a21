/*
 * Declares a final class with no fields or methods, so it holds no state.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class Placeholder {
}
