package com.midelia.base.qrcode;

import com.selrorel.lib.core.event.LoveEvent;

/**
 * The text QrCodeActivity scanned, with the "event" extra it was opened with, so that only the
 * one who opened the scan takes the result.
 */
public class QrCodeResultEvent extends LoveEvent<String> {
    private final Integer eventHashCode;

    public QrCodeResultEvent(Integer eventHashCode, String text) {
        this.eventHashCode = eventHashCode;
        setData(text);
    }

    public Integer getEventHashCode() {
        return eventHashCode;
    }
}
