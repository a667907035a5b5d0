/*
 * Callback through which an implementer is handed a LableCollect, which may be null.
 */
package cn.com.brirovan.interfacejs

import cn.com.brirovan.model.LableCollect

interface LabelCollectListener {
    fun onLabelCollected(lableCollect: LableCollect?)
}
