/*
 * An enum of three constants with no fields or methods of its own.
 */
package com.obvitec.cpt.ui.parentcenter

/**
 * 推广链接卡片样式：客户聚合链接、代理聚合链接、单一链接（无标题行）。
 */
enum class PromotionLinkCardVariant {
    CUSTOMER_COMPOSITE,
    AGENT_COMPOSITE,
    SINGLE,
}
