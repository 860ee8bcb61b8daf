/*
 * Callback through which each call reports its outcome: either the answer text or an error
 * message.
 */
package com.gardania.jazeeraairways.network;

/**
 * The answer of one call made through APIRequestResponse; apiTag is the tag the caller gave it.
 */
public interface APIClientListener {

    void onSuccessResponse(String response, String apiTag);

    void onError(String error, String apiTag);
}
