/*
 * Empty class with no members, constructors or behavior of its own.
 */
package com.obvitec.cpt.ui.popup;

public final class EmptyPopupMarker {
}
