/*
 * Holds one entry of a mixed list of videos and live shows as private fields, each with a plain
 * getter and setter and no logic between them. Nothing checks or converts a value, so counts and
 * times that arrive as text stay strings and must be parsed by the caller. Three pairs of
 * near-duplicate names (picnewurl and pic_new_url, stitle and s_title, addtime and add_time) are
 * independent fields, so setting one leaves its partner unchanged.
 */
package cn.com.brirovan.bean;

/**
 * 菜饭直播和视频类
 */
public class LiveVideorelation
{
	/**
	 * Numeric status kept apart from the string livestate below; nothing here compares or syncs
	 * the two.
	 */
	private int status; // 直播状态
	private int id;
	//视频和直播
	private String des;  //描述信息
	private String title;
	private String stitle;
	private String picnewurl; // 视频和直播列表里面小图片
	/**
	 * Kept as text, so a caller must parse it before summing or sorting; for example "120" and
	 * "99" sort as text with "120" first.
	 */
	private String play_num; // 播放次数
	// 只有已结束视频才有时长
	private String video_time; // 播放时长
	/**
	 * Live state as a string, independent of the int status above.
	 */
	private String livestate;

	// 只有直播有人数信息
	private String livingpeoplecount; // 正在直播人数
	private String signupnum; // 报名人数
	private String historypeoplecount; // 已结束直播人数
	/**
	 * Separate from add_time below; each has its own getter and setter and neither is filled from
	 * the other.
	 */
	private long addtime;
	/**
	 * Stored as a long while begin_time and end_time below are strings, and no conversion between
	 * the two forms happens here.
	 */
	private long now_time; // 当前时间
	private long add_time; // 开始时间

	/**
	 * Kept as text; comparing it with the long add_time needs parsing by the caller.
	 */
	private String begin_time; // 开始时间
	private String end_time; // 结束时间
	private String pictop; //是否是置顶图片
	/**
	 * Kept as text rather than a number, so any arithmetic on the amount is the caller's job.
	 */
	private String price; // 拼单金额

	/**
	 * An int count, unlike the string people counts above.
	 */
	private int back_count; // 关注人数

	/**
	 * Distinct from picnewurl and stitle above; a value set on one is not visible through the
	 * other's getter.
	 */
	private String pic_new_url;
	private String s_title;

	public long getAdd_time()
	{
		return add_time;
	}

	public long getAddtime()
	{
		return addtime;
	}

	public int getBack_count()
	{
		return back_count;
	}

	public String getBegin_time()
	{
		return begin_time;
	}

	public String getDes()
	{
		return des;
	}

	public String getEnd_time()
	{
		return end_time;
	}

	public String getHistorypeoplecount()
	{
		return historypeoplecount;
	}

	public int getId()
	{
		return id;
	}

	public String getLivestate()
	{
		return livestate;
	}

	public String getLivingpeoplecount()
	{
		return livingpeoplecount;
	}

	public long getNow_time()
	{
		return now_time;
	}

	public String getPic_new_url()
	{
		return pic_new_url;
	}

	public String getPicnewurl()
	{
		return picnewurl;
	}

	public String getPictop()
	{
		return pictop;
	}

	public String getPlay_num()
	{
		return play_num;
	}

	public String getPrice()
	{
		return price;
	}

	public String getS_title()
	{
		return s_title;
	}

	public String getSignupnum()
	{
		return signupnum;
	}

	public int getStatus()
	{
		return status;
	}

	public String getStitle()
	{
		return stitle;
	}

	public String getTitle()
	{
		return title;
	}

	public String getVideo_time()
	{
		return video_time;
	}

	public void setAdd_time(long add_time)
	{
		this.add_time = add_time;
	}

	public void setAddtime(long addtime)
	{
		this.addtime = addtime;
	}

	public void setBack_count(int back_count)
	{
		this.back_count = back_count;
	}

	public void setBegin_time(String begin_time)
	{
		this.begin_time = begin_time;
	}

	public void setDes(String des)
	{
		this.des = des;
	}

	public void setEnd_time(String end_time)
	{
		this.end_time = end_time;
	}

	public void setHistorypeoplecount(String historypeoplecount)
	{
		this.historypeoplecount = historypeoplecount;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setLivestate(String livestate)
	{
		this.livestate = livestate;
	}

	public void setLivingpeoplecount(String livingpeoplecount)
	{
		this.livingpeoplecount = livingpeoplecount;
	}

	public void setNow_time(long now_time)
	{
		this.now_time = now_time;
	}

	public void setPic_new_url(String pic_new_url)
	{
		this.pic_new_url = pic_new_url;
	}

	public void setPicnewurl(String picnewurl)
	{
		this.picnewurl = picnewurl;
	}

	public void setPictop(String pictop)
	{
		this.pictop = pictop;
	}

	public void setPlay_num(String play_num)
	{
		this.play_num = play_num;
	}

	public void setPrice(String price)
	{
		this.price = price;
	}

	public void setS_title(String s_title)
	{
		this.s_title = s_title;
	}

	public void setSignupnum(String signupnum)
	{
		this.signupnum = signupnum;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setStitle(String stitle)
	{
		this.stitle = stitle;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setVideo_time(String video_time)
	{
		this.video_time = video_time;
	}

	/**
	 * Prints only part of the state: status, stitle is included but now_time, add_time,
	 * back_count, pic_new_url and s_title are left out, so log lines built from it do not show
	 * those fields.
	 */
	@Override
	public String toString() {
		return "LiveVideorelation{" +
			"id=" + id +
			", des='" + des + '\'' +
			", title='" + title + '\'' +
			", stitle='" + stitle + '\'' +
			", picnewurl='" + picnewurl + '\'' +
			", livestate='" + livestate + '\'' +
			", livingpeoplecount='" + livingpeoplecount + '\'' +
			", signupnum='" + signupnum + '\'' +
			", historypeoplecount='" + historypeoplecount + '\'' +
			", addtime=" + addtime +
			", play_num='" + play_num + '\'' +
			", video_time='" + video_time + '\'' +
			", begin_time='" + begin_time + '\'' +
			", end_time='" + end_time + '\'' +
			", pictop='" + pictop + '\'' +
			", price='" + price + '\'' +
			'}';
	}
}
