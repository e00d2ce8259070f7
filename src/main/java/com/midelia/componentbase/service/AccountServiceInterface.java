package com.midelia.componentbase.service;

/**
 * Instant-messaging account hook of the videochat module.
 */
public interface AccountServiceInterface {

    void loginIM();

    void logoutIM(boolean isKickOut);

}
