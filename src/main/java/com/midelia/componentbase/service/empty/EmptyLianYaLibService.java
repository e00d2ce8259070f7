/*
 * No-op fallback: login calls are accepted and ignored, so nothing signs in.
 */
package com.midelia.componentbase.service.empty;

import com.midelia.componentbase.service.LianYaLibServiceInterface;

public class EmptyLianYaLibService implements LianYaLibServiceInterface {
    @Override
    public void login(String familyId, String authId) {

    }
}
