/*
 * Holds one family room as two Strings, id and roomName, each returned unchanged by its getter.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 家庭的一个房间
 */
public class FamilyRoomList extends BaseValue {

    private static final long serialVersionUID = -1L;

    protected String id;
    protected String roomName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomName() {
        return roomName;
    }
}
