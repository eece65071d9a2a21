/*
 * Orders K-line entries by ascending idx; a null entry or null idx sorts first.
 */
package com.obvitec.cpt.ui.indicator

import com.obvitec.cpt.wsmanager.entity.KLineRespEntity

class KLineIdxComparator : Comparator<KLineRespEntity?> {
    override fun compare(o1: KLineRespEntity?, o2: KLineRespEntity?): Int {
        return compareValues(o1?.idx, o2?.idx)
    }
}
