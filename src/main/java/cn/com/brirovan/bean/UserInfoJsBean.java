/*
 * Binds JsResultBean's type parameter to UserInfoBean and adds no members.
 */
package cn.com.brirovan.bean;


public class UserInfoJsBean extends JsResultBean<UserInfoBean> {
}
