/*
 * Retrofit interface that fetches users with a GET to /users.
 */
package com.jalralia.rc.app.talentcard_fs.mvp.model.api.service;

import com.jalralia.rc.app.talentcard_fs.mvp.model.entity.vo.User;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface UserService
{
    String acceptHeader = "Accept: application/vnd.github.v3+json";

    /**
     * Both ints go out as the query parameters since and per_page, and the Accept header is added
     * to every call.
     */
    @Headers(acceptHeader)
    @GET("/users")
    Observable<List<User>> getUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);

}
