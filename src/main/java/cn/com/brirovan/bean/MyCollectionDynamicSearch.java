/*
 * Carries one collected dynamic post: its id, author, text in two forms, number fields, a tag
 * list, a picture list, a live-image size, two live strings and a list of comments. Nested Author,
 * Comments, Liveimgsize and Piclist classes each hold one part of the post as plain fields with
 * getters and setters. The post links to them only through references that outside code sets. None
 * of these classes implements Serializable. Each nested class is a non-static inner class, so its
 * instances hold a reference to the enclosing MyCollectionDynamicSearch.
 */
package cn.com.brirovan.bean;

import java.util.List;

public class MyCollectionDynamicSearch{
    /**
     * id is an int but uid is a String. The nested types also differ: Comments.uid is an int and
     * Author.uid is a String, so comparing uids across them needs a conversion, for example
     * Integer.parseInt on the String side.
     */
    private int id;
    private String uid;
    private int video_length;
    private long add_time;
    private String content;
    private String content_a;
    private Author author;
    /**
     * zan, fs and ps are plain ints that stay 0 unless set; nothing here keeps them in step with
     * any list.
     */
    private int zan;
    private int fs;
    private int ps;
    /**
     * comment_sum is stored apart from comments and is never derived from it. A post can hold
     * comment_sum 12 while its comments list has 3 entries, or while comments is null.
     */
    private int comment_sum;
    private List<KandV> tag_list;//标签列表
    private List<Piclist> pic_list;//图片列表
    /**
     * The accessors for this field are named getLiveimgsize and setLiveimgsize, which do not match
     * the field name live_img_size. Renaming either the field or the accessors changes what
     * anything matching by that name sees.
     */
    private Liveimgsize live_img_size;
    /**
     * dynamic_live and dynamic_live_pic are independent Strings. Nothing checks that they are set
     * together.
     */
    private String dynamic_live;
  private String dynamic_live_pic;
    private List<Comments> comments;//评论列表

    /**
     * Each getter returns the stored reference, so a list returned here is the same object this
     * post holds, and it is null until its setter runs.
     */
    public long getAdd_time() {
        return add_time;
    }

    public Author getAuthor() {
        return author;
    }

    public int getComment_sum() {
        return comment_sum;
    }

    public List<Comments> getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getContent_a() {
        return content_a;
    }

    public String getDynamic_live() {
        return dynamic_live;
    }

    public String getDynamic_live_pic() {
        return dynamic_live_pic;
    }

    public int getFs() {
        return fs;
    }

    public int getId() {
        return id;
    }

    public Liveimgsize getLiveimgsize() {
        return live_img_size;
    }

    public List<Piclist> getPic_list() {
        return pic_list;
    }

    public int getPs() {
        return ps;
    }

    public List<KandV> getTag_list() {
        return tag_list;
    }

    public String getUid() {
        return uid;
    }

    public int getVideo_length() {
        return video_length;
    }

