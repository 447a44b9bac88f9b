/*
 * Turns integer result codes from remote operations into Chinese message strings for display. Each
 * static lookup is a separate switch that draws on one shared pool of message constants, so the
 * same number can give different text depending on which lookup is called. For example, code 10
 * gives the share-expired text from most lookups, the old-password text from the account, login,
 * public-key and set-user-key lookups, and the verification-code text from the reset-password
 * lookup. No state changes, so the lookups can be called in any order. Every lookup returns the
 * generic service-exception text for any code it does not list.
 */
package com.velnerex.dyusdk.basic.unitily;

/**
 * This is a plain class of constants and static methods, not a Java enum. The codes cannot be
 * iterated, and adding a code means editing each lookup that should know it.
 */
public class MsgEnum {
	public static final String NAME_SPACE = "urn:cu";
	public static final String RDZ = "rdz.example";
	/**
	 * These three messages are private, so outside code reaches them only through lookups.
	 * CODE_ERROR_OLDPWD_ERROR comes from code 10 in several lookups. CODE_ERROR_MSG_SEND_FALSE
	 * comes from code 2 in the password and auth-code lookups. CODE_ERROR_VERRIFY_CODE_ERROR comes
	 * only from code 10 of GetCODE_ERROR_ResetPwd.
	 */
	private static final String CODE_ERROR_OLDPWD_ERROR = "原密码错误";
	private static final String CODE_ERROR_MSG_SEND_FALSE = "短信发送失败";
	private static final String CODE_ERROR_VERRIFY_CODE_ERROR = "验证码错误";
	/**
	 * Codes 1101 and 1102 map to CODE_ERROR_PHONE_EXIST and CODE_ERROR_PHONE_NOTEXIST in every
	 * lookup that lists them. The device-add, share-device and client-version lookups do not list
	 * them.
	 */
	public static final String CODE_ERROR_PHONE_EXIST = "该手机号已注册";
	/**
	 * Code 1 has two texts. This one is used by the accounts-by-phone, login, public-key and
	 * reset-password lookups; CODE_ERROR_USER_NOTEXISTS on the next line is used by the rest.
	 */
	public static final String CODE_ERROR_ACCOUNT_NOTEXIST = "该用户未注册";
	public static final String CODE_ERROR_USER_NOTEXISTS = "用户不存在";

	/**
	 * Code 11 returns this text in every lookup. GetCODE_MonGetPassword also returns it for code
	 * 3.
	 */
	public static final String CODE_ERROR_USER_CANCAL = "用户不可用（已注销）";
	public static final String CODE_ERROR_LOGINSESSION_OUTTIME = "登录超时";
	public static final String CODE_ERROR_DEV_NOT_EXISTS = "设备不存在";
	public static final String CODE_ERROR_SHARE_TIME_OUT = "时效已过";
	
	/**
	 * These five sharing messages are returned only by GetCODE_ERROR_MonAddShareDev, for codes 14,
	 * 15, 17, 16 and 19 in declaration order.
	 */
	public static final String CODE_ERROR_SHARE_USER_NOTEXIT = "分享给的用户不存在";
	public static final String CODE_ERROR_SHARE_USER_EXIT = "设备已分享给该用户";
	public static final String CODE_ERROR_SHARE_USER_MAX = "超出用户最大被分享设备数";
	public static final String CODE_ERROR_SHARE_USER_TIME_OUT = "分享时间无效";
	public static final String CODE_ERROR_SHARE_USER_NOT_TO_ONWER = "设备不能分享给自己";

