/*
 * A plain data holder for one scene: a Long id, a display name and a String newSceneId. Each is
 * read and written through its own getter and setter, which keep the value exactly as given, nulls
 * included.
 */
package com.midelia.zhwy.modules.speech.bean;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 语音可执行的场景。旧场景用数字 id；新(联动)场景的 id 带 NEW_SCENE_FLAG_MASK 标记，
 * 真正的 id 在 newSceneId。
 */
public class SceneBean extends BaseValue {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String newSceneId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNewSceneId() {
        return newSceneId;
    }

    public void setNewSceneId(String newSceneId) {
        this.newSceneId = newSceneId;
    }
}
