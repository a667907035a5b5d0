/*
 * Pairs a status string with a current list and a default list of card configurations.
 */
package cn.com.brirovan.model

import java.util.ArrayList

/**
 * Both lists are nullable ArrayLists, so callers must handle null separately from an empty list.
 */
data class BrandSettingInfoData (var default_status:String?,
                                 var config :
        ArrayList<BrandSettingInfoConfigData>?,
                                 var default_config :
        ArrayList<BrandSettingInfoConfigData>?)
