// Stand-in for an SMS provider's gateway: prints each SMS it gets and answers it back.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class SmsGateway {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            byte[] sms = exchange.getRequestBody().readAllBytes();
            System.out.println(new String(sms, "UTF-8"));
            exchange.sendResponseHeaders(200, sms.length);
            exchange.getResponseBody().write(sms);
            exchange.close();
        });
        server.start();
    }
}