    public int getZan() {
        return zan;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setComment_sum(int comment_sum) {
        this.comment_sum = comment_sum;
    }

    /**
     * The passed list is kept itself, not copied, so adding to or removing from it afterwards also
     * changes this post's comments.
     */
    public void setComments(List<Comments> comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_a(String content_a) {
        this.content_a = content_a;
    }

    public void setDynamic_live(String dynamic_live) {
        this.dynamic_live = dynamic_live;
    }

    public void setDynamic_live_pic(String dynamic_live_pic) {
        this.dynamic_live_pic = dynamic_live_pic;
    }

    public void setFs(int fs) {
        this.fs = fs;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiveimgsize(Liveimgsize live_img_size) {
        this.live_img_size = live_img_size;
    }

    public void setPic_list(List<Piclist> pic_list) {
        this.pic_list = pic_list;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public void setTag_list(List<KandV> tag_list) {
        this.tag_list = tag_list;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideo_length(int video_length) {
        this.video_length = video_length;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    /**
     * Comments is a non-static inner class, so outside code creates it from an existing post, as
     * in post.new Comments().
     */
    public class Comments {
        private String auth_icon;
        private List<String> experience;
        private String comment;
        private int zan;
        private int ps;
        private int support_int;
        /**
         * addtime here is a String, while the post's add_time is a long, so the two cannot be
         * compared without parsing the string first.
         */
        private String addtime;
        private int uid;
        private String head_pic;
        private int id;
        /**
         * ishot and is_hot are two separate String fields with separate accessors. Setting one
         * leaves the other unchanged, so code reading them must choose which one it relies on.
         */
        private String ishot;
        private String is_hot;
        private String nickname;
        private String unit;
        /**
         * role is an int here but a String in Author, so a value copied between the two types
         * needs converting, for example Integer.parseInt(author.getRole()).
         */
        private int role;
        private String duty;
        private List<FicBean> members;
        /**
         * user_icon_list and experience are lists of strings stored by reference; both are null
         * unless a setter has run.
         */
        private List<String> user_icon_list;

        public String getAddtime() {
            return addtime;
        }

        public String getAuth_icon() {
            return auth_icon;
        }

        public String getComment() {
            return comment;
        }

        public String getDuty() {
            return duty;
        }

        public List<String> getExperience() {
            return experience;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getId() {
            return id;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public String getIshot() {
            return ishot;
        }

        public List<FicBean> getMembers() {
            return members;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPs() {
            return ps;
        }

        public int getRole() {
            return role;
        }

        public int getSupport_int() {
            return support_int;
        }

        public int getUid() {
            return uid;
        }

        public String getUnit() {
            return unit;
        }

        public List<String> getUser_icon_list() {
            return user_icon_list;
        }

        public int getZan() {
            return zan;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAuth_icon(String auth_icon) {
            this.auth_icon = auth_icon;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public void setExperience(List<String> experience) {
            this.experience = experience;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public void setIshot(String ishot) {
            this.ishot = ishot;
        }

        public void setMembers(List<FicBean> members) {
            this.members = members;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPs(int ps) {
            this.ps = ps;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setSupport_int(int support_int) {
            this.support_int = support_int;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUser_icon_list(List<String> user_icon_list) {
            this.user_icon_list = user_icon_list;
        }

        public void setZan(int zan) {
            this.zan = zan;
        }
    }

    /**
     * Author keeps is_auth as an int and role as a String. Like the other nested types, it can
     * only be created with an enclosing post instance.
     */
    public class Author {
        private int is_auth;
        private String uid;
        private String auth_icon;
        private List<String> experience;
        private String nick_name;
        private String head_pic;
        private String unit;
        private String role;
        private String duty;
        private List<FicBean> members;

        public String getAuth_icon() {
            return auth_icon;
        }

        public String getDuty() {
            return duty;
        }

        public List<String> getExperience() {
            return experience;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public List<FicBean> getMembers() {
            return members;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getRole() {
            return role;
        }

        public String getUid() {
            return uid;
        }

        public String getUnit() {
            return unit;
        }

        public void setAuth_icon(String auth_icon) {
            this.auth_icon = auth_icon;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public void setExperience(List<String> experience) {
            this.experience = experience;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public void setMembers(List<FicBean> members) {
            this.members = members;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * width and height are ints that stay 0 when not set. Nothing here guards against that, so a
     * caller dividing width 640 by height 0 in int arithmetic gets an ArithmeticException and must
     * check height first.
     */
    public class Liveimgsize {
        private int width;
        private int height;

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Each picture entry has two URL strings and its own width and height. These are separate from
     * the post-level live_img_size and are not checked against it.
     */
    public class Piclist {
        private String pic_url;
        private String pic_url_photo;
        private int width;
        private int height;

        public int getHeight() {
            return height;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getPic_url_photo() {
            return pic_url_photo;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setPic_url_photo(String pic_url_photo) {
            this.pic_url_photo = pic_url_photo;
        }

        /**
         * As in Liveimgsize, width and height may be 0 when the entry was filled without them, so
         * any scaling based on them must handle a zero dimension.
         */
        public void setWidth(int width) {
            this.width = width;
        }
    }
}
