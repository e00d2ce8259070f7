package com.lanvirel.api;

import com.lanvirel.common.exception.MiotException;
import com.lanvirel.common.people.People;

/** Entry of the device SDK: the signed-in account and the managers that act for it. */
public class MiotManager {
    private static final MiotManager INSTANCE = new MiotManager();
    private static final PeopleManager PEOPLE_MANAGER = new PeopleManager();
    private static final DeviceConnector DEVICE_CONNECTOR = new DeviceConnector();
    private static final DeviceManager DEVICE_MANAGER = new DeviceManager();

    public static MiotManager getInstance() {
        return INSTANCE;
    }

    /** The signed-in account, or null. */
    public static People getPeople() {
        return PEOPLE_MANAGER.getPeople();
    }

    public static PeopleManager getPeopleManager() {
        return PEOPLE_MANAGER;
    }

    public static DeviceConnector getDeviceConnector() {
        return DEVICE_CONNECTOR;
    }

    public static DeviceManager getDeviceManager() {
        return DEVICE_MANAGER;
    }

    static People requirePeople() throws MiotException {
        People people = getPeople();
        if (people == null) {
            throw new MiotException("not signed in");
        }
        return people;
    }

    /**
     * Called when the device screens close. The SDK keeps no connection open between calls, and
     * the account stays signed in for the next visit.
     */
    public void close() {
    }
}
