/*
 * Decodes literal backend replies with a plain Gson. TypeTokens keep the generic envelope's type
 * argument, so the nested data is built as a CustLoginVo or as a list of UserHouseVo rather than
 * as plain maps. One test reads a login reply and a house list reply field by field. The other
 * checks a failure reply that carries null data.
 */
package com.selrorel.lib.restapi.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;

import org.junit.Test;

/**
 * The backend's JSON replies, decoded the way the Retrofit Gson converter does, give the
 * envelope and the fields the login flow reads.
 */
public class BackendReplyDecodeTest {

    /**
     * A single default Gson serves every test, since each call is given its own target type.
     */
    private final Gson gson = new Gson();

    @Test
    public void loginAndHouseRepliesGiveWhatTheLoginFlowReads() {
        // The anonymous TypeToken subclass captures DataValue<CustLoginVo>; with a raw class, the
        // data would not be decoded as a CustLoginVo.
        DataValue<CustLoginVo> login = gson.fromJson("{\"success\":true,\"code\":\"200\",\"desc\":\"成功\","
                        + "\"data\":{\"globalId\":\"C1\",\"mobile\":\"13800000000\",\"openId\":\"o-1\","
                        + "\"authModules\":[\"property\"],\"userAttribute\":{\"lianyaPassword\":\"p\"}}}",
                new TypeToken<DataValue<CustLoginVo>>() { }.getType());
        assertTrue(login.isSuccess());
        // The reply's code "200" must equal DataValue.SUCCESS for this to pass.
        assertEquals(DataValue.SUCCESS, login.getCode());
        assertEquals("o-1", login.getData().getOpenId());
        assertTrue(login.getData().getAuthModules().contains("property"));
        // userAttribute is read as a map keyed by attribute name.
        assertEquals("p", login.getData().getUserAttribute().get("lianyaPassword"));

        DataListValue<UserHouseVo> houses = gson.fromJson("{\"success\":true,\"code\":\"200\","
                        + "\"dataList\":[{\"id\":\"U1\",\"type\":\"1\",\"houseId\":\"H1\",\"houseNum\":\"1-101\","
                        + "\"projectId\":\"P1\",\"oemCode\":\"vendor\"}]}",
                new TypeToken<DataListValue<UserHouseVo>>() { }.getType());
        // The list holds one house, so index 0 is that house; type and oemCode are supplied but
        // not checked.
        UserHouseVo house = houses.getDataList().get(0);
        assertEquals("U1", house.getId());
        assertEquals("H1", house.getHouseId());
        assertEquals("1-101", house.getHouseNum());
        assertEquals("P1", house.getProjectId());
    }

    @Test
    public void failureReplyIsNotSuccessAndCarriesTheReason() {
        DataValue<CustLoginVo> reply = gson.fromJson("{\"success\":false,\"code\":\"500\",\"desc\":\"密码错误\",\"data\":null}",
                new TypeToken<DataValue<CustLoginVo>>() { }.getType());
        assertFalse(reply.isSuccess());
        assertEquals("密码错误", reply.getDesc());
        // An explicit JSON null for data leaves the field null.
        assertNull(reply.getData());
    }
}
