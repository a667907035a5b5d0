/*
 * Groups one self member record with list, apply_list and invite_list of member records; any field
 * may be null.
 */
package cn.com.brirovan.model

import java.util.ArrayList

data class BrandMemberListData(
    var admin_count: String?,
    var member_role: String?,
    var self: BrandMemberData?,
    var list: ArrayList<BrandMemberData>?,
    var apply_list: ArrayList<BrandMemberData>?,
    var invite_list: ArrayList<BrandMemberData>?
)
