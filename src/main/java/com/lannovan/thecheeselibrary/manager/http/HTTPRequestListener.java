/*
 * Callbacks delivering a message or an error, tagged with a request code.
 */
package com.lannovan.thecheeselibrary.manager.http;

public interface HTTPRequestListener {
    public void onMessageReceived(int requestCode, String message);
    public void onMessageError(int requestCode, String message);
}
