// Stand-in for the vendor's socket push server, which cannot be had here. A plain JDK program on
// loopback that cn.zhui.push.TuisongService connects to. Every frame it sends has the layout
// unnamed.PushMessage reads (big-endian): hand 2, version, cmdId, randomId, the payload's MD5 as 32
// ASCII hex digits, time (epoch seconds), length, then the payload PushPacket reads for cmdId:
// 1 MSG_SYS_TOUCH (status, ip, port, redirect, [ip, port]), 2 MSG_SYS_KEEPALIVE (status, ip, port,
// count, message ids as longs), 3 MSG_MSG_RECEIVE / 4 MSG_MSG_GET (the item's JSON in UTF-8).
// Clients send frames with the same header; it answers MSG_MSG_GET for a queued id with that message.
// Run: java stubs/server/pushserver/PushServer.java [port]
package pushserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PushServer {
	static final int MSG_SYS_TOUCH = 1, MSG_SYS_KEEPALIVE = 2, MSG_MSG_RECEIVE = 3, MSG_MSG_GET = 4;

	final ServerSocket server;
	final List<DataOutputStream> clients = new ArrayList<>();
	/** Messages announced by keep-alives and not fetched yet, by id. */
	final Map<Short, String> queued = new LinkedHashMap<>();
	short nextId = 1;

	public PushServer(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
	}

	public PushServer start() {
		Thread accept = new Thread(() -> {
			try {
				while (true) {
					Socket socket = server.accept();
					DataOutputStream out = new DataOutputStream(socket.getOutputStream());
					synchronized (this) {
						clients.add(out);
						notifyAll();
					}
					Thread reader = new Thread(() -> serve(socket, out), "PushServer client");
					reader.setDaemon(true);
					reader.start();
				}
			} catch (IOException e) {
				// closed by stop()
			}
		}, "PushServer");
		accept.setDaemon(true);
		accept.start();
		return this;
	}

	public void stop() throws IOException {
		server.close();
		synchronized (this) {
			for (DataOutputStream out : clients)
				out.close();
			clients.clear();
		}
	}

	public int port() {
		return server.getLocalPort();
	}

	/** Waits until n clients are connected; false if that takes longer than timeoutMillis. */
	public synchronized boolean awaitClients(int n, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (clients.size() < n && System.currentTimeMillis() < end)
			wait(Math.max(1, end - System.currentTimeMillis()));
		return clients.size() >= n;
	}

	/** Pushes an item (JSON) straight to every client (MSG_MSG_RECEIVE). */
	public synchronized void push(String json) throws IOException {
		sendAll(MSG_MSG_RECEIVE, nextId++, json.getBytes(StandardCharsets.UTF_8));
	}

	/** Queues an item (JSON) and announces it with a keep-alive; clients fetch it with MSG_MSG_GET. */
	public synchronized short queue(String json) throws IOException {
		short id = nextId++;
		queued.put(id, json);
		keepAlive();
		return id;
	}

	/** Announces the ids of all queued messages (MSG_SYS_KEEPALIVE). */
	public synchronized void keepAlive() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream payload = address(bytes);
		payload.writeByte(queued.size());
		for (short id : queued.keySet())
			payload.writeLong(id);
		sendAll(MSG_SYS_KEEPALIVE, (short) 0, bytes.toByteArray());
	}

	/** Tells every client to connect to ip:port instead (MSG_SYS_TOUCH with redirect 1). */
	public synchronized void redirect(String ip, int port) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream payload = address(bytes);
		payload.writeByte(1);
		payload.write(InetAddress.getByName(ip).getAddress());
		payload.writeShort(port);
		sendAll(MSG_SYS_TOUCH, (short) 0, bytes.toByteArray());
	}

	/** Status 0 and this server's address, which start every system payload. */
	DataOutputStream address(ByteArrayOutputStream bytes) throws IOException {
		DataOutputStream payload = new DataOutputStream(bytes);
		payload.writeByte(0);
		payload.write(server.getInetAddress().getAddress());
		payload.writeShort(port());
		return payload;
	}

	void sendAll(int cmdId, short randomId, byte[] payload) throws IOException {
		for (DataOutputStream out : new ArrayList<>(clients)) {
			try {
				send(out, cmdId, randomId, payload);
			} catch (IOException e) {
				clients.remove(out);
			}
		}
	}

	static void send(DataOutputStream out, int cmdId, short randomId, byte[] payload) throws IOException {
		synchronized (out) {
			out.writeByte(2);
			out.writeShort(1);
			out.writeShort(cmdId);
			out.writeShort(randomId);
			out.write(md5(payload).getBytes(StandardCharsets.US_ASCII));
			out.writeInt((int) (System.currentTimeMillis() / 1000));
			out.writeShort(payload.length);
			out.write(payload);
			out.flush();
		}
	}

	/** Reads the client's frames; a MSG_MSG_GET for a queued id is answered with that message. */
	void serve(Socket socket, DataOutputStream out) {
		try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
			while (true) {
				in.readByte();
				in.readShort();
				int cmdId = in.readShort();
				short randomId = in.readShort();
				in.skipNBytes(36);
				in.skipNBytes(in.readShort() & 0xffff);
				String json;
				synchronized (this) {
					json = cmdId == MSG_MSG_GET ? queued.remove(randomId) : null;
				}
				if (json != null)
					send(out, MSG_MSG_GET, randomId, json.getBytes(StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			synchronized (this) {
				clients.remove(out);
			}
		}
	}

	static String md5(byte[] data) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void main(String[] args) throws IOException, InterruptedException {
		PushServer server = new PushServer(args.length > 0 ? Integer.parseInt(args[0]) : 18686).start();
		System.out.println("PushServer on 127.0.0.1:" + server.port());
		Thread.currentThread().join();
	}
}
