/*
 * Holds one collected food entry as four strings and builds lists of them from a JSON response
 * string with fastjson.
 */
package cn.com.brirovan.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class FoodCollection implements Serializable{

    private String id;
    private String foodlive;
    private String foodpicurl;
    private String status;

    /**
     * Parses result as a JSON object and reads its "data" member as a string. For example,
     * {"data":""} or a response with no data key returns an empty list, while
     * {"data":[{"id":"1"}]} returns a list with one element.
     */
    public static ArrayList<FoodCollection> getList(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        ArrayList<FoodCollection> list = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonObject.getString("data"))) {
            // The list returned by parseArray is cast to ArrayList to match the declared return
            // type.
            list = (ArrayList<FoodCollection>) JSON.parseArray(jsonObject.getString("data"), FoodCollection.class);
        }
        return list;
    }

    public String getFoodlive() {
        return foodlive;
    }

    public String getFoodpicurl() {
        return foodpicurl;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setFoodlive(String foodlive) {
        this.foodlive = foodlive;
    }

    public void setFoodpicurl(String foodpicurl) {
        this.foodpicurl = foodpicurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * toString prints id, foodpicurl and status, but not foodlive.
     */
    @Override
    public String toString() {
        return "FoodCollection{" +
                "id='" + id + '\'' +
                ", foodpicurl='" + foodpicurl + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
