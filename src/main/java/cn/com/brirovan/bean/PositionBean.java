/*
 * Models a location result in three levels. PositionBean holds a status code, an address string
 * and a ContentBean, which holds an AddressDetailBean carrying city and province. Reaching the
 * city means getContent().getAddress_detail().getCity(). Each link in that chain can be null,
 * since nothing fills defaults.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class PositionBean implements Serializable {

    /**
     * The only int field in the tree; it is 0 until set.
     */
    private int status;
    private ContentBean content;
    private String address;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * These static nested types can be built on their own and are each Serializable, so the whole
     * tree serializes with the outer object.
     */
    public static class ContentBean implements Serializable {

        private AddressDetailBean address_detail;

        public AddressDetailBean getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(AddressDetailBean address_detail) {
            this.address_detail = address_detail;
        }
    }

    public static class AddressDetailBean implements Serializable {

        private String city;
        private String province;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
