/*
 * Application module hook: during module data initialisation it registers an
 * InstantMessagingAccountService with ServiceFactory, through which IM login and logout are then
 * reached.
 */
package com.midelia.videochat.util;

import com.midelia.base.AbstractBaseApp;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.videochat.service.InstantMessagingAccountService;

public class VideoChatApp extends AbstractBaseApp {
    @Override
    public void initModuleData(AbstractBaseApp app) {
        ServiceFactory.getInstance().setIMAccountService(new InstantMessagingAccountService());
    }

    @Override
    public void initModuleApp(AbstractBaseApp app) {

    }
}
