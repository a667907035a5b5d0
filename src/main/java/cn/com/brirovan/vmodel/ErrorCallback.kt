/*
 * Receives failures from awaitResult; its default forwards them to handleError.
 */
package cn.com.brirovan.vmodel

interface ErrorCallback {
    fun onError(e: Throwable)
}
