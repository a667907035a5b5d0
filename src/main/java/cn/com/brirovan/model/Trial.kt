/*
 * Pairs a nullable string id with a nullable trial_title; both fields are mutable.
 */
package cn.com.brirovan.model

data class Trial(var id: String?, var trial_title: String?)
