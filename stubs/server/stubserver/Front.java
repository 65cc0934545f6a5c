package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one public port: the app takes its socket URL from its base URL (http -> ws, plus "/ws", see common/Application),
 * so REST and WebSocket share host and port. Each connection's first request head is read: a WebSocket upgrade is
 * relayed to StubSocket, anything else to the JDK HTTP server, both listening on private ports of 127.0.0.1.
 */
final class Front {

    private final ServerSocket server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubserver-front");
        t.setDaemon(true);
        return t;
    });
    private volatile boolean running = true;

    Front(int port, int httpPort, int socketPort) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        pool.execute(() -> {
            while (running) {
                try {
                    Socket client = server.accept();
                    pool.execute(() -> route(client, httpPort, socketPort));
                } catch (IOException e) {
                    if (running) StubServer.log("front accept failed " + e);
                }
            }
        });
    }

    int getPort() {
        return server.getLocalPort();
    }

    void stop() {
        running = false;
        try {
            server.close();
        } catch (IOException ignored) {
            // closing
        }
        pool.shutdownNow();
    }

    private void route(Socket client, int httpPort, int socketPort) {
        try {
            client.setTcpNoDelay(true);
            InputStream in = client.getInputStream();
            byte[] head = new byte[16384];
            int n = 0;
            while (n < head.length) {
                int r = in.read(head, n, head.length - n);
                if (r < 0) break;
                n += r;
                if (endOfHead(head, n)) break;
            }
            if (n == 0) {
                client.close();
                return;
            }
            String text = new String(head, 0, n, StandardCharsets.ISO_8859_1).toLowerCase();
            boolean ws = text.contains("upgrade: websocket") || text.contains("upgrade:websocket");
            Socket target = new Socket("127.0.0.1", ws ? socketPort : httpPort);
            target.setTcpNoDelay(true);
            target.getOutputStream().write(head, 0, n);
            target.getOutputStream().flush();
            pool.execute(() -> pump(in, target, client));
            pump(target.getInputStream(), client, target);
        } catch (IOException e) {
            closeQuietly(client);
        }
    }

    private static boolean endOfHead(byte[] b, int n) {
        for (int i = 3; i < n; i++) {
            if (b[i - 3] == '\r' && b[i - 2] == '\n' && b[i - 1] == '\r' && b[i] == '\n') return true;
        }
        return false;
    }

    /** Copies from in to out's socket until the end, then closes both sockets. */
    private static void pump(InputStream in, Socket out, Socket from) {
        byte[] buf = new byte[16384];
        try {
            OutputStream os = out.getOutputStream();
            int r;
            while ((r = in.read(buf)) >= 0) {
                os.write(buf, 0, r);
                os.flush();
            }
        } catch (IOException ignored) {
            // one side closed
        } finally {
            closeQuietly(out);
            closeQuietly(from);
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
