/*
 * Holds one room's data in read-only form: family id, room label, the user's global id and its
 * cameras, each a type and code string. No setters exist; the protected fields are only read back
 * through getters.
 */
package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.core.BaseValue;

import java.util.List;

/**
 * H5 roomVideo 传来的房间: 家庭、房间标签、用户及房间里的摄像头 (type JK-CAMERA / YINGSHI_CAMERA, code 为设备编号)
 */
public class RoomVideoBean extends BaseValue {

    private static final long serialVersionUID = -1L;

    protected String familyId;

    protected String roomLabel;

    protected String custGlobalId;

    protected List<CameraListBean> cameraList;

    public String getFamilyId() {
        return familyId;
    }

    public String getRoomLabel() {
        return roomLabel;
    }

    public String getCustGlobalId() {
        return custGlobalId;
    }

    /**
     * Returns the stored list itself, not a copy, so edits to it change this bean; it is null if
     * never set.
     */
    public List<CameraListBean> getCameraList() {
        return cameraList;
    }

    public static class CameraListBean extends BaseValue {

        private static final long serialVersionUID = -1L;

        protected String type;

        protected String code;

        public String getType() {
            return type;
        }

        public String getCode() {
            return code;
        }
    }
}
