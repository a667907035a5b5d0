/*
 * Plain event object holding one boolean flag, set once by its constructor.
 */
package cn.com.brirovan.event;

public class InitComplateEvent {

    public boolean isComplete = false;

    public InitComplateEvent(boolean isComplete) {
        this.isComplete = isComplete;
    }
}
