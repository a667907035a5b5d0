/*
 * Carries a user id and a role-change flag as one event object; both can be set at construction
 * and changed later through the setters.
 */
package cn.com.brirovan.model;

public class ChangeRoleEvent {
    private String uid ;
    public boolean isChangeRole;

    public ChangeRoleEvent(String uid,boolean isChangeRole) {
        this.uid = uid;
        this.isChangeRole = isChangeRole;
    }

    public String getUid() {
        return uid;
    }



    public boolean isChangeRole() {
        return isChangeRole;
    }

    public void setChangeRole(boolean changeRole) {
        isChangeRole = changeRole;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    /**
     * Leaves isChangeRole at its default false, so this form always signals no role change until
     * setChangeRole is called.
     */
    public ChangeRoleEvent(String uid) {
        this.uid = uid;
    }
}
