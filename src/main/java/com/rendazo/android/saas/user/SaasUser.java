/*
 * Holds a user's account fields and moves them between Android components as a Parcelable.
 * writeToParcel flattens the ten fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The getters and setters only copy field
 * values.
 */
package com.rendazo.android.saas.user;

import android.os.Parcel;
import android.os.Parcelable;

public class SaasUser implements Parcelable {
    /**
     * Reads must follow writeToParcel's exact sequence and types, because a Parcel stores no field
     * names. If writeToParcel writes belongId then id as longs and this constructor read id first,
     * the two values would swap. A long read as an int would shift every later field.
     */
    protected SaasUser(Parcel in) {
        belongId = in.readLong();
        id = in.readLong();
        isAdmin = in.readInt();
        sex = in.readInt();
        status = in.readInt();
        telphone = in.readString();
        token = in.readString();
        name = in.readString();
        roleName = in.readString();
        merchantName = in.readString();
    }

    /**
     * Required by the Parcelable contract: the platform uses it to rebuild instances and typed
     * arrays, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<SaasUser> CREATOR = new Creator<SaasUser>() {
        @Override
        public SaasUser createFromParcel(Parcel in) {
            return new SaasUser(in);
        }

        @Override
        public SaasUser[] newArray(int size) {
            return new SaasUser[size];
        }
    };

    public long getBelongId() {
        return belongId;
    }

    public long getId() {
        return id;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getName() {
        return name;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getToken() {
        return token;
    }

    public void setBelongId(long belongId) {
        this.belongId = belongId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Leaves the numeric fields at 0 and the strings at null.
     */
    public SaasUser() {
    }

    public SaasUser(long belongId, long id, int isAdmin, int sex, int status, String telphone, String token, String name, String roleName, String merchantName) {
        this.belongId = belongId;
        this.id = id;
        this.isAdmin = isAdmin;
        this.sex = sex;
        this.status = status;
        this.telphone = telphone;
        this.token = token;
        this.name = name;
        this.roleName = roleName;
        this.merchantName = merchantName;
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added or reordered here must be changed the same way in the Parcel constructor.
     * Null strings are written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(belongId);
        dest.writeLong(id);
        dest.writeInt(isAdmin);
        dest.writeInt(sex);
        dest.writeInt(status);
        dest.writeString(telphone);
        dest.writeString(token);
        dest.writeString(name);
        dest.writeString(roleName);
        dest.writeString(merchantName);
    }

    private long belongId;
    private long id;
    private int isAdmin;
    private int sex;
    private int status;
    private String telphone;
    private String token;
    private String name;
    private String roleName;
    private String merchantName;
}
