/*
 * Fallback account service whose IM login and logout, kicked out or not, do nothing.
 */
package com.midelia.componentbase.service.empty;

import com.midelia.componentbase.service.AccountServiceInterface;

public class EmptyAccountService implements AccountServiceInterface {
    @Override
    public void loginIM() {
    }

    @Override
    public void logoutIM(boolean isKickOut) {

    }
}
