/*
 * Reads fields of the stored user info from preferences and returns an empty string instead of
 * null whenever the user info, a nested object or the field itself is missing. Each getter reads
 * the user info from preferences again at every step rather than keeping it in a local variable.
 */
package com.midelia.zhwy.modules.common.mvp.provider;

import com.midelia.zhwy.util.PreferencesProvider;

public class BaseProviderImpl implements IBaseProvider {
    @Override
    public String getProjectId() {
        if(PreferencesProvider.getUserInfo() == null){
            return "";
        }

        // Example: user info that is present but has no house object stops at this check and
        // returns "".
        if(PreferencesProvider.getUserInfo().getUserHouseVo() == null){
            return "";
        }

        if(PreferencesProvider.getUserInfo().getUserHouseVo().getProjectId() == null){
            return "";
        }

        return PreferencesProvider.getUserInfo().getUserHouseVo().getProjectId();
    }

    @Override
    public String getHouseNum() {
        if(PreferencesProvider.getUserInfo() == null){
            return "";
        }

        if(PreferencesProvider.getUserInfo().getUserHouseVo() == null){
            return "";
        }

        if(PreferencesProvider.getUserInfo().getUserHouseVo().getHouseNum() == null){
            return "";
        }

        return PreferencesProvider.getUserInfo().getUserHouseVo().getHouseNum();
    }

    @Override
    public String getUserId() {
        if(PreferencesProvider.getUserInfo() == null){
            return "";
        }

        if(PreferencesProvider.getUserInfo().getId() == null){
            return "";
        }

        return PreferencesProvider.getUserInfo().getId();
    }

    @Override
    public String getCustGlobalId() {
        if(PreferencesProvider.getUserInfo() == null){
            return "";
        }

        if(PreferencesProvider.getUserInfo().getCustLoginVo() == null){
            return "";
        }

        String globalId = PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();
        if(globalId == null){
            return "";
        }

        return globalId;
    }

    @Override
    public String getFamilyId() {
        // Unlike the other getters, this reads its own preference key and passes "" as the default
        // value.
        return PreferencesProvider.getCurrentFamilyIds("CURRENTFAMILYIDS","");
    }
}
