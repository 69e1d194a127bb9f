/*
 * Holds two shared string constants: a base service address and "0".
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.api;

public interface Api
{
    String baseUrl = "https://api.github.com";

    String zeroValue = "0";
}
