/*
 * A class with no members that does nothing when used.
 */
package com.obvitec.cpt.ui.parentcenter;

public final class ParentCenterPlaceholder {
}
