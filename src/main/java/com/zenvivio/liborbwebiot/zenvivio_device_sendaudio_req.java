package com.zenvivio.liborbwebiot;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One audio frame for the device: 4-byte type (DEVICE_TYPE_AUDIO), 4-byte payload length, then
 * the payload, little-endian like the JSON frames of CGI_REQTask.
 */
public class zenvivio_device_sendaudio_req {
    private ByteBuffer bb;

    public zenvivio_device_sendaudio_req(byte[] audio, int length) {
        bb = ByteBuffer.wrap(new byte[8 + length]);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        bb.putInt(CGI_REQTask.DEVICE_TYPE_AUDIO);
        bb.putInt(length);
        bb.put(audio, 0, length);
    }

    public byte[] getData() {
        bb.rewind();
        byte[] data = new byte[bb.remaining()];
        bb.get(data);
        return data;
    }
}
