package cn.com.brirovan.fucation.event;

/**
 * 输入框文字变化
 */
public class TextChangeEvent {
}
