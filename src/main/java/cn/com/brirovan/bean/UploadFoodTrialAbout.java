/*
 * Plain holder for one trial entry, with an id, a child_id, a title, a selection flag, an end time
 * with countdown text, and a picture; its accessors only read and write fields.
 */
package cn.com.brirovan.bean;

public class UploadFoodTrialAbout {

    private int id;
    private int child_id;
    private String trial_title;
    /**
     * Stored as an int, so an unset value reads 0; nothing here restricts it to particular values.
     */
    private int is_select;
    /**
     * end_time and count_down_text are separate strings; no code here computes one from the other.
     */
    private String end_time;
    private String count_down_text;
    private String pic;

    public int getChild_id() {
        return child_id;
    }

    public String getCount_down_text() {
        return count_down_text;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getId() {
        return id;
    }

    public int getIs_select() {
        return is_select;
    }

    public String getPic() {
        return pic;
    }

    public String getTrial_title() {
        return trial_title;
    }

    public void setChild_id(int child_id) {
        this.child_id = child_id;
    }

    public void setCount_down_text(String count_down_text) {
        this.count_down_text = count_down_text;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTrial_title(String trial_title) {
        this.trial_title = trial_title;
    }
}
