package backend;

/**
 * Stand-in for the app's server, run in its own JVM: the HTTP API on 127.0.0.1:8787 (POST /api/<name>, uploads,
 * agreement pages, the WeChat OAuth and object-storage stand-ins) and the socket.io chat of the live rooms on
 * 127.0.0.1:8788. Ports and host: args `[httpPort [chatPort]]` or -Dbackend.http.port, -Dbackend.chat.port,
 * -Dbackend.host.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        String host = System.getProperty("backend.host", "127.0.0.1");
        int httpPort = Integer.getInteger("backend.http.port", 8787);
        int chatPort = Integer.getInteger("backend.chat.port", 8788);
        if (args.length > 0) {
            httpPort = Integer.parseInt(args[0]);
        }
        if (args.length > 1) {
            chatPort = Integer.parseInt(args[1]);
        }
        Store store = new Store(host, httpPort, chatPort);
        Chat chat = new Chat(store, host, chatPort);
        store.setChat(chat);
        chat.start();
        HttpFront http = new HttpFront(store, new Calls(store), host, httpPort);
        http.start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            http.stop();
            chat.stop();
        }));
        System.out.println("backend: http://" + host + ":" + httpPort + "/ chat http://" + host + ":" + chatPort);
    }
}
