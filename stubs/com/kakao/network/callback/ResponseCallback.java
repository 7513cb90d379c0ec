// Stand-in for com.kakao.network.callback.ResponseCallback of the Kakao SDK, which is not served:
// the callback told whether a request succeeded.
package com.kakao.network.callback;

import com.kakao.network.ErrorResult;

public abstract class ResponseCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onFailure(ErrorResult errorResult);
}
