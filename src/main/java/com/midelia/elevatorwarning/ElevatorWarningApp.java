/*
 * Registers a new ElevatorWarningService with the shared ServiceFactory singleton during module
 * data initialization; module app initialization does nothing.
 */
package com.midelia.elevatorwarning;

import com.midelia.base.AbstractBaseApp;
import com.midelia.componentbase.ServiceFactory;
import com.midelia.elevatorwarning.service.ElevatorWarningService;

public class ElevatorWarningApp extends AbstractBaseApp {
	@Override
	public void initModuleApp(AbstractBaseApp abstractBaseApp) {

	}

	@Override
	public void initModuleData(AbstractBaseApp abstractBaseApp) {
		ServiceFactory.getInstance().setElevatorWarningService(new ElevatorWarningService());
	}
}
