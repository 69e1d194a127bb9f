/*
 * Holds a single public string-to-string map, appList, which callers read and write directly with
 * no accessors.
 */
package me.jessyan.armscomponent.commonres.model.entity;

import java.util.Map;

public class AppListBean {
    public Map<String,String> appList;
}
