/*
 * Contract for a source of user-centre data and a count it keeps.
 */
package cn.com.brirovan.listener;

import cn.com.brirovan.model.UserCenterData;

public interface UserCenterListener {
    public UserCenterData getUserData();

    public void setCount(int count);

    public int getCount();
}
