/*
 * Wraps a list of SceneBean so the whole group can be serialized as one object. The constructor
 * keeps the given list itself, and the getter returns that same list.
 */
package com.midelia.zhwy.modules.speech.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 存到本地的一组语音场景。
 */
public class SceneBeanList implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<SceneBean> sceneList;

    public SceneBeanList(List<SceneBean> sceneList) {
        this.sceneList = sceneList;
    }

    public List<SceneBean> getSceneList() {
        return sceneList;
    }
}
