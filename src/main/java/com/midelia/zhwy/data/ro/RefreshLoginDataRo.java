package com.midelia.zhwy.data.ro;

import java.io.Serializable;

/**
 * Content of the push that removes the user from a family: the text shown and the family left.
 * Parsed from the push JSON and passed to RefreshLoginDataActivity as an extra.
 */
public class RefreshLoginDataRo implements Serializable {
    private String content;
    private String familyId;

    public String getContent() {
        return content;
    }

    public String getFamilyId() {
        return familyId;
    }
}
