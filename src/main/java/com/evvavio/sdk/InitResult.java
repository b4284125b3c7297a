package com.evvavio.sdk;

/**
 * The result of a channel initialisation, handed on by YHSDK.onInitResult.
 */
public class InitResult {
}
