package j.a.promote;

import k.y.e_2;
import k.y.q;

import kotlin.coroutines.Continuation;

public interface PromoteService {
    /**
     * Coroutine form: the PromoteApp arrives through the continuation or is returned directly.
     */
    @e_2("http://promote-btn.apps.example/api/v1/apps/check-promote")
    Object checkPromote(@q("package_name") String packageName, Continuation<? super PromoteApp> continuation);
}
