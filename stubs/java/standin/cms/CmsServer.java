// Stand-in for the CMS SOAP web service (the vendor's service is not available): an HTTP server on 127.0.0.1 answering from CmsState.
package standin.cms;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;

/**
 * The CMS: SOAP 1.1 calls in namespace "urn:cu" (POST, any path; the reply element is
 * METHOD + "Response" holding Result first, then the fields the app reads), and
 * GET /p2pid?devid=elreria-DEVID answering {"status":"1","message":"<p2p id>"}.
 * Result codes are the ones MsgEnum maps for each call.
 * Point the app at it with DyuSharedPreferencesUtil.setCmsUrl(CmsServer.start()).
 */
public class CmsServer {

    private static final String NS = "urn:cu";
    private static ServerSocket server;
    private static String url;
    private static KeyPair keyPair;

    /** Starts the server once; returns "http://127.0.0.1:PORT". */
    public static synchronized String start() {
        if (url != null) {
            return url;
        }
        try {
            server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("CMS stand-in cannot listen", e);
        }
        url = "http://127.0.0.1:" + server.getLocalPort();
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    final Socket socket;
                    try {
                        socket = server.accept();
                    } catch (IOException e) {
                        return;
                    }
                    Thread worker = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            serve(socket);
                        }
                    }, "cms-standin-conn");
                    worker.setDaemon(true);
                    worker.start();
                }
            }
        }, "cms-standin");
        accept.setDaemon(true);
        accept.start();
        return url;
    }

    /** Forgets every account, code, device and share. */
    public static void reset() {
        CmsState.reset();
    }

    static int port() {
        return server.getLocalPort();
    }

    // ---------------------------------------------------------------- HTTP

    private static void serve(Socket socket) {
        try {
            socket.setSoTimeout(30000);
            InputStream in = socket.getInputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.length() == 0) {
                socket.close();
                return;
            }
            int length = 0;
            String line;
            while ((line = readLine(in)) != null && line.length() > 0) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                    length = Integer.parseInt(line.substring(colon + 1).trim());
                }
            }
            byte[] body = new byte[length];
            int read = 0;
            while (read < length) {
                int n = in.read(body, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            String[] parts = requestLine.split(" ");
            String method = parts[0];
            String target = parts.length > 1 ? parts[1] : "/";

            int status = 200;
            String type;
            String answer;
            if (method.equals("GET") && target.startsWith("/p2pid")) {
                type = "application/json;charset=utf-8";
                answer = p2pId(query(target, "devid"));
            } else if (method.equals("POST")) {
                type = "text/xml;charset=utf-8";
                answer = soap(new String(body, 0, read, "UTF-8"));
                if (answer == null) {
                    status = 500;
                    answer = fault("unknown call");
                }
            } else {
                status = 404;
                type = "text/plain";
                answer = "not found";
            }
            byte[] out = answer.getBytes("UTF-8");
            OutputStream os = socket.getOutputStream();
            os.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n"
                    + "Content-Type: " + type + "\r\n"
                    + "Content-Length: " + out.length + "\r\n"
                    + "Connection: close\r\n\r\n").getBytes("UTF-8"));
            os.write(out);
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException ignore) {
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                buf.write(c);
            }
        }
        if (c == -1 && buf.size() == 0) {
            return null;
        }
        return buf.toString("UTF-8");
    }

    private static String query(String target, String key) throws IOException {
        int q = target.indexOf('?');
        if (q < 0) {
            return "";
        }
        for (String pair : target.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- P2P id lookup

    private static String p2pId(String devName) throws Exception {
        JSONObject json = new JSONObject();
        CmsState.Device d = null;
        synchronized (CmsState.class) {
            if (devName.startsWith("elreria-")) {
                d = CmsState.deviceById(devName.substring("elreria-".length()));
            }
            if (d != null && d.p2pId != null && d.p2pId.length() > 0) {
                json.put("status", "1");
                json.put("message", d.p2pId);
            } else {
                json.put("status", "0");
                json.put("message", "no p2p id for " + devName);
            }
        }
        return json.toString();
    }

    // ---------------------------------------------------------------- SOAP

    /** A parsed XML element: name, text and children. */
    static class Node {
        String name;
        String text = "";
        boolean nil;
        final List<Node> children = new ArrayList<Node>();

        Node child(String n) {
            for (Node c : children) {
                if (c.name.equals(n)) {
                    return c;
                }
            }
            return null;
        }

        /** Text of the child n, null when absent or nil. */
        String get(String n) {
            Node c = child(n);
            return c == null || c.nil ? null : c.text;
        }
    }

    static Node parse(String xml) throws Exception {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser p = factory.newPullParser();
        p.setInput(new StringReader(xml));
        while (p.next() != XmlPullParser.START_TAG) {
            // skip the prolog
        }
        return readNode(p);
    }

    private static Node readNode(XmlPullParser p) throws Exception {
        Node n = new Node();
        n.name = p.getName();
        for (int i = 0; i < p.getAttributeCount(); i++) {
            String a = p.getAttributeName(i);
            if ((a.equals("nil") || a.equals("null")) && "true".equals(p.getAttributeValue(i))) {
                n.nil = true;
            }
        }
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = p.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.TEXT) {
                text.append(p.getText());
            } else if (event == XmlPullParser.START_TAG) {
                n.children.add(readNode(p));
            }
        }
        n.text = text.toString();
        return n;
    }

    /** Builds the reply element's content. */
    static class Reply {
        final StringBuilder sb = new StringBuilder();

        Reply(int result) {
            add("Result", String.valueOf(result));
        }

        Reply add(String name, Object value) {
            String v = value == null ? "" : value.toString();
            sb.append('<').append(name).append('>').append(escape(v)).append("</").append(name).append('>');
            return this;
        }

        Reply open(String name) {
            sb.append('<').append(name).append('>');
            return this;
        }

        Reply close(String name) {
            sb.append("</").append(name).append('>');
            return this;
        }
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String envelope(String method, Reply r) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns=\"" + NS + "\">"
                + "<SOAP-ENV:Body><ns:" + method + "Response>" + r.sb + "</ns:" + method + "Response>"
                + "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
    }

    private static String fault(String why) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body>"
                + "<SOAP-ENV:Fault><faultcode>SOAP-ENV:Client</faultcode><faultstring>" + escape(why) + "</faultstring></SOAP-ENV:Fault>"
                + "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
    }

    /** Answers one SOAP envelope; null for a call this service does not know. */
    static String soap(String xml) throws Exception {
        Node body = parse(xml).child("Body");
        if (body == null || body.children.isEmpty()) {
            return null;
        }
        Node call = body.children.get(0);
        Node req = call.children.isEmpty() ? new Node() : call.children.get(0);
        Reply r;
        synchronized (CmsState.class) {
            r = answer(call.name, req);
        }
        return r == null ? null : envelope(call.name, r);
    }

    private static Reply answer(String method, Node req) throws Exception {
        if (method.equals("GetPublicKey")) {
            return getPublicKey(req);
        } else if (method.equals("MonUserLoginMc")) {
            return login(req);
        } else if (method.equals("MonGetAccountsByPhone")) {
            return accountsByPhone(req);
        } else if (method.equals("MonGetAuthCode")) {
            return authCode(req);
        } else if (method.equals("MobileRegister")) {
            return register(req);
        } else if (method.equals("MonGetPassword")) {
            return getPassword(req);
        } else if (method.equals("ResetPwd")) {
            return resetPwd(req);
        } else if (method.equals("AuthTelSession")) {
            return authTelSession(req);
        } else if (method.equals("MonGetProductClientVersion")) {
            return new Reply(0).add("ClientVersion", CmsState.clientVersion)
                    .add("DownloadUrl", CmsState.downloadUrl).add("ProtocolVersion", "1");
        }
        // the rest need a session
        CmsState.Account a = CmsState.accounts.get(String.valueOf(req.get("Account")));
        if (a == null) {
            return new Reply(1);
        }
        if (a.session == null || !a.session.equals(req.get("LoginSession"))) {
            return new Reply(2);
        }
        if (method.equals("SetUserKey")) {
            if (!a.password.equals(req.get("Password"))) {
                return new Reply(10);
            }
            if (empty(req.get("NewPassword"))) {
                return new Reply(8);
            }
            a.password = req.get("NewPassword");
            return new Reply(0);
        } else if (method.equals("SetUserName")) {
            a.userName = nz(req.get("UserName"));
            return new Reply(0);
        } else if (method.equals("SetRooboUid")) {
            a.rooboUid = nz(req.get("RooboUid"));
            return new Reply(0);
        } else if (method.equals("GetDevBySn")) {
            return getDevBySn(a, req);
        }
        CmsState.Device d = CmsState.deviceById(String.valueOf(req.get("DevID")));
        if (d == null) {
            return new Reply(3);
        }
        if (method.equals("AddDev")) {
            if (a.account.equals(d.owner)) {
                return new Reply(6);
            }
            if (d.owner != null) {
                return new Reply(4);
            }
            if (!devKeyOk(d, req)) {
                return new Reply(7);
            }
            d.owner = a.account;
            d.shares.remove(d.shareOf(a.account));
            return new Reply(0);
        } else if (method.equals("DelDev")) {
            if (!a.account.equals(d.owner)) {
                return new Reply(4);
            }
            if (!devKeyOk(d, req)) {
                return new Reply(7);
            }
            d.owner = null;
            d.shares.clear();
            return new Reply(0);
        } else if (method.equals("MonAddShareDev")) {
            return addShare(a, d, req);
        } else if (method.equals("MonCancelShareDevMc")) {
            String someone = nz(req.get("Someone"));
            if (!a.account.equals(d.owner) && !a.account.equals(someone)) {
                return new Reply(4);
            }
            CmsState.Share s = d.shareOf(someone);
            if (s == null) {
                return new Reply(14);
            }
            d.shares.remove(s);
            return new Reply(0);
        }
        if (!d.isUser(a.account)) {
            return new Reply(4);
        }
        if (method.equals("MonGetDevShareListMc")) {
            Reply r = new Reply(0);
            for (CmsState.Share s : d.shares) {
                CmsState.Account u = CmsState.accounts.get(s.someone);
                r.open("ShareInfo").add("Someone", s.someone).add("BeginTime", s.beginTime).add("EndTime", s.endTime)
                        .add("Privilege", s.privilege).add("UserName", u == null ? "" : u.userName)
                        .add("RooboUid", u == null ? "" : u.rooboUid).close("ShareInfo");
            }
            return r;
        } else if (method.equals("SetDevName")) {
            if (empty(req.get("ChannelName"))) {
                return new Reply(8);
            }
            d.name = req.get("ChannelName");
            return new Reply(0);
        } else if (method.equals("GetDevVersion")) {
            return new Reply(0).add("CurDevVer", d.version).add("NewDevVer", d.newVersion);
        }
        // the rest reach the device itself
        if (!d.online) {
            return new Reply(5);
        }
        if (method.equals("RebootDev")) {
            d.reboots++;
            return new Reply(0);
        } else if (method.equals("NotifyUpgrade")) {
            if (d.newVersion.length() > 0) {
                d.version = d.newVersion;
                d.newVersion = "";
            }
            return new Reply(0);
        } else if (method.equals("ControlPtz")) {
            d.settings.put("PtzDirection", nz(req.get("PtzDirection")));
            return new Reply(0);
        } else if (method.equals("OperateDevice")) {
            return operate(a, d, req);
        }
        return null;
    }

    private static Reply getPublicKey(Node req) throws Exception {
        if (!CmsState.accounts.containsKey(String.valueOf(req.get("Account")))) {
            return new Reply(1);
        }
        return new Reply(0).add("PublicKey", java.util.Base64.getEncoder().encodeToString(keyPair().getPublic().getEncoded()));
    }

    /**
     * TelPassword is md5Pwd(password) RSA-encrypted (PKCS#1) with the GetPublicKey key, in
     * Base64; it is decrypted and compared with the stored md5Pwd.
     */
    private static Reply login(Node req) throws Exception {
        CmsState.Account a = CmsState.accounts.get(String.valueOf(req.get("Account")));
        if (a == null) {
            return new Reply(1);
        }
        String sent;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair().getPrivate());
            sent = new String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(nz(req.get("TelPassword")))), "UTF-8");
        } catch (Exception e) {
            sent = null;
        }
        if (sent == null || !sent.equalsIgnoreCase(a.password)) {
            return new Reply(2);
        }
        a.session = CmsState.hex(16);
        return new Reply(0).add("LoginSession", a.session);
    }

    private static Reply accountsByPhone(Node req) {
        String phone = nz(req.get("Phone"));
        List<CmsState.Account> found = new ArrayList<CmsState.Account>();
        for (CmsState.Account a : CmsState.accounts.values()) {
            if (phone.equals(a.phone)) {
                found.add(a);
            }
        }
        Reply r = new Reply(0).add("AccountNum", found.size());
        for (CmsState.Account a : found) {
            r.open("AccountInfo").add("Account", a.account).add("UserName", a.userName).close("AccountInfo");
        }
        return r;
    }

    /** Sends (records) a six-digit SMS code for the phone and returns it, as the CMS does. */
    private static Reply authCode(Node req) {
        String phone = req.get("MobileTel");
        if (empty(phone)) {
            return new Reply(8);
        }
        String code = newCode();
        CmsState.authCodes.put(phone, code);
        return new Reply(0).add("AuthCode", code);
    }

    private static Reply register(Node req) {
        String account = req.get("Account");
        String phone = req.get("MobileTel");
        String password = req.get("TelPassword");
        if (empty(account) || empty(phone) || empty(password)) {
            return new Reply(8);
        }
        if (CmsState.accounts.containsKey(account)) {
            return new Reply(1101);
        }
        CmsState.addAccount(account, phone, password);
        return new Reply(0);
    }

    /** PwdType 1: sends an SMS code to the account's phone, which ResetPwd then takes. */
    private static Reply getPassword(Node req) {
        CmsState.Account a = CmsState.accounts.get(String.valueOf(req.get("Account")));
        if (a == null) {
            return new Reply(1);
        }
        CmsState.authCodes.put(a.phone, newCode());
        return new Reply(0);
    }

    private static Reply resetPwd(Node req) {
        CmsState.Account a = CmsState.accounts.get(String.valueOf(req.get("Account")));
        if (a == null) {
            return new Reply(1);
        }
        String code = CmsState.authCodes.get(a.phone);
        if (code == null || !code.equals(nz(req.get("TelPassword")).trim())) {
            return new Reply(10);
        }
        if (empty(req.get("NewPassword"))) {
            return new Reply(8);
        }
        a.password = req.get("NewPassword");
        CmsState.authCodes.remove(a.phone);
        return new Reply(0);
    }

    private static Reply authTelSession(Node req) {
        for (CmsState.Account a : CmsState.accounts.values()) {
            if (a.phone.equals(req.get("Tel")) && a.session != null && a.session.equals(req.get("LoginSession"))) {
                return new Reply(0);
            }
        }
        return new Reply(2);
    }

    private static Reply getDevBySn(CmsState.Account a, Node req) {
        CmsState.Device d = CmsState.device(nz(req.get("DevSn")));
        if (d == null) {
            return new Reply(3);
        }
        if (!d.isUser(a.account)) {
            return new Reply(4);
        }
        return new Reply(0).add("Devid", d.devId).add("Name", d.name).add("version", d.version)
                .add("Logintime", d.loginTime).add("State", d.online ? "1" : "0")
                .add("IpForUserLogin", "127.0.0.1").add("PortForUserLogin", port())
                .add("CloudStorageFlag", "0").add("apiID", d.apiId).add("apiToken", d.apiToken)
                .add("DevSN", d.devSn).add("p2pID", d.p2pId).add("MAC", d.mac).add("Account", d.owner);
    }

    private static Reply addShare(CmsState.Account a, CmsState.Device d, Node req) {
        if (!a.account.equals(d.owner)) {
            return new Reply(4);
        }
        String someone = nz(req.get("Someone"));
        if (someone.equals(a.account)) {
            return new Reply(16);
        }
        if (!CmsState.accounts.containsKey(someone)) {
            return new Reply(14);
        }
        if (d.shareOf(someone) != null) {
            return new Reply(17);
        }
        CmsState.Share s = new CmsState.Share();
        s.someone = someone;
        s.beginTime = nz(req.get("Begintime"));
        s.endTime = nz(req.get("Endtime"));
        s.privilege = nz(req.get("Privilege"));
        d.shares.add(s);
        return new Reply(0);
    }

    private static boolean devKeyOk(CmsState.Device d, Node req) {
        return d.devId.substring(d.devId.length() - 6).equals(req.get("DevKey"));
    }

    // ---------------------------------------------------------------- OperateDevice

    private static final String[] PROMPTS = {"welcomePrompt", "networkPrompt", "videoPrompt"};

    /**
     * The Message of a request is XML, with or without a Message root; the Message of a reply is
     * "<Message>...</Message>". Set operations keep the values on the device; get operations
     * answer from them.
     */
    private static Reply operate(CmsState.Account a, CmsState.Device d, Node req) throws Exception {
        int op;
        try {
            op = Integer.parseInt(nz(req.get("Operate")).trim());
        } catch (NumberFormatException e) {
            return new Reply(8);
        }
        Node msg;
        try {
            msg = parse("<r>" + nz(req.get("Message")) + "</r>");
        } catch (Exception e) {
            return new Reply(8);
        }
        if (msg.children.size() == 1 && msg.children.get(0).name.equals("Message")) {
            msg = msg.children.get(0);
        }
        java.util.Map<String, String> s = d.settings;
        StringBuilder out = new StringBuilder();
        switch (op) {
            case 10:
                if (!number(msg.get("mp3Volume"))) {
                    return new Reply(8);
                }
                s.put("mp3Volume", msg.get("mp3Volume").trim());
                break;
            case 11:
                field(out, "mp3Volume", s.get("mp3Volume"));
                break;
            case 16:
                for (String p : PROMPTS) {
                    Node n = msg.child(p);
                    if (n != null) {
                        for (String f : new String[]{"Flag", "BeginTime", "EndTime"}) {
                            if (n.get(f) != null) {
                                s.put(p + "." + f, n.get(f).trim());
                            }
                        }
                    }
                }
                break;
            case 17:
                for (String p : PROMPTS) {
                    out.append('<').append(p).append('>');
                    field(out, "Flag", s.get(p + ".Flag"));
                    field(out, "BeginTime", s.get(p + ".BeginTime"));
                    field(out, "EndTime", s.get(p + ".EndTime"));
                    out.append("</").append(p).append('>');
                }
                break;
            case 20:
                field(out, "DevVer", d.version);
                field(out, "DevID", d.devId);
                field(out, "SSID", d.ssid);
                field(out, "DevIP", d.ip);
                field(out, "MAC", d.mac);
                break;
            case 23:
                if (!a.account.equals(msg.get("Account")) || !a.session.equals(msg.get("LoginSession"))) {
                    return new Reply(2);
                }
                s.put("StreamType", nz(msg.get("StreamType")).trim());
                s.put("HashToken", CmsState.hex(16));
                field(out, "p2pID", d.p2pId);
                field(out, "HashToken", s.get("HashToken"));
                field(out, "VideoPort", String.valueOf(d.videoPort));
                field(out, "TalkPort", String.valueOf(d.talkPort));
                break;
            case 25:
                field(out, "BatteryState", s.get("BatteryState"));
                field(out, "Percentage", s.get("Percentage"));
                break;
            case 26:
                if (!number(msg.get("LockState"))) {
                    return new Reply(8);
                }
                s.put("LockState", msg.get("LockState").trim());
                break;
            case 27:
                field(out, "LockState", s.get("LockState"));
                break;
            case 28:
                d.online = false;
                break;
            case 29:
                if (!number(msg.get("LedArrayState"))) {
                    return new Reply(8);
                }
                s.put("LedArrayState", msg.get("LedArrayState").trim());
                break;
            case 30:
                field(out, "LedArrayState", s.get("LedArrayState"));
                break;
            case 31:
                if (!number(msg.get("Flag")) || empty(msg.get("BeginTime")) || empty(msg.get("EndTime"))) {
                    return new Reply(8);
                }
                s.put("mute.Flag", msg.get("Flag").trim());
                s.put("mute.BeginTime", msg.get("BeginTime").trim());
                s.put("mute.EndTime", msg.get("EndTime").trim());
                break;
            case 32:
                // the device keeps the HHmm it was set to (op 31) and answers HHmmss, the six
                // digits GET_DEV_MUTE pads to and DevNotDisturbActivity cuts HH and mm from
                field(out, "Flag", s.get("mute.Flag"));
                field(out, "BeginTime", s.get("mute.BeginTime") + "00");
                field(out, "EndTime", s.get("mute.EndTime") + "00");
                break;
            case 33:
                if (!number(msg.get("PtzDirection")) || !number(msg.get("Degree"))) {
                    return new Reply(8);
                }
                s.put("PtzDirectionH", msg.get("PtzDirection").trim());
                s.put("PtzDegreeH", msg.get("Degree").trim());
                break;
            case 34:
                field(out, "PtzDirectionH", s.get("PtzDirectionH"));
                field(out, "PtzDegreeH", s.get("PtzDegreeH"));
                break;
            default:
                return new Reply(8);
        }
        Reply r = new Reply(0);
        if (out.length() > 0) {
            r.add("Message", "<Message>" + out + "</Message>");
        }
        return r;
    }

    private static void field(StringBuilder out, String name, String value) {
        out.append('<').append(name).append('>').append(escape(nz(value))).append("</").append(name).append('>');
    }

    // ---------------------------------------------------------------- helpers

    private static synchronized KeyPair keyPair() throws Exception {
        if (keyPair == null) {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(1024);
            keyPair = gen.generateKeyPair();
        }
        return keyPair;
    }

    private static String newCode() {
        return String.format(Locale.US, "%06d", CmsState.RANDOM.nextInt(1000000));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().length() == 0;
    }

    private static boolean number(String s) {
        if (empty(s)) {
            return false;
        }
        try {
            Integer.parseInt(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
