package com.garreza.instrument.networkService.entity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The error consumer of a request: turns whatever the request failed with into an {@link ErrorInfo}
 * and hands that to {@link #onError(ErrorInfo)}.
 */
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error) throws Exception;
}
