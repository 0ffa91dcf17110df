/*
 * Part of the stand-in backend: the JVM's HTTPS proxy for https://api-server.example. It answers
 * each CONNECT, ends TLS with a certificate for api-server.example made on first use (keytool, kept
 * for the JVM's life), and passes the plain requests on to the backend's HTTP server. tls() is also
 * what the JVM's HTTPS connections trust, so the app's certificate and host checks run as they
 * would against the real server.
 */
package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

class TlsTunnel {

	private static final char[] PASSWORD = "stand-in".toCharArray();
	private static SSLContext tls;

	private final ServerSocket listener;
	private final int target;

	/** Listens on 127.0.0.1:port (0 picks a free one) and passes requests to 127.0.0.1:target. */
	TlsTunnel(int port, int target) throws IOException {
		this.target = target;
		listener = new ServerSocket();
		listener.setReuseAddress(true);
		listener.bind(new InetSocketAddress("127.0.0.1", port));
		daemon(this::accept);
	}

	int port() {
		return listener.getLocalPort();
	}

	void close() {
		try {
			listener.close();
		} catch (IOException ignored) {
		}
	}

	/** Server key and trusted certificate for api-server.example. */
	static synchronized SSLContext tls() throws Exception {
		if (tls == null) {
			File store = File.createTempFile("stand-in", ".p12");
			store.delete();
			store.deleteOnExit();
			Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
					"-alias", "api", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
					"-dname", "CN=api-server.example", "-ext", "SAN=dns:api-server.example",
					"-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "stand-in", "-keypass", "stand-in")
					.redirectErrorStream(true).start();
			keytool.getInputStream().readAllBytes();
			if (keytool.waitFor() != 0) throw new IOException("keytool failed");
			KeyStore keys = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(store)) {
				keys.load(in, PASSWORD);
			}
			KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagers.init(keys, PASSWORD);
			TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagers.init(keys);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
			tls = context;
		}
		return tls;
	}

	private void accept() {
		while (!listener.isClosed()) {
			try {
				Socket client = listener.accept();
				daemon(() -> serve(client));
			} catch (IOException closed) {
				return;
			}
		}
	}

	/** Reads the CONNECT head, answers it, then relays the decrypted bytes both ways. */
	private void serve(Socket client) {
		try (Socket upstream = new Socket("127.0.0.1", target); Socket plain = client) {
			InputStream in = plain.getInputStream();
			int matched = 0;
			while (matched < 4) {
				int b = in.read();
				if (b < 0) return;
				matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
			}
			plain.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			SSLSocket secure = (SSLSocket) tls().getSocketFactory().createSocket(plain, null, plain.getPort(), true);
			secure.setUseClientMode(false);
			daemon(() -> relay(upstream, secure));
			relay(secure, upstream);
		} catch (Exception ended) {
			// the app or the backend closed the connection
		}
	}

	private static void relay(Socket from, Socket to) {
		try {
			InputStream in = from.getInputStream();
			OutputStream out = to.getOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				out.flush();
			}
		} catch (IOException ended) {
			// the other side closed
		} finally {
			try {
				to.close();
				from.close();
			} catch (IOException ignored) {
			}
		}
	}

	private static void daemon(Runnable task) {
		Thread thread = new Thread(task, "tls-tunnel");
		thread.setDaemon(true);
		thread.start();
	}
}
