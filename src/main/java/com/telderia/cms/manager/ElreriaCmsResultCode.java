package com.telderia.cms.manager;

/**
 * 错误码说明
 * 1000-1999 为客户端自定义的错误码
 */
public class ElreriaCmsResultCode {


    /**
     * 客户端自定义返回错误码说明
     */

    //客户端请求成功
    public static final int MWCMS_CLIENT_REQ_SUCCESS = 0;

    //服务器连接超时
    public static final int MWCMS_SERVER_CONN_TIME_OUT = 1000;

    //客户端请求失败
    public static final int MWCMS_CLIENT_REQ_FAILED = 1001;

    //session过期
    public static final int MWCMS_SESSION_EXPIRED = 1002;

    //设备不存在
    public static final int MWCMS_DEVICE_NOT_EXISTED = 1003;

    //手机号码已经被注册
    public static final int MWCMS_PHONE_NUMBER_HAS_BEEN_REGISTRED = 1004;

    //用户注册失败
    public static final int MWCMS_USER_REGISTER_FAILED = 1005;

    //用户注册发生冲突
    public static final int MWCMS_USER_REGISTER_CONFLICK = 1006;

    //用户获取账号ID失败
    public static final int MWCMS_USER_GET_ACCOUNT_FAILED = 1007;

    //用户获取公网IP失败
    public static final int MWCMS_USER_GET_PUBLIC_FAILED = 1008;

    //用户没有注册
    public static final int MWCMS_USER_IS_NOT_REGISTERED = 1009;

    //用户密码错误
    public static final int MWCMS_USER_PASSWORD_ERROR = 1010;

    //产品MCU版本低，不支持某些操作
    public static final int MWCMS_LOW_MCU_VERSION = 1011;

    //用户已经登出
    public static final int MWCMS_USER_LOGOUT = 1012;

    //用户登录超时
    public static final int MWCMS_USER_HAS_EXPIRED = 1013;

    //用户不存在
    public static final int MWCMS_USER_NOT_EXISTED = 1014;

    //设备属于其它用户
    public static final int MWCMS_DEVICE_BELONGS_TO_OTHER_USER = 1015;

    //设备已经被绑定
    public static final int MWCMS_DEVICE_HAD_BEEN_ADDED = 1016;

    //分享用户不存在
    public static final int MWCMS_SHARE_USER_NOT_EXISTED = 1017;

    //取消分享用户时的用户账号输入错误
    public static final int MWCMS_DELETE_SHARE_USER_NOT_WORK = 1018;

    //设备没有分享到这个用户
    public static final int MWCMS_DEVICE_NOT_SHARE_TO_THIS_USER = 1019;

    //没有操作权限
    public static final int MWCMS_NO_OPERATION_PERMISSION = 1020;

    //该通道未分享给用户
    public static final int MWCMS_CHANNEl_NOT_SHARE = 1021;

    //用户不在线
    public static final int MWCMS_USER_OFF_LINE = 1022;

    //分享用户到达上限
    public static final int MWCMS_SHARE_USER_LIMIT_ARRIVED = 1023;

    //不能分享给自己
    public static final int MWCMS_CANNOT_SHARE_TO_YOURSELF = 1024;

    //分享发生冲突
    public static final int MWCMS_SHARE_CONFLICK = 1025;

    //分享时间设置发生错误
    public static final int MWCMS_SHARE_TIME_ERROR = 1026;

    //用户通道已经存在
    public static final int MWCMS_USER_CHANNEL_EXISTED = 1027;

    //用户原始密码错误
    public static final int MWCMS_USER_ORIGINAL_PWD_ERROR = 1028;

    //操作发生错误
    public static final int MWCMS_OPERATION_ERROR = 1029;

    //操作超时
    public static final int MWCMS_OPERATION_TIME_OUT = 1030;

    //发送短信失败
    public static final int MWCMS_SMS_SEND_FLAIED = 1031;

    //参数为null
    public static final int MwCMS_PARAM_NULL = 1032;

}
