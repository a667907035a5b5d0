/*
 * Plain data holder for one food entry attached to a live broadcast. Its accessors store and
 * return values unchanged, and its toString lists all seven fields.
 */
package cn.com.brirovan.bean;

public class LiveVideoFoods {
    /**
     * id : 12  厨房id
     * name : 酥皮猪排    厨房名字
     * material : 阿软件   食册厨房配方
     * food_like : 1   食材点赞
     * food_pic_url : http://pictures.example/pictures/sample.jpg  厨房图标
     * video_length :   视频长度
     * food_live_pic: 直播食材图层图片
     */

    private int id;
    private String name;
    private String material;
    /**
     * An int set from outside. Nothing in this class increments it or links it to a like state.
     */
    private int food_like;
    private String food_pic_url; //残影图标
    /**
     * An int, matching LiveVideoDetailBean but not LiveVideoBean, which keeps video length as a
     * long.
     */
    private int video_length;
    /**
     * A separate image address from food_pic_url. Each has its own getter, and no fallback from
     * one to the other exists here.
     */
    private String food_live_pic; //食材图层图片


    public int getFood_like() {
        return food_like;
    }

    public String getFood_live_pic() {
        return food_live_pic;
    }

    public String getFood_pic_url() {
        return food_pic_url;
    }

    public int getId() {
        return id;
    }

    public String getMaterial() {
        return material;
    }

    public String getName() {
        return name;
    }

    public int getVideo_length() {
        return video_length;
    }

    public void setFood_like(int food_like) {
        this.food_like = food_like;
    }

    public void setFood_live_pic(String food_live_pic) {
        this.food_live_pic = food_live_pic;
    }

    public void setFood_pic_url(String food_pic_url) {
        this.food_pic_url = food_pic_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVideo_length(int video_length) {
        this.video_length = video_length;
    }

    /**
     * Prints every field. Unset strings print as 'null' and unset ints print as 0.
     */
    @Override
    public String toString() {
        return "LiveVideoFoods{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", material='" + material + '\'' +
                ", food_like=" + food_like +
                ", food_pic_url='" + food_pic_url + '\'' +
                ", video_length=" + video_length +
                ", food_live_pic='" + food_live_pic + '\'' +
                '}';
    }
}
