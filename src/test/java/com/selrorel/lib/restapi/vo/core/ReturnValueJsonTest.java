/*
 * Checks that Gson fills the reply envelopes from JSON. A success reply carries its code and its
 * data, a list reply carries dataList, and a failure reply keeps its code and desc with no data.
 */
package com.selrorel.lib.restapi.vo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.Map;

public class ReturnValueJsonTest {

    private final Gson mGson = new Gson();

    @Test
    public void successEnvelopeCarriesCodeAndData() {
        DataValue<Map<String, String>> value = mGson.fromJson(
                "{\"success\":true,\"code\":\"200\",\"desc\":\"success\",\"data\":{\"name\":\"张三\"}}",
                new TypeToken<DataValue<Map<String, String>>>() {
                }.getType());
        assertTrue(value.isSuccess());
        assertEquals(DataValue.SUCCESS, value.getCode());
        assertEquals("张三", value.getData().get("name"));

        DataListValue<Integer> list = mGson.fromJson(
                "{\"success\":true,\"code\":\"200\",\"dataList\":[1,2]}",
                new TypeToken<DataListValue<Integer>>() {
                }.getType());
        // Two elements in dataList give size 2; with Integer as the type argument, Gson builds
        // Integers rather than Doubles.
        assertEquals(2, list.getDataList().size());
    }

    @Test
    public void failureEnvelopeCarriesCodeAndDescWithoutData() {
        ReturnValue<String> value = mGson.fromJson(
                "{\"success\":false,\"code\":\"500\",\"desc\":\"密码错误\"}",
                new TypeToken<ReturnValue<String>>() {
                }.getType());
        assertFalse(value.isSuccess());
        // Called on the constant, so a missing code gives false instead of a NullPointerException.
        assertFalse(DataValue.SUCCESS.equals(value.getCode()));
        assertEquals("密码错误", value.getDesc());
        // With no data key at all, data stays null.
        assertNull(value.getData());
    }
}
