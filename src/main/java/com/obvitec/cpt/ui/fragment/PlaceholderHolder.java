/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package com.obvitec.cpt.ui.fragment;

public final class PlaceholderHolder {
}
