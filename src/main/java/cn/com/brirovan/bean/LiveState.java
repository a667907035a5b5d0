/*
 * Holds three int values, id, sign_up_status and live_state, each 0 until set; nothing here checks
 * or names their codes, while FoodViewNews keeps similar values as strings.
 */
package cn.com.brirovan.bean;

public class LiveState {
    private int id;
    private int sign_up_status;
    private int live_state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSign_up_status() {
        return sign_up_status;
    }

    public void setSign_up_status(int sign_up_status) {
        this.sign_up_status = sign_up_status;
    }

    public int getLive_state() {
        return live_state;
    }

    public void setLive_state(int live_state) {
        this.live_state = live_state;
    }
}
