/*
 * Holds the result of an identity check as plain data. The top level keeps the check state, a
 * message and two link strings, plus a UserInfo and a FoodInfo object. UserInfo in turn holds
 * lists of strings, a Cuisine and a PicWork, and FoodInfo holds a list of FoodData items. No
 * method does more than read or assign one field, so the code that fills and reads these objects
 * must do any validation, defaulting or ordering. Every class here implements Serializable. Each
 * nested class is a non-static inner class, so each nested instance keeps a hidden reference to
 * the outer instance that created it.
 */
package cn.com.brirovan.bean;

import cn.com.brirovan.fucation.bean.KandV1;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that value and makes earlier serialized instances
 * unreadable.
 */
public class IdentityUserNewBean implements Serializable {
    private UserInfo user_info; // 用户相关信息
    private FoodInfo food_info; // 菜品相关信息
    /**
     * isauth is kept as a String rather than a boolean, so whatever text arrives is stored
     * unchanged and callers must compare it as a string.
     */
    private String isauth;
    private String isauth_msg;//提示信息
    private String help_link;//帮助中心链接
    private String look_example_link;//查看示例链接
    /**
     * Getters return the stored reference itself, or null when the field was never set; nothing
     * here creates default objects.
     */
    public FoodInfo getFood_info() {
        return food_info;
    }

    public String getHelp_link() {
        return help_link;
    }

    public String getIsauth() {
        return isauth;
    }

    public String getIsauth_msg() {
        return isauth_msg;
    }

    public String getLook_example_link() {
        return look_example_link;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setFood_info(FoodInfo food_info) {
        this.food_info = food_info;
    }

    public void setHelp_link(String help_link) {
        this.help_link = help_link;
    }

    public void setIsauth(String isauth) {
        this.isauth = isauth;
    }

    public void setIsauth_msg(String isauth_msg) {
        this.isauth_msg = isauth_msg;
    }

    public void setLook_example_link(String look_example_link) {
        this.look_example_link = look_example_link;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    /**
     * Only user_info, food_info and isauth are printed; isauth_msg, help_link and
     * look_example_link are left out. The nested classes do not override toString, so they print
     * in Object's default class-name-and-hash form, and a field that was never set prints as
     * "null".
     */
    @Override
    public String toString() {
        return "IdentityUserNewBean{" +
                "user_info=" + user_info +
                ", food_info=" + food_info +
                ", isauth='" + isauth + '\'' +
                '}';
    }

    /**
     * Because this is an inner class, creating it directly needs an outer instance, as in
     * outer.new UserInfo(). Serializing it also writes that enclosing IdentityUserNewBean.
     */
    public class UserInfo implements Serializable {
        /**
         * Each profile attribute is a list of strings rather than a single value; this class sets
         * no rule on how many entries a list holds or whether it may be empty.
         */
        private List<String> nick_name; // 昵称相关信息
        private List<String> sex;
        private List<String> unit;
        private List<String> dutyname;
        private List<String> usr_pic;
        private List<String> piccard;
        private Cuisine cuisine; // 菜系分类相关信息
        private PicWork picwork;//个人作品相关信息

        public Cuisine getCuisine() {
            return cuisine;
        }

        public List<String> getDutyname() {
            return dutyname;
        }

        public List<String> getNick_name() {
            return nick_name;
        }

        public List<String> getPiccard() {
            return piccard;
        }

        public PicWork getPicwork() {
            return picwork;
        }

        public List<String> getSex() {
            return sex;
        }

        public List<String> getUnit() {
            return unit;
        }

        public List<String> getUsr_pic() {
            return usr_pic;
        }

        public void setCuisine(Cuisine cuisine) {
            this.cuisine = cuisine;
        }

        /**
         * Setters store the given list as is, without copying, so later changes to that list show
         * through this object.
         */
        public void setDutyname(List<String> dutyname) {
            this.dutyname = dutyname;
        }

        public void setNick_name(List<String> nick_name) {
            this.nick_name = nick_name;
        }

        public void setPiccard(List<String> piccard) {
            this.piccard = piccard;
        }

        public void setPicwork(PicWork picwork) {
            this.picwork = picwork;
        }

        public void setSex(List<String> sex) {
            this.sex = sex;
        }

        public void setUnit(List<String> unit) {
            this.unit = unit;
        }

        public void setUsr_pic(List<String> usr_pic) {
            this.usr_pic = usr_pic;
        }

        /**
         * Cuisine is an inner class of UserInfo, so creating one needs a UserInfo instance, which
         * itself needs an IdentityUserNewBean.
         */
        public class Cuisine implements Serializable {
            private List<KandV1> cuisine_arr; // 菜系分类 相关信息list
            private String cuisine_info; // 菜系分类 相关信息 提醒语等

            public List<KandV1> getCuisine_arr() {
                return cuisine_arr;
            }

            public String getCuisine_info() {
                return cuisine_info;
            }

            public void setCuisine_arr(List<KandV1> cuisine_arr) {
                this.cuisine_arr = cuisine_arr;
            }

            public void setCuisine_info(String cuisine_info) {
                this.cuisine_info = cuisine_info;
            }
        }
    }

    /**
     * Groups the FoodData list with an error text, a color string and a jump_type string. All four
     * are independent, and nothing ties the error fields to whether food_data is empty or null.
     */
    public class FoodInfo implements Serializable {
        private List<FoodData> food_data;
        private String error_color;
        private String food_error;
        private String jump_type;

        public String getError_color() {
            return error_color;
        }

        public List<FoodData> getFood_data() {
            return food_data;
        }

        public String getFood_error() {
            return food_error;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setError_color(String error_color) {
            this.error_color = error_color;
        }

        public void setFood_data(List<FoodData> food_data) {
            this.food_data = food_data;
        }

        public void setFood_error(String food_error) {
            this.food_error = food_error;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }
    }

    /**
     * Only FoodInfo refers to this type, but it is declared at the outer level, so its enclosing
     * instance is an IdentityUserNewBean, not a FoodInfo.
     */
    public class FoodData implements Serializable {
        private String id;
        private String firstpic;

        public String getFirstpic() {
            return firstpic;
        }

        public String getId() {
            return id;
        }

        public void setFirstpic(String firstpic) {
            this.firstpic = firstpic;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * UserInfo.picwork holds this type, but it is declared at the outer level, so its hidden
     * enclosing reference points to an IdentityUserNewBean rather than to the UserInfo that holds
     * it.
     */
    public class PicWork implements Serializable {
        private List<String> picwork_arr;
        private String picwork_info;

        public List<String> getPicwork_arr() {
            return picwork_arr;
        }

        public String getPicwork_info() {
            return picwork_info;
        }

        public void setPicwork_arr(List<String> picwork_arr) {
            this.picwork_arr = picwork_arr;
        }

        public void setPicwork_info(String picwork_info) {
            this.picwork_info = picwork_info;
        }
    }
}
