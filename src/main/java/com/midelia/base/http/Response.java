/*
 * Holds one raw HTTP response: status, length, headers, and the body as text, bytes or stream.
 */
package com.midelia.base.http;

import java.io.InputStream;

/**
 * 原始的http返回
 */
public class Response {
    public int status;
    public long contentLength;
    public Head head;
    public String result;
    public byte bytes[];
    public InputStream inputStream;
}
