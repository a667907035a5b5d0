/*
 * Wraps a single nullable WikiCardBean in the field wiki, with no default value.
 */
package cn.com.brirovan.model

data class SearchWikiBean(
        var wiki: WikiCardBean?
)
