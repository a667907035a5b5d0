/*
 * Holds a reply made of a code, a message and one nested data record. The nested record has six
 * text values and one integer. The outer object only stores and returns these values. Its toString
 * folds in the nested record's own toString, so one call prints the whole reply.
 */
package cn.com.brirovan.bean;

public class OssUploadImage {

    private String code;
    private String message;
    /**
     * Starts null, and getData returns null until setData runs, so callers must check it before
     * reading any nested field.
     */
    private data data;

    public String getCode() {
        return code;
    }

    public OssUploadImage.data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(OssUploadImage.data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Appends the nested record through its toString. When no record is set, this produces the
        // word null, e.g. data=null}.
        return "OssUploadImage{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
    /**
     * A non-static inner class, so every instance is tied to an enclosing OssUploadImage. Its
     * constructor takes that outer instance as a hidden first argument, and plain code must create
     * it as outer.new data().
     */
    public class data {

        private String imgurl;
        private String imgname;
        /**
         * An int, so it reads 0 when never set, the same as a real length of 0.
         */
        private int videolength;
        private String foodlivepicname;
        private String foodlivepic;
        private String dynamiclivepicname;
        private String dynamiclivepic;

        public String getDynamiclivepic() {
            return dynamiclivepic;
        }

        public String getDynamiclivepicname() {
            return dynamiclivepicname;
        }

        public String getFoodlivepic() {
            return foodlivepic;
        }

        public String getFoodlivepicname() {
            return foodlivepicname;
        }

        public String getImgname() {
            return imgname;
        }

        public String getImgurl() {
            return imgurl;
        }
        public int getVideolength() {
            return videolength;
        }

        public void setDynamiclivepic(String dynamiclivepic) {
            this.dynamiclivepic = dynamiclivepic;
        }

        public void setDynamiclivepicname(String dynamiclivepicname) {
            this.dynamiclivepicname = dynamiclivepicname;
        }

        public void setFoodlivepic(String foodlivepic) {
            this.foodlivepic = foodlivepic;
        }

        public void setFoodlivepicname(String foodlivepicname) {
            this.foodlivepicname = foodlivepicname;
        }

        public void setImgname(String imgname) {
            this.imgname = imgname;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setVideolength(int videolength) {
            this.videolength = videolength;
        }

        @Override
        public String toString() {
            // Prints videolength without quotes because it is a number. The text fields are
            // wrapped in single quotes, e.g. videolength=0 against imgname='null'.
            return "data{" +
                    "imgurl='" + imgurl + '\'' +
                    ", imgname='" + imgname + '\'' +
                    ", videolength=" + videolength +
                    ", foodlivepicname='" + foodlivepicname + '\'' +
                    ", foodlivepic='" + foodlivepic + '\'' +
                    ", dynamiclivepicname='" + dynamiclivepicname + '\'' +
                    ", dynamiclivepic='" + dynamiclivepic + '\'' +
                    '}';
        }
    }
}
