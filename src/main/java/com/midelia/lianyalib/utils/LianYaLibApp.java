/*
 * Module entry that, during module initialisation, creates one LianYaLibService and registers it
 * with the shared ServiceFactory. initModuleData does nothing.
 */
package com.midelia.lianyalib.utils;

import com.midelia.base.AbstractBaseApp;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.lianyalib.service.LianYaLibService;

public class LianYaLibApp extends AbstractBaseApp {
    @Override
    public void initModuleApp(AbstractBaseApp baseApp) {
        ServiceFactory serviceFactory = ServiceFactory.getInstance();
        LianYaLibService lianYaLibService = new LianYaLibService();
        serviceFactory.setLianYaLibService(lianYaLibService);
    }

    @Override
    public void initModuleData(AbstractBaseApp baseApp) {

    }
}
