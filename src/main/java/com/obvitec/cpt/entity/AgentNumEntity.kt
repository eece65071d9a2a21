/*
 * Groups direct, indirect and total counts; total is stored, not computed from the other two.
 */
package com.obvitec.cpt.entity

data class AgentNumEntity(
    val directNum: Int,
    val indirectNum: Int,
    val total: Int
)
