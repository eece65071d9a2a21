package com.obvitec.cpt.ui.parentcenter

/**
 * @param key 筛选项标识。
 * @param label 筛选项展示文案。
 * @Description: 我的客户筛选选项模型。
 */
data class MyCustomersFilterOption(
    val key: String,
    val label: String
)
