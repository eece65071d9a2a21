/*
 * Declares an empty final class with no members of its own.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class WindowInsetsApplier {}
