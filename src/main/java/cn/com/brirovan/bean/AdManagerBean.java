/*
 * Declares no fields, so its instances carry no data at all.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class AdManagerBean implements Serializable {
}
