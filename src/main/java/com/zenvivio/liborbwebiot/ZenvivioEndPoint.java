/*
 * Holds REST path templates and JSON body templates for the user, device, phone and MQTT calls.
 * Paths start with VERSION, except the two MQTT paths, which use IOT_VERSION. Each slot is filled
 * by String.format in order, e.g. DEVICE_REMOVE_DEVICE with arguments a and b gives
 * /v1.2/users/a/devices/b.
 */
package com.zenvivio.liborbwebiot;

public class ZenvivioEndPoint {
    public static final String VERSION = "/v1.2";

     public static final String IOT_VERSION = "/v1";

    public static final String USER_SIGNIN = VERSION + "/users/session";
    /**
     * This is the same string as USER_SIGNOUT, and DEVICE_REGISTER equals DEVICE_GET_DEVICE_LIST,
     * so the path alone does not tell these calls apart.
     */
    public static final String USER_SIGNIN_STATUS = VERSION + "/users/session/%s";
    public static final String USER_SIGNOUT = VERSION + "/users/session/%s";
    public static final String USER_RESETPASSWORD = VERSION + "/users/password";
    public static final String USER_RESEND_ACTIVATION = VERSION + "/users/activation/resendemail";
    public static final String USER_DELETE = VERSION + "/users/session/%s/deactivation";
    public static final String USER_CHANGEPASSWORD = VERSION + "/users/session/%s/password";
    public static final String CREATE_USER  = VERSION + "/users";
    public static final String USER_PUSHTOKEN_TO_SERVIER = VERSION + "/message/pushtoken";
    public static final String USER_GET_PROFILE = VERSION + "/users/session/%s/profile";
    public static final String PHONE_SET_PUSH_KET = VERSION + "/mobile/key/android";
    public static final String PHONE_ADD_INFO = VERSION + "/mobile/app/info/%s/%s";
    /**
     * Takes three arguments, where PHONE_ADD_INFO takes two.
     */
    public static final String PHONE_LIST_INFO = VERSION + "/mobile/app/info/%s/%s/%s";

    public static final String DEVICE_REGISTER = VERSION + "/users/%s/devices";
    public static final String DEVICE_GET_DEVICE_LIST = VERSION + "/users/%s/devices";
    public static final String DEVICE_REMOVE_DEVICE = VERSION + "/users/%s/devices/%s";
    public static final String DEVICE_SET_DEVICE_NAME = VERSION + "/users/%s/devices/name";
    public static final String DEVICE_GET_PAIRING_TOKEN = VERSION + "/users/%s/devices/pairing_key";

     public static final String USER_GET_MQTT_INFO = IOT_VERSION + "/mqtt/user";
     public static final String USER_SET_MQTT_SERVICE =  IOT_VERSION + "/mqtt/%s";

    /**
     * Body values are inserted verbatim by String.format, so each must already be valid inside a
     * JSON string; slots fill in the order listed.
     */
    public static final String USER_SIGNIN_POST = "{\"email\": \"%s\", \"password\": \"%s\"}";
    public static final String USER_RESETPASSWORD_POST = "{\"email\": \"%s\"}";
    public static final String USER_RESEND_ACTIVATION_POST = "{ \"email\": \"%s\", \"password\": \"%s\"}";
    /**
     * Three slots: current password, new password and its confirmation.
     */
    public static final String USER_CHANGEPASSWORD_POST = "{ \"password\": \"%s\", \"new_password\": \"%s\", \"confirmed_new_password\": \"%s\"}";
    public static final String USER_PUSHTOKEN_TO_SERVIER_POST = "{ \"messageToken\": \"%s\", \"platform\": \"%s\" }";
    public static final String CREATE_USER_POST = "{\"email\": \"%s\", \"password\": \"%s\", \"confirm_password\": \"%s\" , \"name\":\"%s\"}";

    /**
     * Slot order: pairing key, sid, MAC address, password.
     */
    public static final String DEVICE_REGISTER_POST = "{\"orbweb_pairing_key\":\"%s\",\"orbweb_sid\":\"%s\",\"mac_address\":\"%s\",\"password\":\"%s\"}";
    public static final String DEVICE_SET_DEVICE_NAME_POST = "{\"device_name\": \"%s\", \"zenvivio_sid\": \"%s\"}";

    public static final String PHONE_ADD_INFO_POST = "{\"password\":\"%s\", \"uuid\":\"%s\",\"phone_name\":\"%s\"}";
    /**
     * The update body adds a push token slot second, between password and uuid.
     */
    public static final String PHONE_UPDATE_INFO_POST = "{\"password\":\"%s\",\"pushtoken\":\"%s\",\"uuid\":\"%s\",\"phone_name\":\"%s\"}";
    public static final String PHONE_DELETE_INFO_POST = "{\"password\":\"%s\", \"uuid\":\"%s\"}";

    public static final String PHONE_SET_PUSH_KET_POST = "{\"keyinfo\":\"%s\"}";



    public static final String PHONE_PLATFORM = "android";

}
