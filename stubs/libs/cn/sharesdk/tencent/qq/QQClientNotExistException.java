/*
 * Stand-in for ShareSDK's QQClientNotExistException (the SDK is served by no registry):
 * reported when QQ is not installed; callers match it by its simple name.
 */
package cn.sharesdk.tencent.qq;

public class QQClientNotExistException extends Exception {
}
