/*
 * Declares an empty class with no fields or methods.
 */
package com.telderia.wechat;

public class BBLiWechatService {
}
