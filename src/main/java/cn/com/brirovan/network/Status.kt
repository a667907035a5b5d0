/*
 * Lists outcomes: success, error, no network, three empty-field cases and an invalid URI.
 */
package cn.com.brirovan.network

enum class Status {
    SUCCESS, ERROR, NO_NETWORK, EMPTY_FIRST_NAME, EMPTY_LAST_NAME, EMPTY_CITY, INVALID_URI
}
