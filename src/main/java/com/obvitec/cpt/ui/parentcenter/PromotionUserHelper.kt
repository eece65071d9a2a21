/*
 * Reads the sub-commission flag from userInfo first and falls back to user, defaulting to false.
 */
package com.obvitec.cpt.ui.parentcenter

import com.obvitec.cpt.util.UserUtil

object PromotionUserHelper {

    fun isPromotionEnabled(): Boolean {
        val userUtil = UserUtil.getInstance()
        userUtil.userInfo?.allowSetSubCommission?.let { return it }
        return userUtil.user?.allowSetSubCommission == true
    }
}
