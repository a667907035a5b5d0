package cn.com.brirovan.fucation.bean;

import java.io.Serializable;

public class JobBean implements Serializable {
}
