/*
 * An immutable-by-convention holder for a chosen country, province and city, each as a display
 * name plus a code. Fields are public and also exposed through getters.
 */
package cn.com.brirovan.fucation.event;

/**
 * 选择的国家/省/市 (名称与编码)
 */
public class AddressEvent {

    public String country;
    public String province;
    public String city;
    public String countryCode;
    public String provinceCode;
    public String cityCode;

    /**
     * The three names come first and then the three codes, in the same order; swapping arguments
     * would pair a name with the wrong code.
     */
    public AddressEvent(String country, String province, String city, String countryCode, String provinceCode, String cityCode) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.countryCode = countryCode;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
