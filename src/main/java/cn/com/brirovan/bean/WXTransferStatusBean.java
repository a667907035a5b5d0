/*
 * Holds the status of one WeChat transfer order: bill number, amount in fen, state code and text,
 * expiry, edit time, type, and transfer package. Its accessors only read and write fields.
 */
package cn.com.brirovan.bean;

public class WXTransferStatusBean {

    /**
     * 商家转账单号	out_bill_no	String	/
     * 转账金额,单位分	amount	String	/
     * 编辑状态码	state	String	不同的订单状态可自行判断对应处理
     * 编辑状态描述	type_text	String	/
     * 过期时间戳	expire_time	String	用于前端标注是否已过期
     * 编辑时间	addtime	String	/
     * 订单编辑状态	type	int	/
     * 转账所需参数	package_info	String	订单状态为0,1,2时才有此值
     */
    private String out_bill_no;
    private String amount;
    /**
     * state is a String while type below is an int. State checks therefore compare text, e.g.
     * "0".equals(getState()), and type reads 0 when absent.
     */
    private String state;
    private String type_text;
    /**
     * Expiry kept as raw text; comparing it with the current time needs parsing first.
     */
    private String expire_time;
    private String addtime;
    private int type;
    /**
     * May be null for other states, so check it before use.
     */
    private String package_info;

    public String getAddtime() {
        return addtime;
    }

    public String getAmount() {
        return amount;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getOut_bill_no() {
        return out_bill_no;
    }

    public String getPackage_info() {
        return package_info;
    }

    public String getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getType_text() {
        return type_text;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setOut_bill_no(String out_bill_no) {
        this.out_bill_no = out_bill_no;
    }

    public void setPackage_info(String package_info) {
        this.package_info = package_info;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }
}
