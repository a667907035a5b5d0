/*
 * Holds five nullable String fields describing a club, serializable via java.io.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class ClubInfo(
    var title: String?,
    var icon: String?,
    var des: String?,
    var skuid: String?,
    var link: String?
) : Serializable
