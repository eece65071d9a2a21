/*
 * Declares an empty final class that has no members and no behavior.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class UnusedPlaceholder {}
