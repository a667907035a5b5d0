/*
 * Declares an empty Serializable type with no fields or methods of its own.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class SuggestBean implements Serializable {
}
