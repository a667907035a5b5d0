/*
 * Holds one video in the user's collection list, with a nested Author giving the uploader's id and
 * nickname. Beside the descriptive fields it keeps the numeric states callers act on: food_like
 * says whether the current user has liked it, like_id is the id passed back when liking or
 * unliking, and status and permission carry the video's state, with tip_msg stored beside them.
 * Every member is a plain field with a getter and setter; nothing is derived or validated.
 */
package cn.com.brirovan.bean;

/**个人收藏菜饭视频列表数据类
 * 
 */
public class MyCollectionFoodSearch
{
	/**
	 * A long timestamp kept apart from the text created_at below; neither is derived from the
	 * other.
	 */
	private long add_time;

	/**
	 * Null when not set, so callers check it before calling getNick_name.
	 */
	private Author author;

	private String created_at;

	/**
	 * Kept as text, while video_length below is an int.
	 */
	private String draw_count;

	private String food_live;

	private String food_live_pic;

	private String food_name;

	private String food_pic_url;

	private int video_length;

	private String id;

	private String material;
	
	private int food_like;//1:已点赞过 0:未点赞
	private int status; //视频状态：1：正常、2：审核中、3：爬取屏蔽、4：用户屏蔽
	private String tip_msg;
	private int like_id;//用于点赞相关接口对应的id（点赞、或取消点赞）
	private int permission;//1:正常，2：撤销撤销推荐，3：封号

	// 悦秀的分数
	private int fraction;

	public long getAdd_time ()
	{
		return add_time;
	}

	public Author getAuthor ()
	{
		return author;
	}

	public String getCreated_at ()
	{
		return created_at;
	}

	public String getDraw_count ()
	{
		return draw_count;
	}

	public String getFood_live ()
	{
		return food_live;
	}

	public String getFood_live_pic ()
	{
		return food_live_pic;
	}


	public String getFood_name ()
	{
		return food_name;
	}

	public String getFood_pic_url ()
	{
		return food_pic_url;
	}

	public int getVideo_length ()
	{
		return video_length;
	}

	public String getId ()
	{
		return id;
	}

	public String getMaterial ()
	{
		return material;
	}

	public int getPermission() {
		return permission;
	}

	public void setAdd_time (long add_time)
	{
		this.add_time = add_time;
	}

	public void setAuthor (Author author)
	{
		this.author = author;
	}

	public void setCreated_at (String created_at)
	{
		this.created_at = created_at;
	}

	public void setDraw_count (String draw_count)
	{
		this.draw_count = draw_count;
	}

	public void setFood_live (String food_live)
	{
		this.food_live = food_live;
	}

	public void setFood_live_pic (String food_live_pic)
	{
		this.food_live_pic = food_live_pic;
	}


	public void setFood_name (String food_name)
	{
		this.food_name = food_name;
	}

	public void setFood_pic_url (String food_pic_url)
	{
		this.food_pic_url = food_pic_url;
	}

	public void setVideo_length (int video_length)
	{
		this.video_length = video_length;
	}

	public void setId (String id)
	{
		this.id = id;
	}

	public void setMaterial (String material)
	{
		this.material = material;
	}

	public void setPermission(int permission) {
		this.permission = permission;
	}

	public int getFood_like() {
		return food_like;
	}


	public void setFood_like(int food_like) {
		this.food_like = food_like;
	}

	public int getFraction() {
		return fraction;
	}

	public void setFraction(int fraction) {
		this.fraction = fraction;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTip_msg() {
		return tip_msg;
	}

	public void setTip_msg(String tip_msg) {
		this.tip_msg = tip_msg;
	}

	public int getLike_id() {
		return like_id;
	}

	public void setLike_id(int like_id) {
		this.like_id = like_id;
	}

	/**作者信息*/
	public static class Author
	{
		public long getUid() {
			return uid;
		}

		public void setUid(long uid) {
			this.uid = uid;
		}

		/**
		 * A long, so ids past the int range still fit.
		 */
		private long uid;
		
		private String nick_name;		
		public String getNick_name ()
		{
			return nick_name;
		}
		public void setNick_name (String nick_name)
		{
			this.nick_name = nick_name;
		}
		
	}	
}
