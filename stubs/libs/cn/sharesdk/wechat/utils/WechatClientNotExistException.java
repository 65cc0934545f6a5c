/*
 * Stand-in for ShareSDK's WechatClientNotExistException (the SDK is served by no registry):
 * reported when WeChat is not installed; callers match it by its simple name.
 */
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {
}
