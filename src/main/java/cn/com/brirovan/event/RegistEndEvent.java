/*
 * Plain event object holding one boolean flag, set once by its constructor.
 */
package cn.com.brirovan.event;

public class RegistEndEvent {

    public boolean isSuccess = false;

    public RegistEndEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
