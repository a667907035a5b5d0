package cn.com.brirovan.bean.dynamics;

import java.io.Serializable;

public class DynamicsDetailBean implements Serializable {
}
