/*
 * Models the server's common reply envelope: a status code, a message, a data element and an Error
 * built on the client. parseApiResult turns a JSON string into this object and attaches an Error
 * whenever the code is not "200". Callers check isSuccess or getError, then read the payload
 * through getSuccess and getSuccessList, which hand conversion to JsonUtils.
 */
package com.midelia.base.http;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.midelia.lib.base.utils.JsonUtils;

import java.lang.reflect.Type;
import java.util.List;

public class ApiResult {
    public static final String STATUS_OK = "200";
    public static final String STATUS_ERROR = "error";
    private String code;

    /**
     * 获取后台请求结果
     * @param jsonStr 结果json串
     * @return 解析后结果对象，解析失败则返回一个带错误的ApiResult对象
     */
    public static ApiResult parseApiResult(String jsonStr){
        // If JsonUtils returns null, the result is a fresh object with message "服务器异常", a null
        // code and Error ERROR_400; a reply with code "500" keeps its own message and gets
        // Error("500").
        ApiResult result = JsonUtils.fromJson(jsonStr,ApiResult.class);
        if(result != null && !result.isSuccess()) result.error = new Error(result.code);
        else if(result == null){
            result = new ApiResult();
            result.message = "服务器异常";
            result.error = new Error(Error.ERROR_400);
        }
        return result;
    }
    private String message;

    /**
     * The payload may arrive under data, desc or dataList, and whichever name appears is read into
     * this one field.
     */
    @SerializedName(value = "data",alternate = {"desc","dataList"})
    private JsonElement data;
    private Error error;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public Error getError(){
        return error;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data){
        this.data = data;
    }
    public JsonElement getWrapData(){
        // Wraps a bare value so object-based parsing still works: data 5 becomes {"result":5},
        // while objects, arrays and null come back unchanged.
        if(data != null && data.isJsonPrimitive()){
            JsonObject wrapObj = new JsonObject();
            wrapObj.add("result",data);
            return wrapObj;
        }
        return data;
    }

    /**
     * Only the exact string "200" counts; a null code or a string like "0200" is not success.
     */
    public boolean isSuccess(){
        if(STATUS_OK.equals(code)) return true;
        return false;
    }

    /**
     * 获取封装对象
     * @param responseType
     * @param <D>
     * @return
     */
    public <D> D getSuccess(Class<D> responseType){
        return JsonUtils.fromJson(data, responseType);
    }

    /**
     * 获取复杂数据类型
     * @param type
     * @param <D>
     * @return
     */
    public <D> D getSuccess(Type type){
        return JsonUtils.fromJson(data, type);
    }

    /**
     * 获取复杂数据类型
     * @param type
     * @param deserializer
     * @param <D>
     * @return
     */
    public <D> D getSuccess(Type type, JsonDeserializer<D> deserializer) {
        return JsonUtils.fromJson(data, type, deserializer);
    }

    /**
     * 获取集合
     * @param type
     * @param <D>
     * @return
     */
    public <D> List<D> getSuccessList(Type type){
            return JsonUtils.getList(data, null, type);
    }

    /**
     * 获取集合
     * @param type
     * @param listName
     * @param <D>
     * @return
     */
    public <D> List<D> getSuccessList(Type type, String listName){
        return JsonUtils.getList(data, listName, type);
    }
}
