/*
 * Stores request headers as a map from name to a list of values, so one name can carry several
 * values. Names match exactly, case included, because they are plain HashMap keys.
 */
package com.midelia.base.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class Head {
    public Head(){

    }

    HashMap<String, List<String>> head = new HashMap<>();

    /**
     * 添加请求头
     * @param key 请求头名
     * @param value 请求头值
     */
    public void addHead(String key, String value){
        List<String> existValueList = null;
        if(head.containsKey(key)) existValueList = head.get(key);
        if(existValueList == null){
            existValueList = new ArrayList<>();
            head.put(key, existValueList);
        }
        // Duplicates are skipped: adding "x" twice and then "y" leaves [x, y].
        if(!existValueList.contains(value)) existValueList.add(value);
    }

    /**
     * 添加或替换请求头
     * @param key 请求头名
     * @param value 请求头值
     */
    public void replaceOrAddHead(String key, String value){
        // Drops every earlier value: after the example above, replacing with "z" leaves [z].
        List<String> valueList = new ArrayList<>();
        valueList.add(value);
        head.put(key, valueList);
    }

    /**
     * 获取第一个请求头
     * @param key
     * @return 请求头值，不存在时返回null
     */
    public String getHead(String key){
        List<String> valueList = head.get(key);
        if(valueList != null && valueList.size() > 0) return valueList.get(0);
        else return null;
    }

    /**
     * 获取名字对应的所有请求头内容
     * @param key
     * @return
     */
    public List<String> getHeads(String key){
        // Returns the stored list itself, or null for an unknown name; changing that list changes
        // the headers.
        return head.get(key);
    }

    /**
     * 获取请求头的键
     * @return
     */
    public Set<String> getAllHeadKey(){
        return head.keySet();
    }
}
