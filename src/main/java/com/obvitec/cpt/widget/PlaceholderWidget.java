/*
 * An empty final class whose only constructor takes no arguments and does nothing.
 */
package com.obvitec.cpt.widget;

public final class PlaceholderWidget {

    public PlaceholderWidget() {
    }
}
