/*
 * Sends and receives audio as UDP datagrams over one socket bound to port 5000, shared as a single
 * lazily created instance. start binds the socket and launches two threads: a sender that drains a
 * queue of address and byte pairs filled by sendAudio, and a receiver that hands each datagram to
 * the OnIncomingFrame callback. stop signals both tasks and then closes the socket; the close is
 * what frees the receiver from a blocking receive.
 */
package com.mw.audio.media.javaimpl;

import android.util.Pair;

import com.mw.audio.api.impl.Log;
import com.mw.audio.media.ITransport;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.LinkedList;

public class UdpTransport implements ITransport {
    private final static String TAG = "UdpTransport";

    private DatagramSocket ds;
    private SendTask sendTask;
    private RecvTask recvTask;
    private Thread sendThread;
    private Thread recvThread;
    private boolean isStart = false;

    private static UdpTransport mInstance;

    private UdpTransport() {}

    public static UdpTransport getInstance() {
        if (mInstance == null) {
            synchronized (UdpTransport.class) {
                if (mInstance == null) {
                    mInstance = new UdpTransport();
                }
            }
        }

        return mInstance;
    }

    /**
     * Bind failure leaves ds null and returns false. The success path returns true.
     */
    public boolean start(OnIncomingFrame cb) {
        // A second start while the socket is open returns false; stop nulls the socket so start
        // can run again.
        if (ds != null) {
            Log.e(TAG, "start a udp transport already started!");
            return false;
        }
        try {
            // Binds port 5000 on the IPv4 wildcard address; either exception is printed and leaves
            // ds null.
            ds = new DatagramSocket(5000, Inet4Address.getByName("0.0.0.0"));
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        if (ds == null)
            return false;

        sendTask = new SendTask(ds);
        sendThread = new Thread(sendTask);
        sendThread.start();

        recvTask = new RecvTask(ds, cb);
        recvThread = new Thread(recvTask);
        recvThread.start();
        return true;
    }

    public void sendAudio(byte[] buf, int offset, int len, Object target) {
        // Only a SocketAddress target is accepted; anything else, null included, is logged and
        // dropped.
        if (target == null || !(target instanceof SocketAddress)) {
            Log.e(TAG, "set target failed!");
            return;
        }
        // Copies the range so the caller can reuse its array at once; an offset or length past the
        // end of buf makes arraycopy throw.
        byte[] buffer = new byte[len];
        System.arraycopy(buf, offset, buffer, 0, len);

        // Before any start there is no sender, so the copied packet is dropped.
        if (sendTask == null)
            return;
        sendTask.queuePkt((SocketAddress) target, buffer);
    }

    public boolean stop() {
        if (sendTask == null || recvTask == null) {
            return false;
        }
        sendTask.stop();
        // Flags are cleared before the socket closes, so the receive that the close interrupts
        // ends in a loop exit rather than another wait.
        recvTask.stop();

        if (ds != null) {
            ds.close();
            ds = null;
        }
        return true;
    }

    private static class SendTask implements Runnable {
        private DatagramSocket ds;
        private LinkedList<Pair<SocketAddress, byte[]>> pkts = new LinkedList<Pair<SocketAddress, byte[]>>();
        private volatile boolean flag = true;

        public SendTask(DatagramSocket ds) {
            this.ds = ds;
        }

        @Override
        public void run() {
            while (flag) {
                synchronized (pkts) {
                    // A single if rather than a loop: after an interrupt or a stop while idle,
                    // pollFirst on an empty list returns null and the loop checks the flag again.
                    if (flag && pkts.isEmpty()) try {
                        pkts.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                Pair<SocketAddress, byte[]> pr;
                // Polled in its own synchronized block and sent outside any lock, so queuePkt
                // never blocks during a send.
                synchronized (pkts) {
                    pr = pkts.pollFirst();
                }
                if (pr == null) continue;
                try {
                    DatagramPacket pkt = new DatagramPacket(pr.second, 0, pr.second.length, pr.first);
                    // A send failure is printed and that packet is lost; the loop goes on.
                    ds.send(pkt);
                    Log.i(TAG, "sent a pkt with size:" + pr.second.length);
                } catch (SocketException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        public void queuePkt(SocketAddress s, byte[] data) {
            synchronized (pkts) {
                boolean notify = pkts.isEmpty();
                pkts.addLast(new Pair<SocketAddress, byte[]>(s, data));
                // The sender waits only on an empty queue, so notifying on the change from empty
                // to non-empty is enough for its single thread.
                if (notify) pkts.notify();
            }
        }

        /**
         * Clears the flag and notifies, so a sender blocked in wait wakes and ends.
         */
        public void stop() {
            synchronized (pkts) {
                // Set under the lock the sender holds while checking it, so the flag cannot change
                // between that check and wait, and no wake-up is missed. At most one more queued
                // packet is sent.
                flag = false;
                pkts.notify();
            }
        }
    }

    private static class RecvTask implements Runnable {
        private DatagramSocket ds;
        private OnIncomingFrame cb;
        private volatile boolean flag = true;
        /**
         * One 2048-byte buffer is reused for every datagram; longer datagrams are truncated to it,
         * and the callback gets this same array, so it must copy any bytes it keeps.
         */
        private byte[] buffer = new byte[2048];

        public RecvTask(DatagramSocket ds, OnIncomingFrame cb) {
            this.ds = ds;
            this.cb = cb;
        }

        public void run() {
            while (flag) {
                // A fresh packet is made each pass because receive shrinks a packet's length to
                // the size of the last datagram.
                DatagramPacket dp = new DatagramPacket(buffer, buffer.length);
                try {
                    ds.receive(dp);
                } catch (IOException e) {
                    e.printStackTrace();
                    continue;
                }
                // A failed receive skips delivery; ending the loop depends on the flag.
                if (dp.getLength() > 0) {
                    Log.i(TAG, "recv a pkt with size:" + dp.getLength());
                    if (cb != null) {
                        cb.onNewFrame(dp.getData(), dp.getOffset(), dp.getLength());
                    }
                }
            }
        }

        public void stop() {
            // Only clears the flag; a thread blocked in receive stays there until a datagram
            // arrives or the socket is closed.
            flag = false;
        }
    }

}
