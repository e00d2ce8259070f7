package com.selrorel.lib.restapi.vo.${moduleName};

import com.selrorel.lib.restapi.vo.core.BaseValue;

import java.util.List;
import java.util.Map;

public class ${bean.name} extends BaseValue {

    private static final long serialVersionUID = -1L;
<#list bean.fields as field>

<#if field.description??>
    /**
     * ${field.description}
     */
</#if>
    protected ${field.type} ${field.name};
</#list>
<#list bean.fields as field>

    public ${field.type} get${field.name?cap_first}() {
        return ${field.name};
    }

    public void set${field.name?cap_first}(${field.type} ${field.name}) {
        this.${field.name} = ${field.name};
    }
</#list>
}
