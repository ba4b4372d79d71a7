/*
 * Serializable partner record placed in a tree through parentId and depth.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

/**
 * Absent optional fields decode to their defaults, such as depth 1.
 */
@Serializable
data class PartnerTreeNode(
    val id: String,
    val name: String,
    val email: String,
    val status: String,
    val joinedAt: String,
    val lastLoginAt: String? = null,
    val planName: String? = null,
    val depth: Int = 1,
    val parentId: String? = null,
    val directInvites: Int = 0,
)
