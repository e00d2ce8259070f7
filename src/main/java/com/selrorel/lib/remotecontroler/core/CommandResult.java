package com.selrorel.lib.remotecontroler.core;

/**
 * The end of one shell command: its exit code and everything it printed.
 */
public class CommandResult {

    public int result = -1;

    public String responseMsg;
}
