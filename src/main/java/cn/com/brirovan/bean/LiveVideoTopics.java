/*
 * Plain data holder for one topic linked to a live broadcast: id, name, cover image address and
 * participant count, with pass-through accessors and a toString of all four fields.
 */
package cn.com.brirovan.bean;

public class LiveVideoTopics {
    /**
     * id : 23  话题主键id
     * name : 话题  话题名字
     * cover_pic : http://pictures.example/pictures/sample3.jpg  封面图片
     * join_num : 10000  参与人数
     */

    private int id;
    private String name;
    private String cover_pic;
    /**
     * Kept as a raw int count, such as 10000 in the sample. Nothing here formats it for display.
     */
    private int join_num;

    public String getCover_pic() {
        return cover_pic;
    }

    public int getId() {
        return id;
    }

    public int getJoin_num() {
        return join_num;
    }

    public String getName() {
        return name;
    }

    public void setCover_pic(String cover_pic) {
        this.cover_pic = cover_pic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJoin_num(int join_num) {
        this.join_num = join_num;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "LiveVideoTopics{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", cover_pic='" + cover_pic + '\'' +
                ", join_num=" + join_num +
                '}';
    }
}
