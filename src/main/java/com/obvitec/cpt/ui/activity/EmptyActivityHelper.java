/*
 * Declares a final class with no members, so it holds no state.
 */
package com.obvitec.cpt.ui.activity;

public final class EmptyActivityHelper {
}
