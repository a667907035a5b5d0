/*
 * Pairs a nullable label with a nullable, mutable list of string values, and is Serializable.
 */
package cn.com.brirovan.model

import java.io.Serializable

data class ParameterBean(var label: String?, var value: MutableList<String>?) : Serializable
