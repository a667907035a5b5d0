/*
 * Holds one list entry: id, type, cover picture, name and join_num, all as strings. join_num is
 * text, not a number, so callers that sort or add counts must parse it first and handle null or
 * non-numeric values.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class DynamicsListBean implements Serializable {

    private String id;
    private String type;
    private String coverpic;
    private String name;
    private String join_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJoin_num() {
        return join_num;
    }

    public void setJoin_num(String join_num) {
        this.join_num = join_num;
    }
}
