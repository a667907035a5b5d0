/*
 * Declares an empty class with no members in the pay package.
 */
package cn.com.brirovan.fucation.pay

class PayPlaceholder
