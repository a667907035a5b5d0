package cn.com.brirovan.bean.dynamics;

import java.io.Serializable;

/**
 * One dynamic as dynamic/view returns it: the same fields as a row of the topic list.
 */
public class DynamicsDetailBean extends DynamicsBean.ListBean implements Serializable {
}
