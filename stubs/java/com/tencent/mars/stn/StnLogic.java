// Stand-in for Tencent Mars' STN long link (com.tencent.mars.stn.StnLogic), not served on Maven Central (native
// library). Only the called members. It keeps one TCP connection to the address set by setLonglinkSvrAddr (the stub
// server's long-link port) and carries the client's protobuf frames over it, each frame as
// [int cmdId][int taskId][int length][body]: the identify frame (cmd 1, answered by cmd 2) from
// getLongLinkIdentifyCheckBuffer, each started task's buffer from req2Buf, and every frame the server pushes to
// onPush. Connection states go to reportConnectInfo (3 connecting, 4 connected, 0 failed); while signalling is
// kept, a dropped link is retried after a pause.
package com.tencent.mars.stn;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unlike native Mars, this stub never calls buf2Resp, makesureAuthed or onNewDns, uses only the
 * long link and the first port, ignores retryCount and sendOnly, and ends each task as soon as its
 * frame is written or fails.
 */
public class StnLogic {
    public static final int RESP_FAIL_HANDLE_NORMAL = 0;
    public static final int RESP_FAIL_HANDLE_DEFAULT = -1;
    public static final int ECHECK_NOW = 1;
    public static final int ECHECK_NEXT = 2;
    public static final int ECHECK_NEVER = 3;
    public static final int CMD_IDENTIFY = 1;
    public static final int CMD_IDENTIFY_RESP = 2;

    private static final AtomicInteger TASK_IDS = new AtomicInteger(1);

    public static class Task {
        public static final int EShort = 0x1;
        public static final int ELong = 0x2;
        public static final int EBoth = 0x3;

        public int taskID;
        public int cmdID;
        public int channelSelect;
        public int retryCount = -1;
        public boolean sendOnly;
        public Object userContext;

        public Task() { taskID = TASK_IDS.getAndIncrement(); }
    }

    public static class CgiProfile {
        public long taskStartTime;
        public long taskEndTime;
    }

    public interface ICallBack {
        boolean makesureAuthed(String host);
        String[] onNewDns(String host);
        void onPush(int cmdid, int taskid, byte[] data);
        boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode, int channelSelect, String host);
        int buf2Resp(int taskID, Object userContext, byte[] respBuffer, int[] errCode, int channelSelect);
        int onTaskEnd(int taskID, Object userContext, int errType, int errCode, CgiProfile profile);
        void trafficData(int send, int recv);
        void reportConnectInfo(int status, int longlinkstatus);
        int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer, int[] reqRespCmdID);
        boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hashCodeBuffer);
        void requestDoSync();
        String[] requestNetCheckShortLinkHosts();
        boolean isLogoned();
        void reportTaskProfile(String taskString);
    }

    private static volatile ICallBack callBack;
    private static volatile String host;
    private static volatile int[] ports;
    private static volatile boolean signalling;
    private static volatile long retryMillis = 5000;
    private static volatile Socket socket;
    private static volatile DataOutputStream out;
    private static volatile Thread reader;
    private static ExecutorService writer = Executors.newSingleThreadExecutor();

    public static void setCallBack(ICallBack cb) { callBack = cb; }
    /**
     * These three setters do nothing in this stub, whereas native Mars uses their values for its
     * link.
     */
    public static void setClientVersion(int version) {}
    public static void setNoogingTime(int millis) {}
    public static void setSignallingStrategy(long period, long keepTime) {}
    public static void setLonglinkSvrAddr(String h, int[] p) { host = h; ports = p; }

    public static void keepSignalling() { signalling = true; }

    public static void stopSignalling() { signalling = false; }

    public static boolean isLogoned() {
        ICallBack cb = callBack;
        return cb != null && socket != null && cb.isLogoned();
    }

    /** Opens the long link unless it is open or opening. */
    public static synchronized void makesureLongLinkConnected() {
        if (reader != null && reader.isAlive()) return;
        final String h = host;
        final int[] p = ports;
        if (h == null || h.isEmpty() || p == null || p.length == 0) return;
        reader = new Thread(() -> run(h, p[0]), "mars-longlink");
        reader.setDaemon(true);
        reader.start();
    }

    /** Drops the link; it is opened again when signalling is kept. */
    public static void reconnect() {
        closeSocket();
        if (signalling) makesureLongLinkConnected();
    }

    /** Tears the link down (Mars.onDestroy). */
    public static synchronized void reset() {
        signalling = false;
        closeSocket();
        Thread t = reader;
        reader = null;
        if (t != null) t.interrupt();
    }

    private static void closeSocket() {
        Socket s = socket;
        socket = null;
        out = null;
        if (s != null) try { s.close(); } catch (IOException ignored) {}
    }

    private static void run(String h, int port) {
        while (!Thread.currentThread().isInterrupted()) {
            ICallBack cb = callBack;
            if (cb == null) return;
            cb.reportConnectInfo(3, 3);
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress(h, port), 10_000);
                socket = s;
                DataInputStream in = new DataInputStream(s.getInputStream());
                out = new DataOutputStream(s.getOutputStream());
                cb.reportConnectInfo(4, 4);
                ByteArrayOutputStream req = new ByteArrayOutputStream();
                ByteArrayOutputStream hash = new ByteArrayOutputStream();
                // Only ECHECK_NOW sends an identify frame here, always with the fixed commands 1
                // and 2; native Mars takes the request and response command IDs that the app
                // writes into reqRespCmdID.
                if (cb.getLongLinkIdentifyCheckBuffer(req, hash, new int[0]) == ECHECK_NOW) {
                    write(CMD_IDENTIFY, 0, req.toByteArray());
                }
                while (true) {
                    int cmd = in.readInt();
                    int taskId = in.readInt();
                    byte[] body = new byte[in.readInt()];
                    in.readFully(body);
                    if (cmd == CMD_IDENTIFY_RESP) cb.onLongLinkIdentifyResp(body, hash.toByteArray());
                    else cb.onPush(cmd, taskId, body);
                }
            } catch (IOException e) {
                socket = null;
                out = null;
                if (!signalling || Thread.currentThread().isInterrupted()) return;
                cb.reportConnectInfo(0, 0);
                try { Thread.sleep(retryMillis); } catch (InterruptedException ie) { return; }
            }
        }
    }

    private static synchronized void write(int cmd, int taskId, byte[] body) throws IOException {
        DataOutputStream o = out;
        if (o == null) throw new IOException("long link not connected");
        o.writeInt(cmd);
        o.writeInt(taskId);
        o.writeInt(body.length);
        o.write(body);
        o.flush();
    }

    /** Sends the task's buffer (from req2Buf) over the long link on the writer thread. */
    public static void startTask(Task task) {
        writer.execute(() -> {
            ICallBack cb = callBack;
            if (cb == null) return;
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            int[] err = new int[1];
            int errType = 0;
            int errCode = 0;
            if (cb.req2Buf(task.taskID, task.userContext, buf, err, task.channelSelect, host)) {
                try {
                    write(task.cmdID, task.taskID, buf.toByteArray());
                } catch (IOException e) {
                    errType = 1;
                    errCode = -1;
                }
            } else {
                errType = 2;
                errCode = err[0];
            }
            // Native Mars reports a task's end after the reply has gone through buf2Resp, with a
            // filled profile; here the report follows the write at once, with a null profile.
            cb.onTaskEnd(task.taskID, task.userContext, errType, errCode, null);
        });
    }

    /** Tasks are sent as they start, so nothing waits to be redone or cleared. */
    public static void redoTask() {}

    public static void clearTask() {}
}
