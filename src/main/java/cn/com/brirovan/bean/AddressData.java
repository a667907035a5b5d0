/*
 * Holds the saved-address list and its entries. AddressData wraps one list of Data records, and
 * each Data keeps one address with its receiver, phone, place names, codes and ids, all as
 * strings. Every Data field except id has a setter, so code working through this class can edit an
 * entry but not change its identity.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressData implements Serializable {

    /**
     * The saved addresses, as address/list returns them.
     */
    private ArrayList<Data> list;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object.
     * It is null if nothing has filled the field.
     */
    public ArrayList<Data> getList() {
        return list;
    }

    /**
     * One address entry. Every field, is_default included, is kept as a string, so callers compare
     * text rather than numbers or booleans.
     */
    public static class Data implements Serializable {

        private String id;
        private String receiver;
        private String country_name;
        private String province_name;
        private String city_name;
        private String address;
        private String phone;
        private String country_code;
        private String country_id;
        private String province_code;
        private String city_code;
        /**
         * Stored as text with no check on its value, so any string, null or empty is accepted.
         */
        private String is_default;

        /**
         * id has only this getter, so edits made through the setters keep the entry's id
         * unchanged.
         */
        public String getId() {
            return id;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
