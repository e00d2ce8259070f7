package com.lanvirel.common.scene;

/** A scene as CloudApi.editScene sends it (through Gson): its id and name. */
public class SceneBean {
    public int us_id;
    public String name;
}
