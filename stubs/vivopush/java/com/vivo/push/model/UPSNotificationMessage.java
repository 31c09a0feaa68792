/*
 * Stand-in for the vivo push SDK notification message (com.vivo.push.model.UPSNotificationMessage),
 * written from this app's use: the app only receives it as a callback argument.
 */
package com.vivo.push.model;

public class UPSNotificationMessage {
}
