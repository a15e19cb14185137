// Stand-in for Google Play services' com.google.android.gms.common.api.PendingResult; here the result is known when it is made.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    /** Hands the result to the callback at once. */
    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
