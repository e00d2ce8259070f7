/*
 * Offers a single login call that takes a family id and an auth id.
 */
package com.midelia.componentbase.service;

public interface LianYaLibServiceInterface {

    void login(String familyId, String authId);

}
