/*
 * Empty Serializable base type that declares no fields or methods.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class BaseEntity implements Serializable{
}
