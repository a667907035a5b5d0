/*
 * Carries one uploaded food item: an id and a URL fixed at construction, plus three string fields
 * filled in afterwards through setters.
 */
package cn.com.brirovan.bean;

public class UploadFood {
    private String id;
    private String foodurl;
    private String integral_msg;
    private String trial_id;
    private String coercion;

    /**
     * Only foodurl and id are set here, and neither has a setter, so they cannot change
     * afterwards. The other three fields stay null until their setters are called.
     */
    public UploadFood(String foodurl, String id) {
        this.foodurl = foodurl;
        this.id = id;
    }

    public String getCoercion() {
        return coercion;
    }

    public String getFoodurl() {
        return foodurl;
    }

    public String getId() {
        return id;
    }

    public String getIntegral_msg() {
        return integral_msg;
    }

    public String getTrial_id() {
        return trial_id;
    }

    public void setCoercion(String coercion) {
        this.coercion = coercion;
    }

    public void setIntegral_msg(String integral_msg) {
        this.integral_msg = integral_msg;
    }

    public void setTrial_id(String trial_id) {
        this.trial_id = trial_id;
    }
}
