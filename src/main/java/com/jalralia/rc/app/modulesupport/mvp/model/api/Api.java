/*
 * Empty interface that declares no methods, constants or nested types.
 */
package com.jalralia.rc.app.modulesupport.mvp.model.api;

public interface Api {
}