	/**
	 * CODE_ERROR_PHONE_PWD_NOKEY and CODE_ERROR_PHONE_CODE_OUTTIME are reached only through codes
	 * 5 and 4 of GetCODE_MonUserLoginMc. The constants after them, from offline device to
	 * operation failed, are the shared meanings of codes 5 to 9.
	 */
	public static final String CODE_ERROR_PHONE_NOTEXIST = "该手机号尚未注册";
	public static final String CODE_ERROR_PHONE_PWD_NOKEY = "密码有误";
	public static final String CODE_ERROR_PHONE_CODE_OUTTIME = "验证码超时";
	public static final String CODE_ERROR_DEV_OFF_LINE = "设备不在线";
	public static final String CODE_ERROR_SEND_FAIL = "请求发送失败";
	public static final String CODE_ERROR_OPERATE_OUTTIME = "操作超时";
	public static final String CODE_ERROR_PARAM_VAIL = "参数无效";
	public static final String CODE_ERROR_OPERATE_FAIL = "操作失败";

	/**
	 * These add-device messages come only from GetCODE_ERROR_ADD_DEV, for codes 6, 5 and 7 in
	 * declaration order. CODE_ERROR_DEV_ON_OTHER_USER is code 4 almost everywhere.
	 */
	public static final String CODE_ERROR_ADD_DEV_EXIT = "设备已添加";
	public static final String CODE_ERROR_ADD_DEV_MAX = "超过用户添加设备上限";
	public static final String CODE_ERROR_ADD_DEV_DEVKEY_FAILE = "设备验证码错误";
	public static final String CODE_ERROR_DEV_ON_OTHER_USER = "设备属于其他账户";
	/**
	 * Code 0 maps to CODE_Success in every lookup. CODE_ERROR_OTHER is every lookup's default
	 * branch.
	 */
	public static final String CODE_Success = "成功";
	public static final String CODE_ERROR_OTHER = "服务请求异常";
	
	/**
	 * Both of these are used only by GetCODE_MonUserLoginMc, where they give codes 2 and 3
	 * login-specific meanings.
	 */
	public static final String CODE_ERROR_ACCOUNT_PWD_FAIL = "密码错误";
	public static final String CODE_ERROR_ACCOUNT_VERSION_LOW = "版本过低";

	/**
	 * This is reached only through code 32 of getCODE_MonGetProductClientVersion.
	 */
	public static final String CODE_ERROR_Update_app_getVesion_FAILEtype = "无效客户端类型";

