package me.jessyan.armscomponent.commonsdk.http;

/**
 * The Retrofit base URL: the root of the back-end named by ApiConfiguration's setting. Every
 * request passes its own full address, so this only anchors the client.
 */
public interface Api {
    String BASE_URL = ApiConfiguration.HOST + "/";
}
