/*
 * Holds one nullable checked string, and is Serializable for passing whole.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class WaterMark(
        var checked: String?
): Serializable
