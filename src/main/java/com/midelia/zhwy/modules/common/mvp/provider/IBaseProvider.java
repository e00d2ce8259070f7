package com.midelia.zhwy.modules.common.mvp.provider;

/**
 * Ids of the logged-in user and current house that every provider can hand to its requests.
 */
public interface IBaseProvider {
    String getProjectId();

    String getHouseNum();

    String getUserId();

    String getCustGlobalId();

    String getFamilyId();
}
