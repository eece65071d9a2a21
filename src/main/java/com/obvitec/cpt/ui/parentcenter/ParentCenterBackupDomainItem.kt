package com.obvitec.cpt.ui.parentcenter

/**
 * Row of the backup domain list.
 */
data class ParentCenterBackupDomainItem(
    val mainDomain: String,
    /** Link shown in the row; tapping opens it, the copy icon copies it. */
    val linkDisplay: String,
    /** True when this is already the default domain. */
    val isDefault: Boolean,
    /** Free-text remark for the row, may be null. */
    val remark: String?
)
