package cn.com.brirovan.event;

/**
 * MyApp.userInfo 更新后通知界面重算
 */
public class UpdateUserDataEvent {
}
