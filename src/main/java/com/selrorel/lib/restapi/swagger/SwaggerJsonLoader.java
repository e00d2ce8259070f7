/*
 * Fetches a Swagger JSON document over HTTP, turns each path's operation into a MethodInfo and
 * each plain model under "definitions" into a VoInfo, and hands both to FreeMarkerHelper for
 * rendering. main calls parseJson once per entry of ApiConstant.API_MAPPING. parseJson returns as
 * soon as the request is queued, and all the work runs later in the OkHttp callback. Inside the
 * callback the steps run in a fixed order: the template helper is initialised, the paths are
 * converted into a method list, each model is rendered with processVo as it is read, and the whole
 * method list is rendered last with processMethod.
 */
package com.selrorel.lib.restapi.swagger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selrorel.lib.restapi.ftl.FreeMarkerHelper;
import com.selrorel.lib.restapi.vo.core.FieldInfo;
import com.selrorel.lib.restapi.vo.core.MethodInfo;
import com.selrorel.lib.restapi.vo.core.VoInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <pre>
 *  功能说明：swagger json文件解析器
 * </pre>
 */
public class SwaggerJsonLoader {

    /**
     * Builds a GET request for path, since no HTTP method is set on the builder, and queues it on
     * a new OkHttpClient. The method returns at once, and parsing runs later on an OkHttp callback
     * thread.
     */
    public void parseJson(String moduleKey, String path) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(path).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only the stack trace is printed, so nothing is generated
                // for this module key.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into one string, and body() is used only here because an
                // OkHttp response body can be consumed only once.
                String json = response.body().string();
                // Removing every "$" turns "$ref" keys into "ref", which is why the reference
                // lookups below read "ref". It also strips "$" from every other string in the
                // document, such as descriptions.
                json = json.replace("$", "");
                JSONObject jsonObject = JSON.parseObject(json);

                // The document must contain "paths" and, further down, "definitions", because
                // keySet is called on both results without a null check.
                JSONObject paths = jsonObject.getJSONObject("paths");
                Set<String> pathNames = paths.keySet();
                List<MethodInfo> methodInfos = new ArrayList<>();
                Map<String, VoInfo> voInfoMap = new HashMap<>();

