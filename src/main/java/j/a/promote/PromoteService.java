/*
 * Declares a Retrofit GET that fetches a PromoteApp by package name as a suspending call.
 */
package j.a.promote;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface PromoteService {
    @GET("api/v1/apps/check-promote")
    Object checkPromote(@Query("package_name") String packageName, Continuation<? super PromoteApp> continuation);
}
