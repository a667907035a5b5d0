/*
 * Holds one package-private region string with a getter and setter.
 */
package cn.com.brirovan.bean;

public class BindPhoneRegion {

    String region;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
