/*
 * Six public fields copied straight from the constructor arguments; success and isTrial are
 * independent, and id and status stay strings.
 */
package cn.com.brirovan.event;

/**
 * 作品上传完成: 来源、积分提示、作品 id、是否试用作品、作品状态
 */
public class UploadFoodNotify {

    public boolean success;
    public String from;
    public String integralMsg;
    public String id;
    public boolean isTrial;
    public String status;

    public UploadFoodNotify(boolean success, String from, String integralMsg, String id, boolean isTrial, String status) {
        this.success = success;
        this.from = from;
        this.integralMsg = integralMsg;
        this.id = id;
        this.isTrial = isTrial;
        this.status = status;
    }
}