                // 初始化模板引擎
                FreeMarkerHelper freeMarkerHelper = new FreeMarkerHelper();
                try {
                    // A failed init is only printed; the loops below still run and still call
                    // processVo and processMethod on the same helper.
                    freeMarkerHelper.init();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                for (String pathName : pathNames) {

                    System.out.println(pathName);
                    if (pathName.contains("listCartGoods")) {
                        System.out.println(pathName);
                    }

                    JSONObject urlInfo = paths.getJSONObject(pathName);
                    // A path entry with no operations produces no MethodInfo.
                    if (urlInfo.keySet().isEmpty()) {
                        continue;
                    }

                    // Only the first key from the operation map's iterator is taken, for example
                    // "post". A path that declares several HTTP methods therefore yields a single
                    // MethodInfo.
                    String type = urlInfo.keySet().iterator().next();// post
                    System.out.println(type);

                    // 一个方法
                    JSONObject method = urlInfo.getJSONObject(type);
                    MethodInfo methodInfo = new MethodInfo();
                    methodInfo.setUrl(pathName);
                    methodInfo.setType(type.toUpperCase());  // 请求类型
                    // substring(1) drops the leading slash so the split does not produce an empty
                    // first segment. A path that does not start with "/" loses its first character
                    // instead.
                    String[] urlSplit = pathName.substring(1).split("/");
                    StringBuilder sb = new StringBuilder();
                    // Builds the method name from the last three path segments, last first. For
                    // "/api/user/getInfo" the segments are api, user and getInfo, giving
                    // "getInfoFromUserApi". A path with fewer than three segments uses all of its
                    // segments.
                    for (int i = urlSplit.length - 1; i >= Math.max(0, urlSplit.length - 3); i--) {
                        if (i == urlSplit.length - 1) {
                            sb.append(urlSplit[i]);
                            sb.append("From");
                        } else {
                            // A one-segment path such as "/login" runs the loop once and gives
                            // "loginFrom". An empty segment, as produced by a doubled slash, makes
                            // substring(0, 1) throw.
                            sb.append(urlSplit[i].substring(0, 1).toUpperCase());
                            sb.append(urlSplit[i].substring(1));
                        }
                    }
                    methodInfo.setName(sb.toString());  // 方法名
                    methodInfo.setDescription(method.getString("description"));  // 方法描述
                    // tags is read as a string, so an array such as ["user"] is kept as its JSON
                    // text.
                    methodInfo.setTags(method.getString("tags")); // 分组信息
                    methodInfos.add(methodInfo);

                    List<FieldInfo> fields = new ArrayList<>();
                    // The list is attached before it is filled; the parameter loop adds to this
                    // same list object.
                    methodInfo.setFields(fields);

                    // 方法参数
                    JSONArray parameters = method.getJSONArray("parameters");
                    // The null check in the loop condition gives an operation without parameters
                    // an empty field list.
                    for (int i = 0; parameters != null && i < parameters.size(); i++) {
                        JSONObject parameter = parameters.getJSONObject(i);  // 其中一个参数
                        FieldInfo fieldInfo = new FieldInfo();
                        fieldInfo.setName(parameter.getString("name"));  // 参数名称
                        fieldInfo.setFormat(parameter.getString("format"));  // 尝试获取下format类型，有些挺有用
                        String paramType = parameter.getString("type");  // 类型  string/integer
                        JSONObject schemaObject = parameter.getJSONObject("schema");
                        // Body parameters carry their type inside schema rather than at the top
                        // level, so the schema type is used when there is no direct type.
                        if (paramType == null && schemaObject != null) {
                            paramType = schemaObject.getString("type");
                        }
                        // Swagger types become Java names. A number with format double becomes
                        // double, and any other number becomes unknown. An integer with int32
                        // becomes int, and with int64 it becomes long. Every other case, including
                        // an integer without a format, string, boolean and array, becomes String.
                        // For example, integer with format int64 gives long.
                        paramType = ("number".equals(paramType) ? ("double".equals(fieldInfo.getFormat()) ? "double" : "unknown" ) : ("integer".equals(paramType) && "int32".equals(fieldInfo.getFormat()) ? "int" : ("integer".equals(paramType) && "int64".equals(fieldInfo.getFormat()) ? "long" : "String")));
                        fieldInfo.setType(paramType);  // 参数类型
                        fieldInfo.setDescription(parameter.getString("description"));
                        fields.add(fieldInfo);
                    }

                    // beanInfo stays empty if responses, the "200" entry or its schema is missing,
                    // because the resulting exception is caught and printed.
                    String beanInfo = "";
                    try {
                        JSONObject responses = method.getJSONObject("responses");
                        JSONObject okResponse = responses.getJSONObject("200");
                        JSONObject schema = okResponse.getJSONObject("schema");
                        System.out.println("jsonObject1: " + responses);
                        System.out.println("jsonObject2: " + okResponse);
                        System.out.println("jsonObject3: " + schema);
                        // The key is "ref" rather than "$ref" because the dollar signs were
                        // removed from the whole document.
                        beanInfo = schema.getString("ref");
                        System.out.println("beanInfo: " + beanInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only a null ref falls back to ReturnValue. The empty string left by the
                    // catch block passes through and becomes an empty return type name.
                    if (beanInfo == null) beanInfo = "#/definitions/ReturnValue";
                    beanInfo = beanInfo.replace("#/definitions/", "");

                    // Generic wrapper names are encoded with "Of". "ReturnValueOfUserVo" splits
                    // into ReturnValue and UserVo, and "ReturnValueOfMapOfstringAndint" splits
                    // into ReturnValue, Map and stringAndint. Any other "Of" inside a name splits
                    // it as well.
                    String[] nameParts = beanInfo.split("Of");
                    for (String temp : nameParts) {
                        System.out.println(temp);
                    }

                    methodInfo.setReturnTypeName(nameParts[0]);
                    if (nameParts.length > 1) {
                        String beanName = nameParts[1];
                        // An "int" type argument is renamed so that, once capitalised, it reads
                        // Integer.
                        if ("int".equalsIgnoreCase(beanName)) {
                            beanName = "integer";
                        }
                        beanName = beanName.substring(0, 1).toUpperCase() + beanName.substring(1, beanName.length());
                        methodInfo.setReturnBeanName(beanName);  // 范型信息
                        if (nameParts.length > 2) {
                            String params = nameParts[2];
                            // Continuing the example, "stringAndint" gives string and int. int
                            // becomes integer, both are capitalised, and the bean name Map becomes
                            // Map<String,Integer>. A third part with no "And" leaves the bean name
                            // unchanged.
                            String[] keyValueTypes = params.split("And");
                            if (keyValueTypes.length > 1) {
                                if ("int".equals(keyValueTypes[0])) keyValueTypes[0] = "integer";
                                if ("int".equals(keyValueTypes[1])) keyValueTypes[1] = "integer";
                                System.out.print("tt[0]: " + keyValueTypes[0] + ",beanInfo: " + beanInfo);
                                if (beanInfo.length() > 7) {
                                    System.out.print("beanInfo: " + beanInfo + ",length: " + beanInfo.length());
                                }
                                int l1 = beanInfo.length();
                                if (keyValueTypes[0].equals("string")) {
                                    l1 = "string".length();
                                }
                                int l2 = beanInfo.length();
                                if (keyValueTypes[1].equals("string")) {
                                    l2 = "string".length();
                                }

                                // 模拟组装方法
                                keyValueTypes[0] = keyValueTypes[0].substring(0, 1).toUpperCase() + keyValueTypes[0].substring(1);
                                keyValueTypes[1] = keyValueTypes[1].substring(0, 1).toUpperCase() + keyValueTypes[1].substring(1);
                                String poFix = "<" + keyValueTypes[0] + "," + keyValueTypes[1] + ">";
                                methodInfo.setReturnBeanName(methodInfo.getReturnBeanName() + poFix);
                            }
                        }
                    }

                    // 暂未过滤分页信息
                }

                // 参数与model信息
                JSONObject models = jsonObject.getJSONObject("definitions");
                Set<String> modelNames = models.keySet();
                for (String modelName : modelNames) {
                    if (modelName.contains("MapOfstringAndstring")) {
                        System.out.println();
                    }
                    // 如果是包含“Of”字段的则说明是为解析出来的，那么后续会使用到，否则就是真正的javabean
                    // 防止重复的
                    if (modelName.indexOf("Of") > -1 || "ReturnValue".equals(modelName)) {
                        continue;
                    }

                    JSONObject model = models.getJSONObject(modelName);
                    if (model == null) {
                        continue;
                    }
                    VoInfo voInfo = new VoInfo();
                    voInfo.setName(modelName);
                    // A model without properties still produces a VoInfo, with an empty field
                    // list.
                    JSONObject properties = model.getJSONObject("properties");
                    List<FieldInfo> fields = new ArrayList<>();
                    voInfo.setFields(fields);
                    if (properties != null) {
                        Set<String> fieldNames = properties.keySet();
                        for (String fieldName : fieldNames) {  // 设置某个属性
                            FieldInfo fieldInfo = new FieldInfo();
                            fieldInfo.setName(fieldName);
                            // 描述
                            fieldInfo.setDescription(properties.getJSONObject(fieldName).getString("description"));
                            // format
                            fieldInfo.setFormat(properties.getJSONObject(fieldName).getString("format"));

                            String fieldVoType = properties.getJSONObject(fieldName).getString("type");
                            String fieldVoRefType = properties.getJSONObject(fieldName).getString("ref");
                            JSONObject additionalProperties = properties.getJSONObject(fieldName).getJSONObject("additionalProperties");
                            if ("Time".equals(fieldVoType)) {
                                System.out.println("for debug");
                            }
                            // With no type, the field takes the name of the model it references,
                            // with Character and Time treated as string. A field with neither a
                            // type nor a reference is marked unknown.
                            if ((fieldVoType == null || "".equals(fieldVoType))) {
                                if(fieldVoRefType != null && !"".equals(fieldVoRefType)) {
                                    fieldVoType = fieldVoRefType.replace("#/definitions/", "");
                                    if ("Character".equals(fieldVoType) || "Time".equals(fieldVoType)) {
                                        fieldVoType = "string";
                                    }
                                }else {
                                    fieldVoType = "unknown";
                                }
                            }
                            // A number with format double gives double, otherwise unknown. An
                            // integer with int32 gives integer (not int, as for parameters), and
                            // with int64 gives long. An array, which needs an items object, gives
                            // list<Name> from items.ref, list<Type> from a capitalised items.type,
                            // or unknown. An object with additionalProperties gives map<String,X>,
                            // taking X from its type, "$ref" or "ref" and adding <unknow> when the
                            // ref name contains List. Anything else keeps its type. Example:
                            // items.ref "#/definitions/UserVo" gives list<UserVo>.
                            fieldVoType = ("number".equals(fieldVoType) ? ("double".equals(fieldInfo.getFormat()) ? "double" : "unknown" ) : ("integer".equals(fieldVoType) && "int32".equals(fieldInfo.getFormat()) ? "integer" : ("integer".equals(fieldVoType) && "int64".equals(fieldInfo.getFormat()) ? "long" : ("array".equals(fieldVoType) ? (properties.getJSONObject(fieldName).getJSONObject("items").getString("ref") == null? properties.getJSONObject(fieldName).getJSONObject("items").getString("type") == null? "unknown" : "list<" + properties.getJSONObject(fieldName).getJSONObject("items").getString("type").substring(0, 1).toUpperCase() + properties.getJSONObject(fieldName).getJSONObject("items").getString("type").substring(1, properties.getJSONObject(fieldName).getJSONObject("items").getString("type").length()) +">": "list<" + properties.getJSONObject(fieldName).getJSONObject("items").getString("ref").replace("#/definitions/", "") +">") : ( "object".equals(fieldVoType) && additionalProperties != null ? (additionalProperties.getString("type") != null? "map<String,"+ (additionalProperties.getString("type").substring(0, 1).toUpperCase() + additionalProperties.getString("type").substring(1, additionalProperties.getString("type").length())) +">"
                                    : (additionalProperties.getString("$ref") != null ? "map<String,"+ additionalProperties.getString("$ref").replace("#/definitions/", "") +">" : (additionalProperties.getString("ref") != null? (additionalProperties.getString("ref").replace("#/definitions/", "").contains("List") ? "map<String," +additionalProperties.getString("ref").replace("#/definitions/", "") +"<unknow>>" :  "map<String,"+additionalProperties.getString("ref").replace("#/definitions/", "") +">" ) : fieldVoType))): fieldVoType)))));
                            // Only the first character is capitalised. list<UserVo> becomes
                            // List<UserVo>, string becomes String, and an integer without a format
                            // becomes Integer.
                            fieldVoType = fieldVoType.substring(0, 1).toUpperCase() + fieldVoType.substring(1, fieldVoType.length());
                            fieldInfo.setType(fieldVoType);

                            fields.add(fieldInfo);
                        }
                    }
                    try {
                        // Each model is rendered as soon as it is read. A failure is printed and
                        // the loop moves on to the next model.
                        freeMarkerHelper.processVo(moduleKey, voInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    System.out.println(model);
                }

                // 生成方法
                try {
                    // Methods are rendered once, after all models, using the list collected in the
                    // paths loop.
                    freeMarkerHelper.processMethod(moduleKey, methodInfos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts one asynchronous load per entry of ApiConstant.API_MAPPING, using the key as the
     * module key and the value as the Swagger JSON URL. Because every load is queued, the loads
     * may finish in any order.
     */
    public static void main(String[] args){
        SwaggerJsonLoader helper = new SwaggerJsonLoader();
        Set<Map.Entry<String, String>> entrys = ApiConstant.API_MAPPING.entrySet();
        for (Map.Entry<String, String> entry : entrys) {
             helper.parseJson(entry.getKey(), entry.getValue());
        }
    }
}
