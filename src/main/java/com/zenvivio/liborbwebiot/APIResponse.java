package com.zenvivio.liborbwebiot;

import org.json.JSONObject;

/**
 * Back-end reply body {"success": bool, "messages": object or array}; messages keeps the JSON
 * text of that member for the caller to parse.
 */
public class APIResponse {
    public boolean success;
    public String messages;

    public APIResponse(String body) {
        if (body == null) {
            return;
        }
        try {
            JSONObject jObj = new JSONObject(body);
            success = jObj.optBoolean("success");
            Object msg = jObj.opt("messages");
            messages = msg == null ? null : msg.toString();
        } catch (Exception e) {
            success = false;
        }
    }

    public boolean isSuccess() {
        return success;
    }
}
