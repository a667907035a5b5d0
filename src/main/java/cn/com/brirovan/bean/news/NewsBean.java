/*
 * Data holder for one article's detail payload: the article's own fields, a comment list,
 * praise_list entries, a news list of RecommendNewsBean, share data, and counts kept as strings.
 * The nested CommentsBean implements DiffCallback.ComparableItem, so a list diff can tell whether
 * two comments are the same entry (same id) and whether the shown row changed. NewsBean is
 * Serializable, so every object it holds must be Serializable as well for Java serialization to
 * succeed.
 */
package cn.com.brirovan.bean.news;

import com.android.diff.DiffCallback;
import cn.com.brirovan.bean.FicBean;
import cn.com.brirovan.bean.ShareData;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class NewsBean implements Serializable {

    /**
     * Some fields are public while others are private with accessors; both kinds can be set
     * directly or through setters, and the getters return the stored lists themselves, not copies.
     */
    public List<CommentsBean> comments;
    private ShareData share;
    public String like_status;
    public String like_num;
    public String ps;
    public String zan;
    /**
     * is_allow and integral are ints that default to 0 when unset, while available_integral is a
     * String that stays null.
     */
    private int is_allow;
    private int integral;
    private List<FicBean> fic_info;
    private String available_integral;
    private String news_title;
    /**
     * List fields default to null, not empty, until something sets them.
     */
    public List<PraiselistBean> praise_list;
    public String comment_sum;
    /**
     * news holds RecommendNewsBean entries, which expose id, title, stitle, picnewurl and addtime;
     * it is not the NewsDataBean type declared below.
     */
    public List<RecommendNewsBean> news;
    private String pic;
    private String type_name;
    private String title;
    private String id;
    private String des;

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public ShareData getShare() {
        return share;
    }

    public void setShare(ShareData share) {
        this.share = share;
    }

    public String getLike_status() {
        return like_status;
    }

    public void setLike_status(String like_status) {
        this.like_status = like_status;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public int getIs_allow() {
        return is_allow;
    }

    public void setIs_allow(int is_allow) {
        this.is_allow = is_allow;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public List<FicBean> getFic_info() {
        return fic_info;
    }

    public void setFic_info(List<FicBean> fic_info) {
        this.fic_info = fic_info;
    }

    public String getAvailable_integral() {
        return available_integral;
    }

    public void setAvailable_integral(String available_integral) {
        this.available_integral = available_integral;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public List<PraiselistBean> getPraise_list() {
        return praise_list;
    }

    public void setPraise_list(List<PraiselistBean> praise_list) {
        this.praise_list = praise_list;
    }

    public String getComment_sum() {
        return comment_sum;
    }

    public void setComment_sum(String comment_sum) {
        this.comment_sum = comment_sum;
    }

    public List<RecommendNewsBean> getNews() {
        return news;
    }

    public void setNews(List<RecommendNewsBean> news) {
        this.news = news;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * One comment with its replies; as a DiffCallback.ComparableItem it tells a diff whether two
     * comments are the same entry and whether the row must be redrawn.
     */
    public static class CommentsBean implements Serializable, DiffCallback.ComparableItem<CommentsBean> {

        /**
         * One comment is the same entry as another when the ids match.
         */
        @Override
        public boolean isSame(CommentsBean anotherItem) {
            // Two comments whose ids are both null also count as the same entry.
            return Objects.equals(id, anotherItem.id);
        }

        /**
         * The row shows the text, the like count and state, and the replies.
         */
        @Override
        public boolean isUiContentSame(CommentsBean anotherItem) {
            // Replies are compared by count only, so editing one reply's text without adding or
            // removing any leaves this true; a null reply list counts as zero, so null and empty
            // match. For example, comment "ok", zan "3", ps "1" with 2 replies against the same
            // values with 3 replies gives false.
            return Objects.equals(comment, anotherItem.comment)
                    && Objects.equals(zan, anotherItem.zan)
                    && Objects.equals(ps, anotherItem.ps)
                    && (reply == null ? 0 : reply.size()) == (anotherItem.reply == null ? 0 : anotherItem.reply.size());
        }

        public List<ReplyBean> reply;
        public String id;
        public String head_pic;
        public String auth_icon;
        public String is_hot;
        public String comment;
        public String addtime;
        public String nickname;
        /**
         * unit_duty is the only private field here; the diff methods read id, comment, zan, ps and
         * reply directly on both items.
         */
        private String unit_duty;
        public String ps;
        public String zan;
        public String uid;

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getAuth_icon() {
            return auth_icon;
        }

        public void setAuth_icon(String auth_icon) {
            this.auth_icon = auth_icon;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUnit_duty() {
            return unit_duty;
        }

        public void setUnit_duty(String unit_duty) {
            this.unit_duty = unit_duty;
        }

        public String getPs() {
            return ps;
        }

        public void setPs(String ps) {
            this.ps = ps;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Empty subclass that reuses the fields of DynamicCollectedBean.CommentsBean.ReplyBean
         * under this name.
         */
        public static class ReplyBean extends cn.com.brirovan.bean.DynamicCollectedBean.CommentsBean.ReplyBean {
        }
    }

    /**
     * Has getters but no setters, so its fields can be filled only through Java deserialization or
     * reflection.
     */
    public static class RecommendNewsBean implements Serializable {
        private String id;
        private String title;
        private String stitle;
        private String picnewurl;
        private String addtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getStitle() {
            return stitle;
        }

        public String getPicnewurl() {
            return picnewurl;
        }

        public String getAddtime() {
            return addtime;
        }
    }

    /**
     * Holds a head_pic and a uid for each entry of praise_list.
     */
    public static class PraiselistBean implements Serializable {

        public String head_pic;
        public String uid;

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Empty subclass that gives FindDataAllSee.DataBean.NewsBean a name inside NewsBean; it is not
     * the element type of the news list.
     */
    public static class NewsDataBean extends cn.com.brirovan.bean.FindDataAllSee.DataBean.NewsBean {
    }
}
