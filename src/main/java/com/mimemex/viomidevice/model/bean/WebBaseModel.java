/*
 * Parcelable list-item model that carries a url, a name, an int type and a visibility flag; the
 * byte constants are the values used for type. The Parcel constructor and writeToParcel must read
 * and write the same four fields in the same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.mimemex.viomidevice.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WebBaseModel implements Parcelable {
    private static final long serialVersionUID = 1L;

    /**
     * Distinct sequential codes from 0x01 to 0x1B, one per item kind; they widen to int when
     * stored in the type field.
     */
    public static final byte SHOP_ITEM_TYPE = 0x01;
    public static final byte SHOP_BANNER_TYPE = 0x02;
    public static final byte NORMAL_ITEM_TYPE = 0x03;
    public static final byte USER_ITEM_TYPE = 0x04;
    public static final byte USER_SUB_ITEM_TYPE = 0x05;
    public static final byte DEVICE_GROUP_TYPE = 0x06;
    public static final byte DEVICE_CHILD_MAP_TYPE = 0x07;
    public static final byte DEVICE_CHILD_SMART_TYPE = 0x08;
    public static final byte DEVICE_CHILD_NO_SMART_TYPE = 0x09;
    public static final byte INFO_VIDEO_TYPE = 0x0A;
    public static final byte INFO_TEXT_TYPE = 0x0B;
    public static final byte INFO_GROUP_TYPE = 0x0C;
    public static final byte INFO_VIDEO_CHILD_TYPE = 0x0D;
    public static final byte CART_ITEM_TYPE = 0x0E;
    public static final byte ACT_ITEM_TYPE = 0x0F;
    public static final byte SERVICE_ITEM_TYPE = 0x10;
    public static final byte CART_ITEM_PAY_TYPE = 0x11;
    public static final byte BUTTON_TYPE = 0x12;
    public static final byte SET_ITME_TYPE = 0x13;
    public static final byte SET_ITEM_SUB_TITLE = 0x14;
    public static final byte SET_ITEM_COMPOSITE = 0x15;
    public static final byte USER_INFO_TYPE = 0x16;
    public static final byte USER_INFO_IMAGE_TYPE = 0x17;
    public static final byte ITEM_SWITCH_TYPE = 0x18;
    public static final byte ITEM_BUTTON_TYPE = 0x19;
    public static final byte ITEM_DEVIDE = 0x1A;
    public static final byte INFO_BUTTON_TYPE = 0x1B;



    public String url;
    public String name;
    public int type;
    public boolean isVisible;

    /**
     * Leaves url and name null, type 0 and isVisible false.
     */
    public WebBaseModel() {

    }

    /**
     * Reads url, name, type, then a single byte for isVisible, in the order writeToParcel writes
     * them; any byte other than 0 counts as visible.
     */
    public WebBaseModel(Parcel in) {
        url = in.readString();
        name = in.readString();
        type = in.readInt();
        isVisible = in.readByte() != 0;
    }

    public static final Creator<WebBaseModel> CREATOR = new Creator<WebBaseModel>() {
        @Override
        public WebBaseModel createFromParcel(Parcel in) {
            return new WebBaseModel(in);
        }

        @Override
        public WebBaseModel[] newArray(int size) {
            return new WebBaseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
        dest.writeInt(type);
        // The boolean is packed as one byte, 1 or 0, because the Parcel constructor reads it back
        // with readByte.
        dest.writeByte((byte) (isVisible ? 1 : 0));
    }
}
