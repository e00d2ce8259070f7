/*
 * Parcelable holder for a user id, a nickname and an icon, so it can be carried in an Intent or a
 * Bundle between Android components.
 */
package model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A vendor account found by its phone number: the one a device is shared to. */
public class UserInfo implements Parcelable {
    public long userid;
    public String nickname;
    public String icon;

    public UserInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, a long and then two strings; changing the
     * order on either side scrambles the values.
     */
    protected UserInfo(Parcel in) {
        userid = in.readLong();
        nickname = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userid);
        dest.writeString(nickname);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
