/*
 * A type built from a message string; its constructor keeps no fields.
 */
package com.torvirel.holiday_permit.SoapHandler;

public class AsyncTestedMessage {

    public AsyncTestedMessage(String message) {
    }
}
