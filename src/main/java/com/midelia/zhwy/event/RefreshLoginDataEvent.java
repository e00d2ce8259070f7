/*
 * Pairs an auto-refresh flag with a refresh string, both set once in the constructor and exposed
 * only through getters. It extends no event base class, and the constructor always overwrites the
 * field defaults.
 */
package com.midelia.zhwy.event;

public class RefreshLoginDataEvent {

    private boolean isAutoRefresh=true;
    private String refreshData="";

    public RefreshLoginDataEvent(boolean isAutoRefresh,String refreshData) {
        this.isAutoRefresh = isAutoRefresh;
        this.refreshData=refreshData;
    }

    public boolean isAutoRefresh() {
        return isAutoRefresh;
    }

    public String getRefreshData() {
        return refreshData;
    }
}
