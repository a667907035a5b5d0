/*
 * Holds an entry with id, name, type and other string fields, plus an optional list of nested
 * Children entries that carry their own id, name, type and check. The constructors fill only id
 * and name, or those plus type, and every other field stays null until a setter runs. Implementing
 * Serializable on both classes lets an entry and its children be written together through Java
 * serialization, for example as an Intent extra.
 */
package cn.com.brirovan.fucation.bean;

import java.io.Serializable;
import java.util.List;

public class KandV1 implements Serializable {

    private String id;
    private String name;
    private String type;
    /**
     * des and desc are separate fields with separate accessors; setting one leaves the other
     * unchanged.
     */
    private String des;
    private String skuid;
    /**
     * Null until setChildren runs, since no constructor sets it.
     */
    private List<Children> children;
    /**
     * check is stored as a String, not a boolean, so its values are whatever text was set.
     */
    private String check;
    private String pic;
    private String desc;

    /**
     * Leaves every field null.
     */
    public KandV1() {
    }

    public KandV1(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public KandV1(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    /**
     * Returns the stored list itself, so changes made through it change this entry.
     */
    public List<Children> getChildren() {
        return children;
    }

    /**
     * Stores the caller's list as it is; later changes to that list show through getChildren.
     */
    public void setChildren(List<Children> children) {
        this.children = children;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Being a static nested class, a Children entry serializes without needing a KandV1 instance.
     */
    public static class Children implements Serializable {

        private String id;
        private String name;
        private String type;
        private String check;

        /**
         * Leaves id, name, type and check null.
         */
        public Children() {
        }

        public Children(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public Children(String id, String name, String type) {
            this.id = id;
            this.name = name;
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }
    }
}
