/*
 * Empty final class with no fields, methods or behaviour of its own.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class PlaceholderD {}
