// Stand-in for org.json's XML class (org.json:json clashes with Android's org.json, which lacks it): toJSONObject only.
package org.json;

/**
 * Converts XML text to a JSONObject the way org.json's XML.toJSONObject does: each element becomes
 * a key, repeated elements become a JSONArray, attributes become keys, an element with only text
 * becomes its value (a number or boolean when the text reads as one, otherwise the string), an
 * empty element becomes "", and text beside child elements goes under "content".
 */
public class XML {

    public static JSONObject toJSONObject(String string) throws JSONException {
        JSONObject result = new JSONObject();
        Parser p = new Parser(string);
        while (p.skipToTag()) {
            p.parseElement(result);
        }
        return result;
    }

    /**
     * org.json's rule: "true"/"false"/"null", integers written without leading zeros, and decimals
     * become values; everything else stays a string.
     */
    static Object stringToValue(String string) {
        if (string.equals("")) {
            return string;
        }
        if (string.equalsIgnoreCase("true")) {
            return Boolean.TRUE;
        }
        if (string.equalsIgnoreCase("false")) {
            return Boolean.FALSE;
        }
        if (string.equalsIgnoreCase("null")) {
            return JSONObject.NULL;
        }
        char initial = string.charAt(0);
        if ((initial >= '0' && initial <= '9') || initial == '-') {
            try {
                if (string.indexOf('.') > -1 || string.indexOf('e') > -1 || string.indexOf('E') > -1 || "-0".equals(string)) {
                    Double d = Double.valueOf(string);
                    if (!d.isInfinite() && !d.isNaN()) {
                        return d;
                    }
                } else {
                    Long myLong = Long.valueOf(string);
                    if (string.equals(myLong.toString())) {
                        if (myLong.longValue() == myLong.intValue()) {
                            return Integer.valueOf(myLong.intValue());
                        }
                        return myLong;
                    }
                }
            } catch (Exception ignore) {
            }
        }
        return string;
    }

    private static class Parser {
        private final String s;
        private int pos;

        Parser(String s) {
            this.s = s;
        }

        /**
         * Moves to the next element start tag, skipping text, declarations, comments and
         * DOCTYPE; false at the end.
         */
        boolean skipToTag() throws JSONException {
            while (true) {
                int lt = s.indexOf('<', pos);
                if (lt < 0) {
                    pos = s.length();
                    return false;
                }
                pos = lt;
                if (s.startsWith("<?", pos)) {
                    pos = end("?>");
                } else if (s.startsWith("<!--", pos)) {
                    pos = end("-->");
                } else if (s.startsWith("<!", pos)) {
                    pos = end(">");
                } else {
                    return true;
                }
            }
        }

        private int end(String close) throws JSONException {
            int i = s.indexOf(close, pos);
            if (i < 0) {
                throw new JSONException("Unclosed markup at " + pos);
            }
            return i + close.length();
        }

        /**
         * Parses the element at pos (on its '<') and accumulates it into context.
         */
        void parseElement(JSONObject context) throws JSONException {
            pos++;
            String tagName = name();
            JSONObject obj = new JSONObject();
            // attributes
            while (true) {
                skipSpace();
                if (pos >= s.length()) {
                    throw new JSONException("Misshaped tag " + tagName);
                }
                char c = s.charAt(pos);
                if (c == '/') {
                    if (!s.startsWith("/>", pos)) {
                        throw new JSONException("Misshaped tag " + tagName);
                    }
                    pos += 2;
                    context.accumulate(tagName, obj.length() > 0 ? obj : "");
                    return;
                }
                if (c == '>') {
                    pos++;
                    break;
                }
                String attr = name();
                skipSpace();
                if (pos >= s.length() || s.charAt(pos) != '=') {
                    obj.accumulate(attr, "");
                    continue;
                }
                pos++;
                skipSpace();
                char q = s.charAt(pos);
                int close = s.indexOf(q, pos + 1);
                if ((q != '"' && q != '\'') || close < 0) {
                    throw new JSONException("Missing quote in tag " + tagName);
                }
                obj.accumulate(attr, stringToValue(unescape(s.substring(pos + 1, close))));
                pos = close + 1;
            }
            // content
            StringBuilder text = new StringBuilder();
            while (true) {
                int lt = s.indexOf('<', pos);
                if (lt < 0) {
                    throw new JSONException("Unclosed tag " + tagName);
                }
                text.append(unescape(s.substring(pos, lt)));
                pos = lt;
                if (s.startsWith("</", pos)) {
                    pos += 2;
                    String closeName = name();
                    if (!closeName.equals(tagName)) {
                        throw new JSONException("Mismatched " + tagName + " and " + closeName);
                    }
                    skipSpace();
                    if (pos >= s.length() || s.charAt(pos) != '>') {
                        throw new JSONException("Misshaped close tag " + tagName);
                    }
                    pos++;
                    break;
                } else if (s.startsWith("<![CDATA[", pos)) {
                    int e = s.indexOf("]]>", pos);
                    if (e < 0) {
                        throw new JSONException("Unclosed CDATA");
                    }
                    String cdata = s.substring(pos + 9, e);
                    if (cdata.length() > 0) {
                        obj.accumulate("content", cdata);
                    }
                    pos = e + 3;
                } else if (s.startsWith("<!--", pos)) {
                    pos = end("-->");
                } else if (s.startsWith("<?", pos)) {
                    pos = end("?>");
                } else {
                    flushText(obj, text);
                    parseElement(obj);
                }
            }
            flushText(obj, text);
            if (obj.length() == 0) {
                context.accumulate(tagName, "");
            } else if (obj.length() == 1 && obj.opt("content") != null) {
                context.accumulate(tagName, obj.opt("content"));
            } else {
                context.accumulate(tagName, obj);
            }
        }

        private void flushText(JSONObject obj, StringBuilder text) throws JSONException {
            String t = text.toString().trim();
            if (t.length() > 0) {
                obj.accumulate("content", stringToValue(t));
            }
            text.setLength(0);
        }

        private String name() throws JSONException {
            int start = pos;
            while (pos < s.length()) {
                char c = s.charAt(pos);
                if (Character.isWhitespace(c) || c == '>' || c == '/' || c == '=' || c == '<') {
                    break;
                }
                pos++;
            }
            if (pos == start) {
                throw new JSONException("Missing name at " + start);
            }
            return s.substring(start, pos);
        }

        private void skipSpace() {
            while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                pos++;
            }
        }

        private static String unescape(String t) {
            if (t.indexOf('&') < 0) {
                return t;
            }
            StringBuilder sb = new StringBuilder();
            int i = 0;
            while (i < t.length()) {
                char c = t.charAt(i);
                int semi = c == '&' ? t.indexOf(';', i) : -1;
                if (semi < 0) {
                    sb.append(c);
                    i++;
                    continue;
                }
                String ent = t.substring(i + 1, semi);
                if (ent.equals("amp")) {
                    sb.append('&');
                } else if (ent.equals("lt")) {
                    sb.append('<');
                } else if (ent.equals("gt")) {
                    sb.append('>');
                } else if (ent.equals("quot")) {
                    sb.append('"');
                } else if (ent.equals("apos")) {
                    sb.append('\'');
                } else if (ent.startsWith("#x") || ent.startsWith("#X")) {
                    sb.appendCodePoint(Integer.parseInt(ent.substring(2), 16));
                } else if (ent.startsWith("#")) {
                    sb.appendCodePoint(Integer.parseInt(ent.substring(1)));
                } else {
                    sb.append('&').append(ent).append(';');
                }
                i = semi + 1;
            }
            return sb.toString();
        }
    }
}
