/*
 * Empty marker type; only its class identifies the event.
 */
package com.valtabex.lite.main.app.event;

public class LoginEvent {
}
