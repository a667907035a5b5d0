/*
 * Holds one entry of the user's message list. Which fields are filled depends on the kind of
 * message: the notes beside the fields tie them to action and handle_type values such as replies,
 * likes, topic comments and shares, and fields that do not apply are left null. Each field is a
 * plain value reached through a getter and setter, except auth_icon and publisher, which are
 * public; publisher has no accessors at all. Nothing derives one field from another, so status
 * strings such as obj_status, content_status and rcontent_status are read by callers beside their
 * text fields to decide what to show.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的消息界面消息类
 */
public class MyMessageBean implements Serializable {
	public String auth_icon;

	/**
	 * Public with no accessor, so it is read and written directly.
	 */
	public String publisher;

	private String id; // 消息id

	private String action; // 动作
	// object_type 三种情况：1、视频 2、话题 3、评论
	private String object_type;
	private String object_id; //操作对象的ID

	// 其他使用
	// 更换了一个名称字段，使用除“点赞”动作的数据赋值
	// 比如有应用宝和新浪微博的分享活动时，使用这个字段
	private String name;

	private String content; // 评论内容

	// 点赞时为头部图片
	// 评论，喜欢可以使用
	private String headpic;

	private String senduid; // 操作发送方用户ID

	private String cid;

	// 和动作相关，喜欢，点赞可以使用这个
	private String isread;

	// 回复(handle_type=6，7)可以使用评论
	private String title;

	// 回复(handle_type=6:直播，7：菜饭视频)可以使用评论
	private String rtitle;

	// 回复(handle_type=6:直播，7：菜饭视频)可以使用
	private String rcontent;

	// 评论使用
	// 也可以在喜欢，点赞中使用
	private String url;

	// 点赞，收藏，，评论共有
	private String addtime;

	// 回复(handle_type=3):直播
	private String rid;

	// 回复(handle_type=2、3)
	private String des;

	// 回复(handle_type=6:直播，7：菜饭视频)
	private String mode;

	// 回复(handle_type=1, 6:直播，7：菜饭视频)
	private String obj_status;
	/**
	 * Stored beside obj_status; nothing here checks one against the other.
	 */
	private String obj_text;
	//根据上面status提示的文本
	private String content_status;
	//新增活动接口评论文案禁用，调用另一个接口
	private String go_type_text;

	// 1：回复
	// 2：喜欢
	// 3：话题评论
	// 4：评论
	// 5：应用宝和新浪的分享
	// 6:直播回复(handle_type=6:直播，7：菜饭视频)
	// 8: 直播公告的内容回复
	private ArrayList<String> usericonlist; // 是否是直播君回复

	private String islive; // 是否允许访问直播详情
	/**
	 * 头像挂件url
	 */
	private String avatar_pendant;

	/**
	 * 消息时间格式化
	 */
	private String date_format;

	//是否可以进入
	private String rcontent_status;

	public String getAuth_icon() {
		return auth_icon;
	}

	public void setAuth_icon(String auth_icon) {
		this.auth_icon = auth_icon;
	}

	public String getAvatar_pendant() {
		return avatar_pendant;
	}

	public void setAvatar_pendant(String avatar_pendant) {
		this.avatar_pendant = avatar_pendant;
	}

	public String getIslive() {
		return islive;
	}

	public void setIslive(String islive) {
		this.islive = islive;
	}

	/**
	 * Returns the stored list itself, so changes made through it change this message.
	 */
	public ArrayList<String> getUsericonlist() {
		return usericonlist;
	}

	public String getIsread() {
		return isread;
	}

	public void setIsread(String isread) {
		this.isread = isread;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getRcontent() {
		return rcontent;
	}

	public void setRcontent(String rcontent) {
		this.rcontent = rcontent;
	}

	public String getRid() {
		return rid;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public String getRtitle() {
		return rtitle;
	}

	public void setRtitle(String rtitle) {
		this.rtitle = rtitle;
	}

	public String getSenduid() {
		return senduid;
	}

	public void setSenduid(String senduid) {
		this.senduid = senduid;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getObject_type() {
		return object_type;
	}

	public void setObject_type(String object_type) {
		this.object_type = object_type;
	}

	public String getObject_id() {
		return object_id;
	}

	public void setObject_id(String object_id) {
		this.object_id = object_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getHeadpic() {
		return headpic;
	}

	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getObj_status() {
		return obj_status;
	}

	public void setObj_status(String obj_status) {
		this.obj_status = obj_status;
	}

	public String getObj_text() {
		return obj_text;
	}

	public void setObj_text(String obj_text) {
		this.obj_text = obj_text;
	}


	public String getRcontent_status() {
		return rcontent_status;
	}

	public void setRcontent_status(String rcontent_status) {
		this.rcontent_status = rcontent_status;
	}
	public String getDate_format() {
		return date_format;
	}

	public void setDate_format(String date_format) {
		this.date_format = date_format;
	}
	public String getContent_status() {
		return content_status;
	}

	public void setContent_status(String content_status) {
		this.content_status = content_status;
	}
	public String getGo_type_text() {
		return go_type_text;
	}

	public void setGo_type_text(String go_type_text) {
		this.go_type_text = go_type_text;
	}

	@Override
	public String toString() {
		// Reads obj_pic_url, which is declared further down; field order does not matter in Java.
		// auth_icon, publisher, des, mode, obj_text, usericonlist, islive, avatar_pendant,
		// date_format, skuid and members are not printed.
		return "MyMessageBean{" +
				"id='" + id + '\'' +
				", action='" + action + '\'' +
				", object_type='" + object_type + '\'' +
				", object_id='" + object_id + '\'' +
				", obj_pic_url='" + obj_pic_url + '\'' +
				", name='" + name + '\'' +
				", content='" + content + '\'' +
				", headpic='" + headpic + '\'' +
				", senduid='" + senduid + '\'' +
				", cid='" + cid + '\'' +
				", isread='" + isread + '\'' +
				", title='" + title + '\'' +
				", rtitle='" + rtitle + '\'' +
				", rcontent='" + rcontent + '\'' +
				", url='" + url + '\'' +
				", addtime='" + addtime + '\'' +
				", rid='" + rid + '\'' +
				", obj_status='" + obj_status + '\'' +
				", content_status='" + content_status + '\'' +
				", go_type_text='" + go_type_text + '\'' +
				", rcontent_status='" + rcontent_status + '\'' +
				'}';
	}

	public void setUsericonlist(ArrayList<String> usericonlist) {
		this.usericonlist = usericonlist;
	}

	public String getObj_pic_url() {
		return obj_pic_url;
	}

	public void setObj_pic_url(String obj_pic_url) {
		this.obj_pic_url = obj_pic_url;
	}
	/**
	 * skuid is declared just below its getter; the order of members in the class has no effect.
	 */
	public String getSkuid() {
		return skuid;
	}
	//悦秀返回的skuid
	private String skuid;

	public void setSkuid(String skuid) {
		this.skuid = skuid;
	}
	//悦秀返回的图片信息
	private String obj_pic_url;

	/** Organisations (fic members) shown as badges next to the sender; may be null. */
	private java.util.List<FicBean> members;

	/**
	 * Returns the list as stored, with no copy and no empty default, so callers check for null
	 * before iterating.
	 */
	public java.util.List<FicBean> getMembers() {
		return members;
	}

	/**
	 * Accepts any List implementation, unlike setUsericonlist, which requires an ArrayList.
	 */
	public void setMembers(java.util.List<FicBean> members) {
		this.members = members;
	}
}
