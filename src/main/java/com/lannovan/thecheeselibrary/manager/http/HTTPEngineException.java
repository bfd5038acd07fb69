package com.lannovan.thecheeselibrary.manager.http;

/**
 * Why a request reached HTTPEngineListener.onFailure: the network, the status or the body.
 */
public class HTTPEngineException extends Exception {

    public HTTPEngineException(String message, Throwable cause) {
        super(message, cause);
    }
}
