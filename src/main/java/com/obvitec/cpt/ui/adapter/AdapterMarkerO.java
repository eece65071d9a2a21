/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.obvitec.cpt.ui.adapter;

public final class AdapterMarkerO {}
