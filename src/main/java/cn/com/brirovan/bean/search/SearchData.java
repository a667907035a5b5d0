/*
 * Serializable type with no fields or methods of its own.
 */
package cn.com.brirovan.bean.search;

import java.io.Serializable;

public class SearchData implements Serializable {
}
