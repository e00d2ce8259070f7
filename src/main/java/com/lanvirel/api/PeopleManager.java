/*
 * Holds the signed-in account for this process, in memory only.
 */
package com.lanvirel.api;

import com.lanvirel.common.exception.MiotException;
import com.lanvirel.common.people.People;

/** Holds the signed-in account for this process. */
public class PeopleManager {
    /**
     * Volatile so that the worker threads of DeviceManager see the latest account.
     */
    private volatile People mPeople;

    public void savePeople(People people) throws MiotException {
        // Rejects a null account or one with a null or empty user id.
        if (people == null || people.getUserId() == null || people.getUserId().isEmpty()) {
            throw new MiotException("no account to save");
        }
        mPeople = people;
    }

    public void deletePeople() throws MiotException {
        mPeople = null;
    }

    People getPeople() {
        return mPeople;
    }
}
