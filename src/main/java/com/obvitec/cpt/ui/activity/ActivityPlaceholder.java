/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.obvitec.cpt.ui.activity;

public final class ActivityPlaceholder {
}
