package com.velnerex.dyusdk.basic.net;

import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.dyusdk.basic.unitily.MsgEnum;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Map;

/**
 * Blocking HTTP calls of the SDK; callers are already on worker threads.
 * wsRequestStruct is a SOAP 1.1 call in the namespace MsgEnum.NAME_SPACE, RequestPost a form POST.
 * Both return null when the call fails.
 */
public class BaseHttpRequest {

    private static final int TIMEOUT = 15000;
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /**
     * Sends method with one parameter, pi.name, holding the properties of req (typed typeName), to
     * url and returns the reply element (for example GetDevBySnResponse) with its children as
     * properties; null on a transport error, a non-200 answer or a SOAP fault.
     */
    public static SoapObject wsRequestStruct(String url, String method, PropertyInfo pi, KvmSerializable req, String typeName) {
        HttpURLConnection conn = null;
        try {
            byte[] body = envelope(method, pi.name, req, typeName).getBytes("UTF-8");
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            conn.setRequestProperty("SOAPAction", MsgEnum.NAME_SPACE + "#" + method);
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LogUtil.e(LogUtil.LOG, "BaseHttpRequest:" + method + ",http " + conn.getResponseCode());
                return null;
            }
            InputStream in = conn.getInputStream();
            try {
                return readReply(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            LogUtil.e(LogUtil.LOG, "BaseHttpRequest:" + method + " failed," + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Posts params form-encoded in charset and returns the reply body, or null on failure.
     */
    public static String RequestPost(String url, Map<String, String> params, String charset) {
        HttpURLConnection conn = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(e.getKey(), charset)).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), charset));
            }
            byte[] body = form.toString().getBytes(charset);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + charset);
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            in.close();
            return new String(buf.toByteArray(), charset);
        } catch (Exception e) {
            LogUtil.e(LogUtil.LOG, "BaseHttpRequest:RequestPost " + url + " failed," + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * The request envelope in ksoap2's SOAP 1.1 form.
     */
    private static String envelope(String method, String paramName, KvmSerializable req, String typeName) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<v:Envelope xmlns:i=\"").append(XSI)
                .append("\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\" xmlns:c=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:v=\"")
                .append(SOAP_ENV).append("\">");
        sb.append("<v:Header /><v:Body>");
        sb.append("<n0:").append(method).append(" id=\"o0\" c:root=\"1\" xmlns:n0=\"").append(MsgEnum.NAME_SPACE).append("\">");
        sb.append("<").append(paramName).append(" i:type=\"n0:").append(typeName).append("\">");
        Hashtable properties = new Hashtable();
        for (int i = 0; i < req.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            req.getPropertyInfo(i, properties, info);
            Object value = req.getProperty(i);
            if (value == null) {
                sb.append("<").append(info.name).append(" i:null=\"true\" />");
            } else {
                String type = info.type == PropertyInfo.INTEGER_CLASS ? "d:int" : "d:string";
                sb.append("<").append(info.name).append(" i:type=\"").append(type).append("\">")
                        .append(escape(value.toString()))
                        .append("</").append(info.name).append(">");
            }
        }
        sb.append("</").append(paramName).append(">");
        sb.append("</n0:").append(method).append(">");
        sb.append("</v:Body></v:Envelope>");
        return sb.toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Reads the first element inside the SOAP Body; a Fault gives null.
     */
    private static SoapObject readReply(InputStream in) throws Exception {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(in, "UTF-8");
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.getName().equals("Body") && SOAP_ENV.equals(parser.getNamespace())) {
                break;
            }
        }
        if (event == XmlPullParser.END_DOCUMENT || parser.nextTag() != XmlPullParser.START_TAG || parser.getName().equals("Fault")) {
            return null;
        }
        SoapObject reply = new SoapObject(parser.getNamespace(), parser.getName());
        readChildren(parser, reply);
        return reply;
    }

    /**
     * Adds each child element of the current element to target; returns the element's own text.
     */
    private static String readChildren(XmlPullParser parser, SoapObject target) throws Exception {
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil")) || "true".equals(parser.getAttributeValue(XSI, "null"));
                SoapObject child = new SoapObject(parser.getNamespace(), "anyType");
                String childText = readChildren(parser, child);
                if (nil) {
                    target.addProperty(name, null);
                } else if (child.getPropertyCount() > 0 || childText.trim().length() == 0) {
                    target.addProperty(name, child);
                } else {
                    target.addProperty(name, childText);
                }
            }
        }
        return text.toString();
    }
}
