/*
 * Holds one post from a feed: its text, comment and like counts, video or live fields, topic,
 * author, picture list, tag list, time strings, and a display flag for showing the year. Author
 * and PiclistBean are nested inner classes for the author block and each picture. toString joins
 * the main fields and the nested objects' own toString output into a multi-line debug string.
 */
package cn.com.brirovan.bean;

import java.util.List;

public class ViewPointList {

    private int id;
    private String content;
    private int comment_sum;
    private int zan;
    private int videolength;
    private String dynamiclive;
    private String dynamiclivepic;
    /**
     * Printed in toString through DynamicVideoImageSize's own toString; it prints "null" when
     * unset.
     */
    private DynamicVideoImageSize liveimgsize;
    private int topic_id;
    private String topic_name;
    private int type;
    private Author author;
    /**
     * Both list getters return the stored list itself, not a copy, so changes a caller makes show
     * up in this object. Both stay null until their setters are called.
     */
    private List<PiclistBean> piclist;
    private List<KandV> taglist;
    private String current_year;//自后台返回，正在显示的帖子的时间
    private String addtime;//帖子发表的时间
    /**
     * A plain int with no logic around it here; it is 0 unless set.
     */
    private int ps;
    /**
     * The getter isShowYear and setter setShowYear follow the JavaBean form for a boolean property
     * named showYear; it defaults to false.
     */
    private boolean isShowYear;

    public String getAddtime() {
        return addtime;
    }

    public Author getAuthor() {
        return author;
    }

    public int getComment_sum() {
        return comment_sum;
    }

    public String getContent() {
        return content;
    }

    public String getCurrent_year() {
        return current_year;
    }

    public String getDynamiclive() {
        return dynamiclive;
    }

    public String getDynamiclivepic() {
        return dynamiclivepic;
    }

    public int getId() {
        return id;
    }

    public DynamicVideoImageSize getLiveimgsize() {
        return liveimgsize;
    }

    public List<PiclistBean> getPiclist() {
        return piclist;
    }

    public int getPs() {
        return ps;
    }

    public List<KandV> getTaglist() {
        return taglist;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public int getType() {
        return type;
    }

    public int getVideolength() {
        return videolength;
    }

    public int getZan() {
        return zan;
    }

    public boolean isShowYear() {
        return isShowYear;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setComment_sum(int comment_sum) {
        this.comment_sum = comment_sum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrent_year(String current_year) {
        this.current_year = current_year;
    }

    public void setDynamiclive(String dynamiclive) {
        this.dynamiclive = dynamiclive;
    }

    public void setDynamiclivepic(String dynamiclivepic) {
        this.dynamiclivepic = dynamiclivepic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiveimgsize(DynamicVideoImageSize liveimgsize) {
        this.liveimgsize = liveimgsize;
    }

    public void setPiclist(List<PiclistBean> piclist) {
        this.piclist = piclist;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setShowYear(boolean showYear) {
        isShowYear = showYear;
    }

    public void setTaglist(List<KandV> taglist) {
        this.taglist = taglist;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideolength(int videolength) {
        this.videolength = videolength;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    @Override
    public String toString() {
        // Leaves out taglist, current_year, addtime, ps and isShowYear. The trailing newline means
        // a List of these prints each entry on its own line, e.g. "[ViewPointList{...}\n,
        // ViewPointList{...}\n]".
        return "ViewPointList{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", piclist=" + piclist +
                ", comment_sum=" + comment_sum +
                ", zan=" + zan +
                ", videolength=" + videolength +
                ", dynamiclive='" + dynamiclive + '\'' +
                ", dynamiclivepic='" + dynamiclivepic + '\'' +
                ", liveimgsize=" + liveimgsize +
                ", topic_id=" + topic_id +
                ", topic_name='" + topic_name + '\'' +
                ", type=" + type +
                ", author=" + author +
                '}'+"\n";
    }

    /**
     * Not static, so every instance holds a reference to an enclosing ViewPointList and must be
     * created from one, as outer.new PiclistBean().
     */
    public class PiclistBean {

        private String picurl;
        private String picurl_photo;
        /**
         * Pixel size is not stated here; width and height are plain ints that default to 0.
         */
        private int width;
        private int height;

        public int getHeight() {
            return height;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getPicurl_photo() {
            return picurl_photo;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setPicurl_photo(String picurl_photo) {
            this.picurl_photo = picurl_photo;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public String toString() {
            return "\nPiclistBean{" +
                    "picurl='" + picurl + '\'' +
                    ", picurl_photo='" + picurl_photo + '\'' +
                    ", width=" + width +
                    ", height=" + height +
                    '}'+"\n";
        }
    }

    /**
     * Also a non-static inner class, so constructing one needs an existing ViewPointList instance.
     */
    public class Author {

        /**
         * A long rather than an int, unlike the post's own int id.
         */
        private long uid;
        private String nick_name;
        private String headpic;
        private int isauth;

        private String auth_icon;

        public String getAuth_icon() {
            return auth_icon;
        }

        public String getHeadpic() {
            return headpic;
        }

        public int getIsauth() {
            return isauth;
        }

        public String getNick_name() {
            return nick_name;
        }

        public long getUid() {
            return uid;
        }

        public void setAuth_icon(String auth_icon) {
            this.auth_icon = auth_icon;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public void setIsauth(int isauth) {
            this.isauth = isauth;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        @Override
        public String toString() {
            // The headpic value is printed under the label usr_pic. auth_icon is left out, and
            // unlike the other toString methods there is no trailing newline.
            return "\nAuthor{" +
                    "uid=" + uid +
                    ", nick_name='" + nick_name + '\'' +
                    ", usr_pic='" + headpic + '\'' +
                    ", isauth=" + isauth +
                    '}';
        }
    }

}
