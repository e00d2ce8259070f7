package com.lanvirel.common.share;

/** The answer to a share: not yet given, accepted or rejected. */
public enum ShareStatus {
    pending,
    accept,
    reject
}
