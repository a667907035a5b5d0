/*
 * Models a three-level place tree, country to Province to City, with an id and a name at each
 * level, and builds it from JSON. getList parses a JSON array of countries with Gson in one step
 * and fills the nested item lists by field name, so the JSON keys must match the field names
 * exactly.
 */
package cn.com.brirovan.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CountryAndCity implements Serializable {

    private String country_name;
    private List<Province> item;
    private String id;

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public List<Province> getItem() {
        return item;
    }

    public void setItem(List<Province> item) {
        this.item = item;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 把 assets 里的地区 json 解析成国家列表
     */
    public static ArrayList<CountryAndCity> getList(String json) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CountryAndCity objects rather than plain maps.
        ArrayList<CountryAndCity> list = new Gson().fromJson(json, new TypeToken<ArrayList<CountryAndCity>>() {
        }.getType());
        // Gson returns null for empty input or a JSON null, so this falls back to an empty list
        // and callers never get null. Malformed JSON still throws from fromJson.
        return list == null ? new ArrayList<CountryAndCity>() : list;
    }

    public static class Province implements Serializable {

        private List<City> item;
        private String id;
        private String province_name;

        public List<City> getItem() {
            return item;
        }

        public void setItem(List<City> item) {
            this.item = item;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public static class City implements Serializable {

            private String id;
            private String city_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }
        }
    }

    /**
     * Declares no fields, and getList does not use it.
     */
    public static class ItemBean implements Serializable {
    }
}
