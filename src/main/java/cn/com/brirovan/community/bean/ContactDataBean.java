/*
 * Carries one contact's id, name and list of phone numbers through Parcel: writeToParcel writes
 * the three fields in order, and the Parcel constructor, called by CREATOR, reads them back in
 * that same order.
 */
package cn.com.brirovan.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContactDataBean implements Parcelable {
    /**
     * 联系人id
     */
    private String contactId;
    /**
     * 联系人名称
     */
    private String contactName;
    /**
     * 联系人电话，联系人可能有多个电话号码
     */
    private List<String> contactPhones;

    public ContactDataBean() {

    }

    public String getContactId() {
        return contactId;
    }

    public String getContactName() {
        return contactName;
    }

    /**
     * Returns the stored list itself, not a copy, so caller changes reach the bean; it may be
     * null.
     */
    public List<String> getContactPhone() {
        return contactPhones;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * Stores the caller's list reference as is.
     */
    public void setContactPhone(List<String> contactPhone) {
        this.contactPhones = contactPhone;
    }


    @Override
    public String toString() {
        // The list's own toString is wrapped in quotes, giving for example contactPhone='[a, b]'.
        return "ContactDataBean{" +
                "contactId='" + contactId + '\'' +
                ", contactName='" + contactName + '\'' +
                ", contactPhone='" + contactPhones + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contactId);
        dest.writeString(this.contactName);
        // writeStringList writes the count and then each string; a null list is written as -1.
        dest.writeStringList(this.contactPhones);
    }

    public ContactDataBean(String contactId, String contactName, List<String> contactPhone) {
        this.contactId = contactId;
        this.contactName = contactName;
        this.contactPhones = contactPhone;
    }

    protected ContactDataBean(Parcel in) {
        this.contactId = in.readString();
        this.contactName = in.readString();
        // createStringArrayList returns null for a stored count of -1, so a null list and an empty
        // list each come back the way they were written.
        this.contactPhones = in.createStringArrayList();
    }

    @SuppressWarnings("unused")
    public static final Creator<ContactDataBean> CREATOR = new Creator<ContactDataBean>() {
        @Override
        public ContactDataBean createFromParcel(Parcel source) {
            return new ContactDataBean(source);
        }

        @Override
        public ContactDataBean[] newArray(int size) {
            return new ContactDataBean[size];
        }
    };
}
