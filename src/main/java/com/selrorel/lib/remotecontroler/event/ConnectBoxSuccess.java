package com.selrorel.lib.remotecontroler.event;

import com.selrorel.lib.core.event.LoveEvent;

/**
 * A box was connected from the search screen; the remote screen shows its keys again.
 */
public class ConnectBoxSuccess extends LoveEvent<Object> {
}
