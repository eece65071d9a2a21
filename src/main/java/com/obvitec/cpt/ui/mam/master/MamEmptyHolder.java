/*
 * Declares an empty final class with no fields or methods.
 */
package com.obvitec.cpt.ui.mam.master;

public final class MamEmptyHolder {
}
