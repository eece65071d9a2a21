/*
 * Walks up the parent-fragment chain, starting with this fragment itself, and returns the first
 * ParentCenterPromotionLinkFragment found, or null.
 */
package com.obvitec.cpt.ui.parentcenter

import androidx.fragment.app.Fragment

/** 向上查找宿主推广页。 */
internal fun Fragment.findPromotionLinkRoot(): ParentCenterPromotionLinkFragment? {
    var current: Fragment? = this
    while (current != null) {
        if (current is ParentCenterPromotionLinkFragment) return current
        current = current.parentFragment
    }
    return null
}
