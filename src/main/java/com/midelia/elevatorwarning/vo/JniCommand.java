/*
 * Gson model of a command message with an int message, an int type and a data field held as a raw
 * String. Data and SubData describe a nested shape: a msgType plus a SubData carrying command,
 * algID and duration. Because the outer data field is a String, Gson does not fill Data from it
 * while reading JniCommand. Any JSON in that string has to be parsed into Data in a separate step.
 */
package com.midelia.elevatorwarning.vo;

import com.google.gson.annotations.SerializedName;

public class JniCommand {

    /**
     * message
     */
    @SerializedName("message")
    private int mMessage;
    /**
     * data
     */
    @SerializedName("data")
    private String mData;

    /**
     * type
     */
    @SerializedName("type")
    private int mType;

    /**
     * Returns the data text exactly as it was deserialized, without parsing it.
     */
    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }

    public int getMessage() {
        return mMessage;
    }

    public void setMessage(int message) {
        mMessage = message;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * Maps an object with "data" and "msgType" keys. Its "data" key is read as a nested SubData
     * object, not as text.
     */
    public static class Data {
        /**
         * data
         */
        @SerializedName("data")
        private SubData mSubData;

        /**
         * msgType
         */
        @SerializedName("msgType")
        private String mMsgType;

        public SubData getSubData() {
            return mSubData;
        }

        public void setSubData(SubData subData) {
            mSubData = subData;
        }

        public String getMsgType() {
            return mMsgType;
        }

        public void setMsgType(String msgType) {
            mMsgType = msgType;
        }
    }

    /**
     * Innermost payload. Gson fills its fields from the "command", "algID" and "duration" keys.
     */
    public static class SubData {
        /**
         * command
         */
        @SerializedName("command")
        private String mCommand;

        /**
         * algID
         */
        @SerializedName("algID")
        private String mAlgID;

        /**
         * duration
         */
        @SerializedName("duration")
        private int mDuration;

        public String getCommand() {
            return mCommand;
        }

        public void setCommand(String command) {
            mCommand = command;
        }

        public String getAlgID() {
            return mAlgID;
        }

        public void setAlgID(String algID) {
            mAlgID = algID;
        }

        /**
         * Primitive int, so a message without a "duration" key leaves it at 0 rather than null.
         */
        public int getDuration() {
            return mDuration;
        }

        public void setDuration(int duration) {
            mDuration = duration;
        }
    }
}
