/*
 * Wraps one boolean response value that is read through isData.
 */
package cn.com.brirovan.bean;

/**
 * 检查资源包更新
 */

public class CheckHotfix {

    boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
