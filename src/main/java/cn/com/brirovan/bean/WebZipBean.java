/*
 * Holds app-wide settings: an H5 page to show, an upgrade template with download, version and
 * type, a template base URL, the server time, and a sign-out message. It also carries links for
 * help, about, terms, privacy, contact, community rules and profile completion, plus area codes, a
 * coefficient, upload backgrounds and xiaoqiweixin. Some fields are public and also have
 * accessors, so they can be read either way. The four nested types are non-static inner classes,
 * so each instance is tied to an enclosing WebZipBean.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WebZipBean {
    /**
     * 需要显示的h5页面
     */
    public RankListH5 index_h5;

    /**
     * 升级的对象
     */
    private TemplateDetail template_detail;

    /**
     * Base URL for templates, stored with no checks; this class does not join it with any other
     * path.
     */
    private String template_base_url;

    /**
     * A long, so it defaults to 0 when unset; two setters write it, one taking an int and one a
     * long.
     */
    private long server_time;

    /**
     * 被踢下线的原因
     */
    private String system_message;

    /**
     * 上传美食试吃帮助中心地址
     */
    public String upload_step_one_link;

    /**
     * 首页兴趣标签选择
     */
    public int interested_label_page;

    /**
     * 关于我们
     */
    public String about_us;

    /**
     * 使用条款
     */
    public String user_agreement;

    /**
     * 隐私协议
     */
    public String privacy_agreement;

    /**
     * 联系我们
     */
    public String link_us;

    /**
     * 社区规则
     */
    public String community_manage_rule;

    /**
     * 补充用户信息
     */
    public String completion_link;

    /**
     * 地区编码
     */
    public String area;
    /**
     * 地区编码
     */
    public String region;
    /**
     * 地区编码
     */
    public String country_code;

    /**
     * An int that defaults to 0; nothing in this class applies it to another value.
     */
    private int coefficient;

    private UploadBg published_background;

    /**
     * Private String read and written only through its getter and setter.
     */
    private String xiaoqiweixin;

    public int getCoefficient() {
        return coefficient;
    }

    public String getSystem_message() {
        return system_message;
    }

    public String getUpload_step_one_link() {
        return upload_step_one_link;
    }

    /**
     * Returns 0 when the field was never set, since it is an int.
     */
    public int getInterested_label_page() {
        return interested_label_page;
    }

    /**
     * Returns the public field itself, so a caller reading index_h5 directly gets the same object.
     */
    public RankListH5 getIndex_h5() {
        return index_h5;
    }

    public String getXiaoqiweixin() {
        return xiaoqiweixin;
    }

    public void setXiaoqiweixin(String xiaoqiweixin) {
        this.xiaoqiweixin = xiaoqiweixin;
    }

    public void setIndex_h5(RankListH5 index_h5) {
        this.index_h5 = index_h5;
    }

    public TemplateDetail getTemplate_detail() {
        return template_detail;
    }

    public String getTemplate_base_url() {
        return template_base_url;
    }

    public long getServer_time() {
        return server_time;
    }

    public String getAbout_us() {
        return about_us;
    }

    public String getUser_agreement() {
        return user_agreement;
    }

    public String getPrivacy_agreement() {
        return privacy_agreement;
    }

    public String getLink_us() {
        return link_us;
    }

    public String getCommunity_manage_rule() {
        return community_manage_rule;
    }

    public String getCompletion_link() {
        return completion_link;
    }

    public String getArea() {
        return area;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry_code() {
        return country_code;
    }

    /**
     * Returns null when the background data was never set.
     */
    public UploadBg getPublished_background() {
        return published_background;
    }

    public void setPublished_background(UploadBg published_background) {
        this.published_background = published_background;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }

    public void setPrivacy_agreement(String privacy_agreement) {
        this.privacy_agreement = privacy_agreement;
    }

    public void setLink_us(String link_us) {
        this.link_us = link_us;
    }

    public void setCommunity_manage_rule(String community_manage_rule) {
        this.community_manage_rule = community_manage_rule;
    }

    public void setCompletion_link(String completion_link) {
        this.completion_link = completion_link;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCoefficient(int coefficient) {
        this.coefficient = coefficient;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    /**
     * The int overload widens the value to long with no loss, e.g. 42 becomes 42L, so both setters
     * store the same result for values in int range.
     */
    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    public void setSystem_message(String system_message) {
        this.system_message = system_message;
    }

    public void setTemplate_detail(TemplateDetail template_detail) {
        this.template_detail = template_detail;
    }

    public void setTemplate_base_url(String template_base_url) {
        this.template_base_url = template_base_url;
    }

    public void setUpload_step_one_link(String upload_step_one_link) {
        this.upload_step_one_link = upload_step_one_link;
    }

    public void setInterested_label_page(int interested_label_page) {
        this.interested_label_page = interested_label_page;
    }

    /**
     * Implements Serializable and is a non-static inner class, so every instance also holds a
     * hidden reference to its enclosing WebZipBean.
     */
    public class RankListH5 implements Serializable {
        public int id;
        public String link;
        /**
         * Boxed Boolean that is null until set; unboxing a null, as in if (h5.getHaveShow()),
         * throws NullPointerException.
         */
        public Boolean isHaveShow;

        public Boolean getHaveShow() {
            return isHaveShow;
        }

        public int getId() {
            return id;
        }

        public String getLink() {
            return link;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLink(String link) {
            this.link = link;
        }

        /**
         * Accessor names drop the "is" prefix of the field: setHaveShow writes isHaveShow.
         */
        public void setHaveShow(Boolean have_show) {
            isHaveShow = have_show;
        }
    }

    /**
     * Wraps a single News object; null until setNews or direct assignment.
     */
    public class TemplateDetail {
        public News news;

        public News getNews() {
            return news;
        }

        public void setNews(News news) {
            this.news = news;
        }
    }

    /**
     * Holds one upgrade entry: download address, version and type, all as text, so version
     * comparisons need parsing outside this class.
     */
    public class News {
        /**
         * 下载地址
         */
        private String download;

        /**
         * 版本
         */
        private String version;

        private String type;

        public String getDownload() {
            return download;
        }

        public String getType() {
            return type;
        }

        public String getVersion() {
            return version;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Background pictures for publishing plus a version string; the list is returned as stored,
     * not copied.
     */
    public class UploadBg {

        private ArrayList<String> pictures;
        private String version;

        public ArrayList<String> getPictures() {
            return pictures;
        }

        public String getVersion() {
            return version;
        }

        public void setPictures(ArrayList<String> pictures) {
            this.pictures = pictures;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
