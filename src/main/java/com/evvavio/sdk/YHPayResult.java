package com.evvavio.sdk;

/**
 * The result of a channel payment, handed on by YHSDK.onPayResult.
 */
public class YHPayResult {
}
