/*
 * A one-field request: the id of the project to read, null until setProjectId runs.
 */
package com.midelia.zhwy.data.ro;

/**
 * Request of a project (PropertyApi.getProject).
 */
public class GetProjectRo {
    private String projectId;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
