/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class EmptyHolder {}
