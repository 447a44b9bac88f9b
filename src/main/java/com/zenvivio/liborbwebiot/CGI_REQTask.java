package com.zenvivio.liborbwebiot;

import android.os.AsyncTask;
import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The String varargs are the request's arguments, read by index in doInBackground; the Boolean
 * result is true only when a non-empty reply text was read.
 */
public class CGI_REQTask extends AsyncTask<String,Integer,Boolean> {
    private final String TAG = "CGI_REQTask";
    /**
     * Copied from the request at construction and cleared on cancel; onPostExecute calls it only
     * while it is non-null.
     */
    private ReqResultListener mReqResultListener = null;
    /**
     * Reply text with everything from the first NUL dropped; stays null until a reply carries
     * payload bytes or needs further reads.
     */
    private String mResultJson ;

    /**
     * Escapes a value for a JSON string literal: a quote or backslash gets a preceding backslash,
     * and any char below 0x20 becomes backslash-u plus four hex digits, so a tab (0x09) gives
     * backslash-u0009. A null input returns null, which String.format then writes as the text
     * null.
     */
    private static String jsonEscape(String s) {
        if (s == null)
            return null;
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\')
                sb.append('\\').append(c);
            else if (c < 0x20)
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            else
                sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Builds the P2P credential frame: the three values are escaped into P2PAuthReq in server ID,
     * name, password order, and only the log copy shows *** in place of the password.
     */
    class p2pAuth_req{
        private  ByteBuffer bb;
        public p2pAuth_req(String serial, String userName, String password) {
            String StrCmd = String.format(P2PAuthReq, jsonEscape(serial), jsonEscape(userName), jsonEscape(password));
            ZenvivioIOTManager.olog(TAG, "p2pAuth_req " + String.format(P2PAuthReq, serial, userName, "***") );

            int lengthCmd = StrCmd.length();

            // The extra byte stays zero and terminates the text on the wire; the whole frame is
            // the 8 header bytes plus this length.
            int payload_length = lengthCmd + 1;
            byte []strCmd = new byte[payload_length];
            byte []data = new byte[8+payload_length];
            byte[] strByte_utf = null;
            try{
                // ISO-8859-1 gives at most one byte per char, so the copy below fits in strCmd and
                // leaves its last byte zero.
                strByte_utf = StrCmd.getBytes("ISO-8859-1");
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
            System.arraycopy(strByte_utf, 0, strCmd, 0, strByte_utf.length);

            bb = ByteBuffer.wrap(data);
            // Header fields are little-endian 32-bit ints, type first and then payload length,
            // e.g. type 1 and length 29 go out as 01 00 00 00 1D 00 00 00.
            bb.order(ByteOrder.LITTLE_ENDIAN);
            bb.putInt(DEVICE_TYPE_JSON);
            bb.putInt(payload_length);

            bb.put(strCmd, 0, payload_length);
        }
        /**
         * Rewinds to position 0 and copies the whole backing array, so repeated calls return the
         * same full frame.
         */
        public byte[] getData(){
            bb.rewind();
            byte[] data1 = new byte[bb.remaining()];
            ZenvivioIOTManager.olog(TAG, "getData " + data1.length );
            bb.get(data1);
            return data1;
        }
    }

    /**
     * Frame for the fixed DeviceInfoReq text: its 28 chars become a 29-byte payload and a 37-byte
     * frame.
     */
    class zenvivio_device_info_req{
        private  ByteBuffer bb;
        public zenvivio_device_info_req(){
            String StrCmd = DeviceInfoReq;
            int lengthCmd = StrCmd.length();

            int payload_length = lengthCmd + 1;
            byte []strCmd = new byte[payload_length];
            byte []data = new byte[8+payload_length];
            byte[] strByte_utf = null;
            try{
                strByte_utf = StrCmd.getBytes("ISO-8859-1");
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
            System.arraycopy(strByte_utf, 0, strCmd, 0, strByte_utf.length);

            bb = ByteBuffer.wrap(data);
            bb.order(ByteOrder.LITTLE_ENDIAN);
            bb.putInt(DEVICE_TYPE_JSON);
            bb.putInt(payload_length);

            bb.put(strCmd, 0, payload_length);
        }

        public byte[] getData(){
            bb.rewind();


            byte[] data1 = new byte[bb.remaining()];
            ZenvivioIOTManager.olog(TAG, "getData " + data1.length );

            bb.get(data1);

            return data1;
        }
    }

    /**
     * Same framing as the other builders, carrying the fixed DeviceCGIQueryReq text with no
     * arguments.
     */
    class zenvivio_device_cgiquery_req{
        private  ByteBuffer bb;
        public zenvivio_device_cgiquery_req(){
            String StrCmd = DeviceCGIQueryReq;

            int lengthCmd = StrCmd.length();

            int payload_length = lengthCmd + 1;

            byte []strCmd = new byte[payload_length];
            byte []data = new byte[8+payload_length];

            byte[] strByte_utf = null;
            try{
                strByte_utf = StrCmd.getBytes("ISO-8859-1");
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
            System.arraycopy(strByte_utf, 0, strCmd, 0, strByte_utf.length);

            bb = ByteBuffer.wrap(data);
            bb.order(ByteOrder.LITTLE_ENDIAN);
            bb.putInt(DEVICE_TYPE_JSON);
            bb.putInt(payload_length);

            bb.put(strCmd, 0, payload_length);

        }
        public byte[] getData(){
            bb.rewind();

            byte[] data1 = new byte[bb.remaining()];
            ZenvivioIOTManager.olog(TAG, "getData " + data1.length );

            bb.get(data1);

            return data1;
        }
    }

    /**
     * Frames DevicePairReq with the escaped name and key in positions 1 and 2; the logged text is
     * the full formatted command.
     */
    class zenvivio_device_pair_req{
        private  ByteBuffer bb;
        public zenvivio_device_pair_req(String name, String key){
            String StrCmd = String.format(DevicePairReq,jsonEscape(name),jsonEscape(key));

            ZenvivioIOTManager.olog(TAG, "zenvivio_device_pair_req " + StrCmd );

            int lengthCmd = StrCmd.length();

            int payload_length = lengthCmd + 1;

            byte []strCmd = new byte[payload_length];
            byte []data = new byte[8+payload_length];

            byte[] strByte_utf = null;
            try{
                strByte_utf = StrCmd.getBytes("ISO-8859-1");
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
            System.arraycopy(strByte_utf, 0, strCmd, 0, strByte_utf.length);

            bb = ByteBuffer.wrap(data);
            bb.order(ByteOrder.LITTLE_ENDIAN);
            bb.putInt(DEVICE_TYPE_JSON);
            bb.putInt(payload_length);

            bb.put(strCmd, 0, payload_length);
        }
        public byte[] getData(){
            bb.rewind();

            byte[] data1 = new byte[bb.remaining()];
            ZenvivioIOTManager.olog(TAG, "getData " + data1.length );

            bb.get(data1);

            return data1;
        }
    }

    /**
     * Frames DeviceRTSPInfoReqReq with the escaped account and password; only the log copy has the
     * password replaced by ***.
     */
    class zenvivio_DeviceRTSPInfoReq_req{
        private  ByteBuffer bb;
        public zenvivio_DeviceRTSPInfoReq_req(String account, String pwd){
            String StrCmd = String.format(DeviceRTSPInfoReqReq,jsonEscape(account),jsonEscape(pwd));

            ZenvivioIOTManager.olog(TAG, "zenvivio_DeviceRTSPInfoReq_req " + String.format(DeviceRTSPInfoReqReq,account,"***") );

            int lengthCmd = StrCmd.length();

            int payload_length = lengthCmd + 1;

            byte []strCmd = new byte[payload_length];
            byte []data = new byte[8+payload_length];

            byte[] strByte_utf = null;
            try{
                strByte_utf = StrCmd.getBytes("ISO-8859-1");
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
            System.arraycopy(strByte_utf, 0, strCmd, 0, strByte_utf.length);

            bb = ByteBuffer.wrap(data);
            bb.order(ByteOrder.LITTLE_ENDIAN);
            bb.putInt(DEVICE_TYPE_JSON);
            bb.putInt(payload_length);

            bb.put(strCmd, 0, payload_length);
        }
        public byte[] getData(){
            bb.rewind();

            byte[] data1 = new byte[bb.remaining()];
            ZenvivioIOTManager.olog(TAG, "getData " + data1.length );

            bb.get(data1);

            return data1;
        }
    }

    private sDeviceReq mSDeviceReq;
    /**
     * The listener is read from the request once, here, so a listener assigned to the request
     * later is not seen by this task.
     */
    public CGI_REQTask(sDeviceReq req) {
        this.mSDeviceReq = req;
        this.mReqResultListener = mSDeviceReq.mListener;
    }

    /**
     * Runs on the main thread after doInBackground returns, unless the task was cancelled; when
     * the outcome is false the text handed over may be null or partial.
     */
    @Override
    protected void onPostExecute(Boolean result) {
        if(mReqResultListener != null)
            mReqResultListener.onReqComplete(result, mResultJson);

        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * cancel(true) may interrupt the worker thread, and clearing the listener at once keeps any
     * callback from reaching the caller even before onCancelled runs.
     */
    public void CancelTask(){
        cancel(true);

        mReqResultListener = null;
    }
    @Override
    protected void onCancelled() {

        mReqResultListener = null;

        super.onCancelled();
    }

    @Override
    protected void onCancelled(Boolean aBoolean) {
        super.onCancelled(aBoolean);
    }

    /**
     * Connects, sends one request and reads one framed reply; every failure path returns false,
     * and the finally block closes the socket and both streams however the method exits.
     */
    @Override
    protected Boolean doInBackground(String... userpwd) {
        Socket sock = null;

        ZenvivioIOTManager.olog(TAG ,"Connect to " + mSDeviceReq.port);
        DataInputStream in = null;
        OutputStream out = null;

        byte[] buf = null;
        try {

            sock = new Socket("127.0.0.1", mSDeviceReq.port);
            // A 10-second read timeout makes a silent peer throw, and the catch turns that into
            // false.
            sock.setSoTimeout(10000);

            ZenvivioIOTManager.olog(TAG, "Connected: preparing data " +  mSDeviceReq.reqtype);

            out = sock.getOutputStream();
            in = new DataInputStream(sock.getInputStream());

            // Receive buffer for the first read and for each later chunk, so a single read takes
            // at most 2048 bytes.
            byte[] resp = new byte[2048];

            // Arguments are taken from index 0 upward: pair uses name and key, RTSP info uses
            // account and password, P2P auth uses server ID, name and password; too few arguments
            // throw and end in false.
            if(mSDeviceReq.reqtype == DEVICE_INFO_REQ) {
                zenvivio_device_info_req info = new zenvivio_device_info_req();
                buf = info.getData();
            } else if(mSDeviceReq.reqtype == DEVICE_PAIR_REQ){

                zenvivio_device_pair_req pair = new zenvivio_device_pair_req(userpwd[0], userpwd[1]);
                buf = pair.getData();
            }
            else if(mSDeviceReq.reqtype == DEVICE_CGIQUERY_REQ){
                zenvivio_device_cgiquery_req cgiquery = new zenvivio_device_cgiquery_req();
                buf = cgiquery.getData();
            }
            else if(mSDeviceReq.reqtype == DEVICE_SENDAUDIO_REQ){
                // audio packets are built per chunk when sending below
            }
            else if(mSDeviceReq.reqtype == DEVICE_DeviceRTSPInfoReq_REQ){
                zenvivio_DeviceRTSPInfoReq_req deviceRTSPInfoReq = new zenvivio_DeviceRTSPInfoReq_req(userpwd[0], userpwd[1]);
                buf = deviceRTSPInfoReq.getData();
            }
            else if(mSDeviceReq.reqtype == DEVICE_DeviceP2PAuth_REQ){
                p2pAuth_req p2pAuth = new p2pAuth_req(userpwd[0], userpwd[1],  userpwd[2]);
                buf = p2pAuth.getData();
            }
            else {
                // An unknown request type sends nothing and returns false, while the finally block
                // still closes the connection.
                return false;
            }

            ZenvivioIOTManager.olog(TAG, "send:  \n" +
                    "" + hexdump.dump(TAG, buf)
            );
            // Audio is read from the request's file in 960-byte chunks, each framed and written as
            // soon as it is read, so the last frame may carry fewer bytes; the file stream is
            // closed even if a write throws.
            if(mSDeviceReq.reqtype == DEVICE_SENDAUDIO_REQ){
                byte[] speech = null;
                File speechFile = new File(mSDeviceReq.filepath);
                InputStream inputStream = new FileInputStream(speechFile);
                try {
                int bytesRead = 0;
                byte[] buffer = new byte[960];
                while ((bytesRead = inputStream.read(buffer)) != -1) {

                    zenvivio_device_sendaudio_req dev_audio = new zenvivio_device_sendaudio_req(buffer, bytesRead);
                    speech = dev_audio.getData();

                    out.write(speech, 0, speech.length);
                }
                } finally {
                    inputStream.close();
                }
            } else
                out.write(buf, 0, buf.length);

            out.flush();

            // Only one reply is read, and it must be at least 8 bytes so the header can be parsed.
            int nCount = in.read(resp);
            if(nCount < 8 ){
                Log.v(TAG, "Invalid response length " + nCount);
                return false;
            }

            ByteBuffer bb;

            bb = ByteBuffer.wrap(resp);
            bb.order(ByteOrder.LITTLE_ENDIAN);

            // The reply header mirrors the request: a little-endian type, then the payload length
            // the peer announces.
            int type = bb.getInt();
            int length = bb.getInt();
            ZenvivioIOTManager.olog(TAG, "recv: " + nCount + "/" +  (length ));

            // Bytes still owed after the first read, e.g. length 3000 with 2048 bytes read leaves
            // 3000 - 2040 = 960.
            int nRemind = length ;
            if(nCount > 8) {
                byte[] payload = new byte[ nCount - 8];
                bb.get(payload);

                // Decoded with the platform default charset and cut at the first NUL, which drops
                // the terminator and any padding after it.
                mResultJson = new String(payload).split("\0")[0];
                nRemind -= payload.length;
            }
            if(nRemind > 0){
                ZenvivioIOTManager.olog(TAG, "reminding:  " + nRemind + ": " + length + "\n"+ mResultJson);
                // Reads until the expected payload has arrived or the peer closes; a read timeout
                // throws, so the whole request fails instead of returning the partial text.
                if (mResultJson == null)
                    mResultJson = "";
                while (nRemind > 0) {
                    // Never asks for more than is still owed, so bytes past the announced length
                    // stay unread; in the example above the next read requests at most 960 bytes.
                    int read = in.read(resp, 0, Math.min(resp.length, nRemind));
                    if (read <= 0)
                        break;
                    nRemind -= read;

                    // Each chunk is decoded on its own and trimmed at its own first NUL before
                    // being appended.
                    String chunk = new String(resp, 0, read);
                    int nul = chunk.indexOf('\0');
                    mResultJson += nul >= 0 ? chunk.substring(0, nul) : chunk;
                }
            }
            ZenvivioIOTManager.olog(TAG, "Rep:  " + type + ": " + length + "\n"+ mResultJson);

            // A reply with no payload bytes and nothing owed leaves mResultJson null, so this call
            // throws and the catch returns false as well.
            if(mResultJson.length() <= 0){
                Log.v(TAG, "Invalid json length");
                return false;
            }
        }catch (Exception ex) {
            Log.i(TAG,"Exception: " + ex.toString());
            return false;
        } finally {
            // Each close catches its own IOException, so one failing close does not skip the
            // others.
            if (sock != null) {
                try {
                    Log.i(TAG, "closing the socket");
                    sock.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(in != null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(out != null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Receives the task's outcome and reply text on the main thread, through onPostExecute.
     */
    public interface ReqResultListener {
        public void onReqComplete(boolean result, String reason);
    }
    /**
     * Request type codes compared against the request's reqtype in doInBackground; any other value
     * makes it return false.
     */
    public final static int DEVICE_INFO_REQ = 1000;
    public final static int DEVICE_PAIR_REQ = 1001;
    public final static int DEVICE_CGIQUERY_REQ = 1002;
    public final static int DEVICE_SENDAUDIO_REQ = 1003;
    public final static int DEVICE_DeviceRTSPInfoReq_REQ = 1004;
    public final static int DEVICE_DeviceP2PAuth_REQ = 1005;

    /**
     * Header type value written first in every JSON frame built here.
     */
    public final static int DEVICE_TYPE_JSON = 1;
    public final static int DEVICE_TYPE_AUDIO = 2;

    /**
     * Positional arguments: account name, then pairing key.
     */
    public final static String DevicePairReq = "{\"CMD_ID\":\"DEVICE_PAIR_REQ\", \"ACCOUNT\" : \"%1$s\",\"PAIR_KEY\" : \"%2$s\"}";
    public final static String DeviceInfoReq    = "{\"CMD_ID\":\"DEVICE_INFO_REQ\"}";
    public final static String DeviceCGIQueryReq    = "{\"CMD_ID\":\"DEVICE_CGIQUERY_REQ\"}";

    /**
     * Two slots, account then password; the embedded newline falls between JSON members.
     */
    public final static String DeviceRTSPInfoReqReq = "{\"ACCOUNT\":\"%s\",\n" +
            "\"PWD\":\"%s\",\"CMD_ID\":\"DEVICE_RTSPINFO_QUERY_REQ\"}";

    /**
     * Filled in order with server ID, user name and password.
     */
    public final static String P2PAuthReq = "{\"CMD_ID\":\"P2P_USER_PASSWORD_REQ\"," +
            "\"P2PSERVERID\":\"%s\",\"NAME\":\"%s\",\"PASSWORD\":\"%s\"}";

    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Four positional arguments: channel ID, action, start time and end time.
     */
    public static final  String RecordCTRReq = "{\"CMD_ID\":\"HISTORY_RECORD_CTR_REQ\", \"CHANNEL_ID\" : \"%1$s\",\"ACTION\" : \"%2$s\",\"START_TIME\":\"%3$s\",\"END_TIME\":\"%4$s\"}";
    public static final  String RECORD_CTR_PLAY = "PLAY";
    public static final  String RECORD_CTR_STOP = "STOP";
    public static final  String RECORD_CTR_POSITION = "POSITION";
    public static final  String RECORD_CTR_PAUSE = "PAUSE";
}
