// Stand-in for the Getui push SDK's GTNotificationMessage (com.igexin.sdk.message), which no registry
// serves. The app's intent service only receives it (its two notification callbacks are empty), so
// it carries nothing here.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
