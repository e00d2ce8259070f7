package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.${moduleName}.*;
import com.selrorel.lib.restapi.vo.core.*;

import java.util.List;
import java.util.Map;

import retrofit2.http.*;
import rx.Observable;

public interface ${moduleName?cap_first}Api {
<#list methods as method>

<#if method.description??>
    /**
     * ${method.description}
     */
</#if>
    @${method.type}("${method.url}")
<#if method.type == "POST" && method.fields?has_content>
    @FormUrlEncoded
</#if>
    Observable<${method.returnTypeName}<#if method.returnBeanName??><${method.returnBeanName}></#if>> ${method.name}(<#list method.fields as field><#if method.type == "POST">@Field<#else>@Query</#if>("${field.name}") ${field.type} ${field.name}<#sep>, </#sep></#list>);
</#list>
}
