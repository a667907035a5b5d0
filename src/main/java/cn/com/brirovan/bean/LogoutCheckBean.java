/*
 * Carries the result of a check made before logging out: a flag string plus a list of reasons,
 * each describing one item such as a wallet or diamond balance. canLogout turns the flag into a
 * boolean, and each LogoutReason turns its own status into isPassed. The two decisions are
 * independent, since canLogout does not look at the reasons list.
 */
package cn.com.brirovan.bean;

import java.util.List;

public class LogoutCheckBean {

    /**
     * Raw flag as sent; read it through canLogout rather than comparing the string yourself.
     */
    private String can_logout;

    /**
     * Left null when not set; no empty default list is created.
     */
    private List<LogoutReason> reasons;

    /**
     * Only the exact string "1" yields true; null, "0", " 1" or "true" all yield false, and
     * calling equals on the literal keeps a null flag from throwing.
     */
    public boolean canLogout() {
        if ("1".equals(can_logout)) {
            return true;
        } else {
            return false;
        }
    }

    public String getCan_logout() {
        return can_logout;
    }

    public void setCan_logout(String can_logout) {
        this.can_logout = can_logout;
    }

    public List<LogoutReason> getReasons() {
        return reasons;
    }

    public void setReasons(List<LogoutReason> reasons) {
        this.reasons = reasons;
    }

    @Override
    public String toString() {
        return "LogoutCheckBean{" +
                "can_logout='" + can_logout + '\'' +
                ", reasons=" + reasons +
                '}';
    }

    public static class LogoutReason {

        /**
         * type : 1 : 钱包。、 2：钻石
         * count : 点赞个数
         */

        private String type;

        private String status;

        private String msg;

        /**
         * Kept as text like the other amounts here, so callers parse it before comparing.
         */
        private String count;

        /**
         * {"type":2,"total":"0","pending":"0","status":1,"msg":"我的钻石-已无法被提光"}
         * {"type":1,"wallet":"0","pending":"0","status":1,"msg":"现金钱包-无未提现金额"}
         */

        private String wallet;

        /**
         * wallet, pending and total are filled only for the item types that send them, as in the
         * samples above, and the rest stay null.
         */
        private String pending;

        private String total;

        /**
         * Reads the status the other way round: "1" means the item has not passed, while any other
         * value, null included, counts as passed; if status holds "1", as in both samples above,
         * this returns false.
         */
        public boolean isPassed() {
            if ("1".equals(status)) {
                return false;
            } else {
                return true;
            }
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getWallet() {
            return wallet;
        }

        public void setWallet(String wallet) {
            this.wallet = wallet;
        }

        public String getPending() {
            return pending;
        }

        public void setPending(String pending) {
            this.pending = pending;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "LogoutReason{" +
                    "type='" + type + '\'' +
                    ", status='" + status + '\'' +
                    ", msg='" + msg + '\'' +
                    ", count='" + count + '\'' +
                    ", wallet='" + wallet + '\'' +
                    ", pending='" + pending + '\'' +
                    ", total='" + total + '\'' +
                    '}';
        }
    }


}
