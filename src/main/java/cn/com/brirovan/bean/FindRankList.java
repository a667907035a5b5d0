/*
 * Holds a list of PersonList entries together with one Listgif object, each with plain accessors.
 */
package cn.com.brirovan.bean;

import java.util.List;

public class FindRankList {

    private List<PersonList> card_rotate;
    private Listgif list_gif;

    public List<PersonList> getCard_rotate() {
        return card_rotate;
    }

    public Listgif getList_gif() {
        return list_gif;
    }

    public void setCard_rotate(List<PersonList> card_rotate) {
        this.card_rotate = card_rotate;
    }

    public void setList_gif(Listgif list_gif) {
        this.list_gif = list_gif;
    }

    /**
     * A static nested class, so it can be created without a FindRankList instance.
     */
    public static class PersonList {
        //背景图地址
        private String user_card_rotate;
        //用户id
        private long uid;

        public long getUid() {
            return uid;
        }

        public String getUser_card_rotate() {
            return user_card_rotate;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setUser_card_rotate(String user_card_rotate) {
            this.user_card_rotate = user_card_rotate;
        }
    }

    /**
     * A non-static inner class, so each Listgif keeps a reference to an enclosing FindRankList and
     * needs one to be created.
     */
    public class Listgif {
        private String des;
        private String link;
        private String list_gif;
        private String skuid;

        public String getDes() {
            return des;
        }

        public String getLink() {
            return link;
        }

        public String getList_gif() {
            return list_gif;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setList_gif(String list_gif) {
            this.list_gif = list_gif;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }
    }
}