	/**
	 * Covers the common codes 0 to 11 plus 32, and omits 1101 and 1102. So 1101 yields
	 * CODE_ERROR_OTHER here, while getCODE_Error returns the phone-registered text for it.
	 */
	public static String getCODE_MonGetProductClientVersion(int code) {
		// Every branch, including default, assigns result, so the method never returns this
		// initial value. The same holds in each lookup below.
		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_USER_NOTEXISTS;
			break;
		case 2:
			result = CODE_ERROR_LOGINSESSION_OUTTIME;
			break;
		case 3:
			result = CODE_ERROR_DEV_NOT_EXISTS;
			break;
		case 4:
			result = CODE_ERROR_DEV_ON_OTHER_USER;
			break;
		case 5:
			result = CODE_ERROR_DEV_OFF_LINE;
			break;
		case 6:
			result = CODE_ERROR_SEND_FAIL;
			break;
		case 7:
			result = CODE_ERROR_OPERATE_OUTTIME;
			break;
		case 8:
			result = CODE_ERROR_PARAM_VAIL;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		case 10:
			result = CODE_ERROR_SHARE_TIME_OUT;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 32:
			result = CODE_ERROR_Update_app_getVesion_FAILEtype;
			break;
		// Negative codes and gaps such as 12 to 31, or 33 and above, end up here.
		default:
			result = CODE_ERROR_OTHER;
		}
		return result;
	}

	/**
	 * This is the general table: codes 0 to 11 with their common meanings, plus 1101 and 1102 for
	 * phone numbers. Six lookups below repeat it case for case as separate copies, so editing this
	 * switch does not change them.
	 */
	public static String getCODE_Error(int code) {
		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_USER_NOTEXISTS;
			break;
		case 2:
			result = CODE_ERROR_LOGINSESSION_OUTTIME;
			break;
		case 3:
			result = CODE_ERROR_DEV_NOT_EXISTS;
			break;
		case 4:
			result = CODE_ERROR_DEV_ON_OTHER_USER;
			break;
		case 5:
			result = CODE_ERROR_DEV_OFF_LINE;
			break;
		case 6:
			result = CODE_ERROR_SEND_FAIL;
			break;
		case 7:
			result = CODE_ERROR_OPERATE_OUTTIME;
			break;
		case 8:
			result = CODE_ERROR_PARAM_VAIL;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		case 10:
			result = CODE_ERROR_SHARE_TIME_OUT;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 1101:
			result = CODE_ERROR_PHONE_EXIST;
			break;
		case 1102:
			result = CODE_ERROR_PHONE_NOTEXIST;
			break;
		default:
			result = CODE_ERROR_OTHER;
		}
		return result;
	}
	
	/**
	 * Differs from the general table at code 2, which is SMS sending failed. It also differs at
	 * code 3, which gives the cancelled-user text, so codes 3 and 11 return the same string here.
	 */
	public static String GetCODE_MonGetPassword(int code) {
		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_USER_NOTEXISTS;
			break;
		case 2:
			result = CODE_ERROR_MSG_SEND_FALSE;
			break;
		case 3:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 4:
			result = CODE_ERROR_DEV_ON_OTHER_USER;
			break;
		case 5:
			result = CODE_ERROR_DEV_OFF_LINE;
			break;
		case 6:
			result = CODE_ERROR_SEND_FAIL;
			break;
		case 7:
			result = CODE_ERROR_OPERATE_OUTTIME;
			break;
		case 8:
			result = CODE_ERROR_PARAM_VAIL;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		case 10:
			result = CODE_ERROR_SHARE_TIME_OUT;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 1101:
			result = CODE_ERROR_PHONE_EXIST;
			break;
		case 1102:
			result = CODE_ERROR_PHONE_NOTEXIST;
			break;
		default:
			result = CODE_ERROR_OTHER;
		}
		return result;
	}

	/**
	 * Matches the general table except at two codes: code 1 uses CODE_ERROR_ACCOUNT_NOTEXIST and
	 * code 10 the old-password text. GetCODE_GetPublicKey below has the same mapping in full.
	 */
	public static String GetCODE_MonGetAccountsByPhone(int code) {
		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_ACCOUNT_NOTEXIST;
			break;
		case 2:
			result = CODE_ERROR_LOGINSESSION_OUTTIME;
			break;
		case 3:
			result = CODE_ERROR_DEV_NOT_EXISTS;
			break;
		case 4:
			result = CODE_ERROR_DEV_ON_OTHER_USER;
			break;
		case 5:
			result = CODE_ERROR_DEV_OFF_LINE;
			break;
		case 6:
			result = CODE_ERROR_SEND_FAIL;
			break;
		case 7:
			result = CODE_ERROR_OPERATE_OUTTIME;
			break;
		case 8:
			result = CODE_ERROR_PARAM_VAIL;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		case 10:
			result = CODE_ERROR_OLDPWD_ERROR;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 1101:
			result = CODE_ERROR_PHONE_EXIST;
			break;
		case 1102:
			result = CODE_ERROR_PHONE_NOTEXIST;
			break;
		default:
			result = CODE_ERROR_OTHER;
		}
		return result;
	}

	/**
	 * Codes 2 to 5 have login meanings here: wrong password, client version too low, verification
	 * code timed out, and a second password-wrong text. Code 2 therefore means a wrong password
	 * here but a login session timeout in getCODE_Error. Codes 6 to 9, 11, 1101 and 1102 follow
	 * the shared pattern, and code 10 is the old-password text.
	 */
	public static String GetCODE_MonUserLoginMc(int code) {
		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_ACCOUNT_NOTEXIST;
			break;
		case 2:
			result = CODE_ERROR_ACCOUNT_PWD_FAIL;
			break;
		case 3:
			result = CODE_ERROR_ACCOUNT_VERSION_LOW;
			break;
		case 4:
			result = CODE_ERROR_PHONE_CODE_OUTTIME;
			break;
		case 5:
			result = CODE_ERROR_PHONE_PWD_NOKEY;
			break;
		case 6:
			result = CODE_ERROR_SEND_FAIL;
			break;
		case 7:
			result = CODE_ERROR_OPERATE_OUTTIME;
			break;
		case 8:
			result = CODE_ERROR_PARAM_VAIL;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		case 10:
			result = CODE_ERROR_OLDPWD_ERROR;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 1101:
			result = CODE_ERROR_PHONE_EXIST;
			break;
		case 1102:
			result = CODE_ERROR_PHONE_NOTEXIST;
			break;
		default:
			result = CODE_ERROR_OTHER;
		}
		return result;
	}

	/**
	 * Case for case the same as GetCODE_MonGetAccountsByPhone. Code 1 is the
	 * account-not-registered text and code 10 the old-password text.
	 */
	public static String GetCODE_GetPublicKey(int code) {

		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_ACCOUNT_NOTEXIST;
			break;
		case 2:
			result = CODE_ERROR_LOGINSESSION_OUTTIME;
			break;
		case 3:
			result = CODE_ERROR_DEV_NOT_EXISTS;
			break;
		case 4:
			result = CODE_ERROR_DEV_ON_OTHER_USER;
			break;
		case 5:
			result = CODE_ERROR_DEV_OFF_LINE;
			break;
		case 6:
			result = CODE_ERROR_SEND_FAIL;
			break;
		case 7:
			result = CODE_ERROR_OPERATE_OUTTIME;
			break;
		case 8:
			result = CODE_ERROR_PARAM_VAIL;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		case 10:
			result = CODE_ERROR_OLDPWD_ERROR;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 1101:
			result = CODE_ERROR_PHONE_EXIST;
			break;
		case 1102:
			result = CODE_ERROR_PHONE_NOTEXIST;
			break;
		default:
			result = CODE_ERROR_OTHER;
		}
		return result;
	}

	/**
	 * The same as GetCODE_MonGetAccountsByPhone except code 10, which gives the
	 * verification-code-wrong text. This is the only path to that private constant.
	 */
	public static String GetCODE_ERROR_ResetPwd(int code) {
		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_ACCOUNT_NOTEXIST;
			break;
		case 2:
			result = CODE_ERROR_LOGINSESSION_OUTTIME;
			break;
		case 3:
			result = CODE_ERROR_DEV_NOT_EXISTS;
			break;
		case 4:
			result = CODE_ERROR_DEV_ON_OTHER_USER;
			break;
		case 5:
			result = CODE_ERROR_DEV_OFF_LINE;
			break;
		case 6:
			result = CODE_ERROR_SEND_FAIL;
			break;
		case 7:
			result = CODE_ERROR_OPERATE_OUTTIME;
			break;
		case 8:
			result = CODE_ERROR_PARAM_VAIL;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		case 10:
			result = CODE_ERROR_VERRIFY_CODE_ERROR;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 1101:
			result = CODE_ERROR_PHONE_EXIST;
			break;
		case 1102:
			result = CODE_ERROR_PHONE_NOTEXIST;
			break;
		default:
			result = CODE_ERROR_OTHER;
		}
		return result;
	}

	/**
	 * The general table with one change: code 10 gives the old-password text instead of
	 * share-expired. Code 1 stays CODE_ERROR_USER_NOTEXISTS.
	 */
	public static String GetCODE_ERROR_SetUserKey(int code) {

		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_USER_NOTEXISTS;
			break;
		case 2:
			result = CODE_ERROR_LOGINSESSION_OUTTIME;
			break;
		case 3:
			result = CODE_ERROR_DEV_NOT_EXISTS;
			break;
		case 4:
			result = CODE_ERROR_DEV_ON_OTHER_USER;
			break;
		case 5:
			result = CODE_ERROR_DEV_OFF_LINE;
			break;
		case 6:
			result = CODE_ERROR_SEND_FAIL;
			break;
		case 7:
			result = CODE_ERROR_OPERATE_OUTTIME;
			break;
		case 8:
			result = CODE_ERROR_PARAM_VAIL;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		case 10:
			result = CODE_ERROR_OLDPWD_ERROR;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 1101:
			result = CODE_ERROR_PHONE_EXIST;
			break;
		case 1102:
			result = CODE_ERROR_PHONE_NOTEXIST;
			break;
		default:
			result = CODE_ERROR_OTHER;
		}
		return result;
	}

	/**
	 * A copy of getCODE_Error case for case, including the share-expired text for code 10 and both
	 * phone codes.
	 */
	public static String GetCODE_ERROR_MobileRegister(int code) {
		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_USER_NOTEXISTS;
			break;
		case 2:
			result = CODE_ERROR_LOGINSESSION_OUTTIME;
			break;
		case 3:
			result = CODE_ERROR_DEV_NOT_EXISTS;
			break;
		case 4:
			result = CODE_ERROR_DEV_ON_OTHER_USER;
			break;
		case 5:
			result = CODE_ERROR_DEV_OFF_LINE;
			break;
		case 6:
			result = CODE_ERROR_SEND_FAIL;
			break;
		case 7:
			result = CODE_ERROR_OPERATE_OUTTIME;
			break;
		case 8:
			result = CODE_ERROR_PARAM_VAIL;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		case 10:
			result = CODE_ERROR_SHARE_TIME_OUT;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 1101:
			result = CODE_ERROR_PHONE_EXIST;
			break;
		case 1102:
			result = CODE_ERROR_PHONE_NOTEXIST;
			break;
		default:
			result = CODE_ERROR_OTHER;
		}

		return result;
	}

	/**
	 * Also identical to getCODE_Error. A change to shared meanings must be repeated here by hand.
	 */
	public static String GetCODE_ERROR_GetDevBySn(int code) {
		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_USER_NOTEXISTS;
			break;
		case 2:
			result = CODE_ERROR_LOGINSESSION_OUTTIME;
			break;
		case 3:
			result = CODE_ERROR_DEV_NOT_EXISTS;
			break;
		case 4:
			result = CODE_ERROR_DEV_ON_OTHER_USER;
			break;
		case 5:
			result = CODE_ERROR_DEV_OFF_LINE;
			break;
		case 6:
			result = CODE_ERROR_SEND_FAIL;
			break;
		case 7:
			result = CODE_ERROR_OPERATE_OUTTIME;
			break;
		case 8:
			result = CODE_ERROR_PARAM_VAIL;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		case 10:
			result = CODE_ERROR_SHARE_TIME_OUT;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 1101:
			result = CODE_ERROR_PHONE_EXIST;
			break;
		case 1102:
			result = CODE_ERROR_PHONE_NOTEXIST;
			break;
		default:
			result = CODE_ERROR_OTHER;
		}
		return result;
	}

	/**
	 * Identical to getCODE_Error. For example, code 5 gives the device-offline text and code 7 the
	 * operation-timeout text.
	 */
	public static String GetCODE_ERROR_OperateDevice(int code) {
		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_USER_NOTEXISTS;
			break;
		case 2:
			result = CODE_ERROR_LOGINSESSION_OUTTIME;
			break;
		case 3:
			result = CODE_ERROR_DEV_NOT_EXISTS;
			break;
		case 4:
			result = CODE_ERROR_DEV_ON_OTHER_USER;
			break;
		case 5:
			result = CODE_ERROR_DEV_OFF_LINE;
			break;
		case 6:
			result = CODE_ERROR_SEND_FAIL;
			break;
		case 7:
			result = CODE_ERROR_OPERATE_OUTTIME;
			break;
		case 8:
			result = CODE_ERROR_PARAM_VAIL;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		case 10:
			result = CODE_ERROR_SHARE_TIME_OUT;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 1101:
			result = CODE_ERROR_PHONE_EXIST;
			break;
		case 1102:
			result = CODE_ERROR_PHONE_NOTEXIST;
			break;
		default:
			result = CODE_ERROR_OTHER;
		}
		return result;
	}

	/**
	 * A smaller table. Codes 5 to 7 have add-device meanings: limit reached, already added, device
	 * verification code wrong. Codes 8, 10, 1101 and 1102 are not listed, so they fall to the
	 * generic text. Case 11 is placed before case 5, but Java matches switch labels by value, so
	 * order does not matter.
	 */
	public static String GetCODE_ERROR_ADD_DEV(int code) {
		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_USER_NOTEXISTS;
			break;
		case 2:
			result = CODE_ERROR_LOGINSESSION_OUTTIME;
			break;
		case 3:
			result = CODE_ERROR_DEV_NOT_EXISTS;
			break;
		case 4:
			result = CODE_ERROR_DEV_ON_OTHER_USER;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 5:
			result = CODE_ERROR_ADD_DEV_MAX;
			break;
		case 6:
			result = CODE_ERROR_ADD_DEV_EXIT;
			break;
		case 7:
			result = CODE_ERROR_ADD_DEV_DEVKEY_FAILE;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		// Code 8, for instance, lands here, whereas in most other lookups it means invalid
		// parameter.
		default:
			result = CODE_ERROR_OTHER;
		}
		return result;
	}

	/**
	 * Identical to getCODE_Error, including 1101 and 1102.
	 */
	public static String GetCODE_ERROR_MonRefreshDevList2Mc(int code) {
		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_USER_NOTEXISTS;
			break;
		case 2:
			result = CODE_ERROR_LOGINSESSION_OUTTIME;
			break;
		case 3:
			result = CODE_ERROR_DEV_NOT_EXISTS;
			break;
		case 4:
			result = CODE_ERROR_DEV_ON_OTHER_USER;
			break;
		case 5:
			result = CODE_ERROR_DEV_OFF_LINE;
			break;
		case 6:
			result = CODE_ERROR_SEND_FAIL;
			break;
		case 7:
			result = CODE_ERROR_OPERATE_OUTTIME;
			break;
		case 8:
			result = CODE_ERROR_PARAM_VAIL;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		case 10:
			result = CODE_ERROR_SHARE_TIME_OUT;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 1101:
			result = CODE_ERROR_PHONE_EXIST;
			break;
		case 1102:
			result = CODE_ERROR_PHONE_NOTEXIST;
			break;
		default:
			result = CODE_ERROR_OTHER;
		}
		return result;
	}

	/**
	 * The general table except code 2, which gives the SMS-sending-failed text instead of login
	 * timeout. This matches GetCODE_MonGetPassword at code 2 but not at code 3.
	 */
	public static String GetCODE_ERROR_MonGetAuthCode(int code) {
		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_USER_NOTEXISTS;
			break;
		case 2:
			result = CODE_ERROR_MSG_SEND_FALSE;
			break;
		case 3:
			result = CODE_ERROR_DEV_NOT_EXISTS;
			break;
		case 4:
			result = CODE_ERROR_DEV_ON_OTHER_USER;
			break;
		case 5:
			result = CODE_ERROR_DEV_OFF_LINE;
			break;
		case 6:
			result = CODE_ERROR_SEND_FAIL;
			break;
		case 7:
			result = CODE_ERROR_OPERATE_OUTTIME;
			break;
		case 8:
			result = CODE_ERROR_PARAM_VAIL;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		case 10:
			result = CODE_ERROR_SHARE_TIME_OUT;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 1101:
			result = CODE_ERROR_PHONE_EXIST;
			break;
		case 1102:
			result = CODE_ERROR_PHONE_NOTEXIST;
			break;
		default:
			result = CODE_ERROR_OTHER;
		}
		return result;
	}

	/**
	 * Codes 0 to 11 follow the general table, and 14 to 17 plus 19 give the sharing failures.
	 * Codes 12, 13 and 18, and the phone codes 1101 and 1102, fall to the generic text.
	 */
	public static String GetCODE_ERROR_MonAddShareDev(int code) {
		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_USER_NOTEXISTS;
			break;
		case 2:
			result = CODE_ERROR_LOGINSESSION_OUTTIME;
			break;
		case 3:
			result = CODE_ERROR_DEV_NOT_EXISTS;
			break;
		case 4:
			result = CODE_ERROR_DEV_ON_OTHER_USER;
			break;
		case 5:
			result = CODE_ERROR_DEV_OFF_LINE;
			break;
		case 6:
			result = CODE_ERROR_SEND_FAIL;
			break;
		case 7:
			result = CODE_ERROR_OPERATE_OUTTIME;
			break;
		case 8:
			result = CODE_ERROR_PARAM_VAIL;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		case 10:
			result = CODE_ERROR_SHARE_TIME_OUT;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 14:
			result = CODE_ERROR_SHARE_USER_NOTEXIT;
			break;
		case 15:
			result = CODE_ERROR_SHARE_USER_MAX;
			break;
		case 16:
			result = CODE_ERROR_SHARE_USER_NOT_TO_ONWER;
			break;
		case 17:
			result = CODE_ERROR_SHARE_USER_EXIT;
			break;
		case 19:
			result = CODE_ERROR_SHARE_USER_TIME_OUT;
			break;
			default:
			result = CODE_ERROR_OTHER;
		}
		return result;
	}

	/**
	 * Identical to getCODE_Error. Code 2 here is the login-session-timeout text.
	 */
	public static String GetCODE_ERROR_AuthTelSession(int code) {
		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_USER_NOTEXISTS;
			break;
		case 2:
			result = CODE_ERROR_LOGINSESSION_OUTTIME;
			break;
		case 3:
			result = CODE_ERROR_DEV_NOT_EXISTS;
			break;
		case 4:
			result = CODE_ERROR_DEV_ON_OTHER_USER;
			break;
		case 5:
			result = CODE_ERROR_DEV_OFF_LINE;
			break;
		case 6:
			result = CODE_ERROR_SEND_FAIL;
			break;
		case 7:
			result = CODE_ERROR_OPERATE_OUTTIME;
			break;
		case 8:
			result = CODE_ERROR_PARAM_VAIL;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		case 10:
			result = CODE_ERROR_SHARE_TIME_OUT;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 1101:
			result = CODE_ERROR_PHONE_EXIST;
			break;
		case 1102:
			result = CODE_ERROR_PHONE_NOTEXIST;
			break;
		default:
			result = CODE_ERROR_OTHER;
		}
		return result;
	}
	
	/**
	 * Identical to getCODE_Error. Code 4 gives the device-belongs-to-another-account text and code
	 * 9 operation failed.
	 */
	public static String GetCODE_ERROR_ControlPtz(int code) {
		String result = "";
		switch (code) {
		case 0:
			result = CODE_Success;
			break;
		case 1:
			result = CODE_ERROR_USER_NOTEXISTS;
			break;
		case 2:
			result = CODE_ERROR_LOGINSESSION_OUTTIME;
			break;
		case 3:
			result = CODE_ERROR_DEV_NOT_EXISTS;
			break;
		case 4:
			result = CODE_ERROR_DEV_ON_OTHER_USER;
			break;
		case 5:
			result = CODE_ERROR_DEV_OFF_LINE;
			break;
		case 6:
			result = CODE_ERROR_SEND_FAIL;
			break;
		case 7:
			result = CODE_ERROR_OPERATE_OUTTIME;
			break;
		case 8:
			result = CODE_ERROR_PARAM_VAIL;
			break;
		case 9:
			result = CODE_ERROR_OPERATE_FAIL;
			break;
		case 10:
			result = CODE_ERROR_SHARE_TIME_OUT;
			break;
		case 11:
			result = CODE_ERROR_USER_CANCAL;
			break;
		case 1101:
			result = CODE_ERROR_PHONE_EXIST;
			break;
		case 1102:
			result = CODE_ERROR_PHONE_NOTEXIST;
			break;
		default:
			result = CODE_ERROR_OTHER;
		}
		return result;
	}
}
