/*
 * Keeps one process-wide registry of service implementations that other code looks up by interface
 * type. Modules call the setters to install real implementations. Each getter returns whatever was
 * set, and when nothing was set it falls back to a no-op Empty* implementation, so callers never
 * receive null. Most getters store that fallback in the field, where it stays until a setter
 * replaces it.
 */
package com.midelia.componentbase;

import com.midelia.componentbase.service.AccountServiceInterface;
import com.midelia.componentbase.service.ApiServiceInterface;
import com.midelia.componentbase.service.AppConfigServiceInterface;
import com.midelia.componentbase.service.ElevatorWarningServiceInterface;
import com.midelia.componentbase.service.LianYaLibServiceInterface;
import com.midelia.componentbase.service.SpeechServiceInterface;
import com.midelia.componentbase.service.empty.EmptyAccountService;
import com.midelia.componentbase.service.empty.EmptyApiService;
import com.midelia.componentbase.service.empty.EmptyAppConfigService;
import com.midelia.componentbase.service.empty.EmptyElevatorWarningService;
import com.midelia.componentbase.service.empty.EmptyLianYaLibService;
import com.midelia.componentbase.service.empty.EmptySpeechService;

public class ServiceFactory {

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile ServiceFactory mInstance;

    private SpeechServiceInterface mSpeechService;

    private AccountServiceInterface mIMAccountService;

    private AppConfigServiceInterface mAppConfigService;

    private ApiServiceInterface mApiService;

    private ElevatorWarningServiceInterface mElevatorWarningService;

    private LianYaLibServiceInterface mLianYaLibService;

    /**
     * The first check skips the lock in the common case where the instance already exists. The
     * second check, inside the lock, makes sure that two threads racing past the first check
     * create only one instance.
     */
    public static ServiceFactory getInstance() {
        if (mInstance == null) {
            synchronized (ServiceFactory.class) {
                if (mInstance == null) {
                    mInstance = new ServiceFactory();
                }
            }
        }
        return mInstance;
    }

    /**
     * @return AppConfigServiceInterface
     */
    public AppConfigServiceInterface getAppConfigService() {
        // Lazily fills the field with a no-op fallback. A later setAppConfigService call
        // overwrites it, and setting null makes the next call create a fresh fallback.
        if (mAppConfigService == null) {
            mAppConfigService = new EmptyAppConfigService();
        }
        return mAppConfigService;
    }

    /**
     * @param mAppConfigService AppConfigServiceInterface
     */
    public void setAppConfigService(AppConfigServiceInterface mAppConfigService) {
        // Replaces any earlier service, including a fallback the getter created; passing null
        // makes the getter fall back again.
        this.mAppConfigService = mAppConfigService;
    }

    /**
     * @return ApiServiceInterface
     */
    public ApiServiceInterface getApiService() {
        // Unlike the other getters, this one returns the fallback without storing it, so each call
        // made while no service is set builds a new EmptyApiService.
        if (mApiService == null) {
            return new EmptyApiService();
        }
        return mApiService;
    }

    /**
     * @param mApiService ApiServiceInterface
     */
    public void setApiService(ApiServiceInterface mApiService) {
        this.mApiService = mApiService;
    }

    /**
     * @return ElevatorWarningServiceInterface
     */
    public ElevatorWarningServiceInterface getElevatorWarningService() {
        // An unset service becomes an EmptyElevatorWarningService whose methods do nothing, so
        // warning dialogs and camera navigation are silently skipped.
        if (mElevatorWarningService == null) {
            mElevatorWarningService = new EmptyElevatorWarningService();
        }
        return mElevatorWarningService;
    }

    /**
     * @param elevatorWarningService ElevatorWarningServiceInterface
     */
    public void setElevatorWarningService(ElevatorWarningServiceInterface elevatorWarningService) {
        this.mElevatorWarningService = elevatorWarningService;
    }

    /**
     * @return SpeechServiceInterface
     */
    public SpeechServiceInterface getSpeechService() {
        // Without an installed speech service, the fallback ignores microphone requests.
        if (mSpeechService == null) {
            mSpeechService = new EmptySpeechService();
        }
        return mSpeechService;
    }

    /**
     * @param mSpeechService SpeechServiceInterface
     */
    public void setSpeechService(SpeechServiceInterface mSpeechService) {
        this.mSpeechService = mSpeechService;
    }

    /**
     * @param mIMAccountService AccountServiceInterface
     */
    public void setIMAccountService(AccountServiceInterface mIMAccountService) {
        this.mIMAccountService = mIMAccountService;
    }

    public AccountServiceInterface getIMAccountService() {
        if (mIMAccountService == null) {
            mIMAccountService = new EmptyAccountService();
        }
        return mIMAccountService;
    }

    /**
     * @return LianYaLibServiceInterface
     */
    public LianYaLibServiceInterface getLianYaLibService() {
        if (mLianYaLibService == null) {
            mLianYaLibService = new EmptyLianYaLibService();
        }
        return mLianYaLibService;
    }

    /**
     * @param libService LianYaLibServiceInterface
     */
    public void setLianYaLibService(LianYaLibServiceInterface libService) {
        this.mLianYaLibService = libService;
    }
}
