/*
 * Empty serializable model type that declares no fields or methods of its own.
 */
package cn.com.brirovan.model;

import java.io.Serializable;

public class EmptyResult implements Serializable {
}
