package cn.com.brirovan.fucation.event;

/**
 * A duty picked in the duty dialog: id "1" = a listed duty (name set), "0" = "other" (the user
 * types the name); type = the duty's category type; index = the dialog tab it came from, so the
 * dialog reopens on that tab.
 */
public class DutyEvent {

    public String id;
    public String name;
    public String type;
    public int index;

    public DutyEvent(String id, String name, String type, int index) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.index = index;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }
}
