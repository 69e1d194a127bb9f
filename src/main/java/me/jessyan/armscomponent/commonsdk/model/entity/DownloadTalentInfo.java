/*
 * Holds one public string field, urlStr, with no accessors or checks.
 */
package me.jessyan.armscomponent.commonsdk.model.entity;

public class DownloadTalentInfo {
    public String urlStr;

}
