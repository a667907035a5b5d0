/*
 * Holds the single withdrawal token string for a WeChat withdrawal, with a getter and setter.
 */
package cn.com.brirovan.bean;

/**
 * description: 提现凭证的JavaBean
 */

public class WithdrawTokenBean {

    /**
     * withdrawal_token：到微信零钱的转账提现凭证
     */
    private String withdrawal_token;

    public String getWithdrawal_token() {
        return withdrawal_token;
    }

    public void setWithdrawal_token(String withdrawal_token) {
        this.withdrawal_token = withdrawal_token;
    }
}
