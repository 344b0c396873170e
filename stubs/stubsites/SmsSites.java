/*
 * Stand-in for the SMS sites the app reads (www.receivesms.co, sms24.me, mytempsms.com,
 * temporary-phone-number.com), which cannot be reached here. One HTTPS server on 127.0.0.1:443
 * answers for all of them, in the markup each screen reads, from a data file its caller gives:
 *
 *   country|<ISO code>|<name>
 *   number|<ISO code>|<digits>
 *   sms|<digits>|<sender>|<minutes ago>|<text>      (newest first)
 *
 * Lines starting with # are comments. Messages and the mytempsms country list come pageSize to a
 * page; anything the file does not hold answers 404. The JVM must resolve the hosts to 127.0.0.1
 * (-Djdk.net.hosts.file) and trust the keystore named by -Djavax.net.ssl.trustStore, which also
 * holds the server's key.
 */
package stubsites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SmsSites {

    private static final String CARD = "<div class=\"col-sm-6\"><div class=\"card text-center border-0 shadow p-3 mb-4 bg-white rounded\">";
    private final Map<String, String> countries = new LinkedHashMap<>();
    private final Map<String, String> numbers = new LinkedHashMap<>();
    private final Map<String, List<String[]>> messages = new LinkedHashMap<>();
    private final int pageSize;
    private HttpsServer server;

    public SmsSites(String dataFile, int pageSize) throws IOException {
        this.pageSize = pageSize;
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|", 5);
            if (f[0].equals("country")) {
                countries.put(f[1], f[2]);
            } else if (f[0].equals("number")) {
                numbers.put(f[2], f[1]);
            } else if (f[0].equals("sms")) {
                messages.computeIfAbsent(f[1], k -> new ArrayList<>()).add(f);
            }
        }
    }

    public SmsSites start() throws Exception {
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::answer);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String query = exchange.getRequestURI().getQuery();
        int page = query != null && query.startsWith("page=") ? Integer.parseInt(query.substring(5)) : 1;
        String body = page(host + exchange.getRequestURI().getPath(), page);
        byte[] bytes = (body == null ? "<html><body>Not Found</body></html>" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", body != null && body.startsWith("<svg") ? "image/svg+xml" : "text/html; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The page at host + path, or null (404) when the data file does not hold it. */
    private String page(String at, int page) {
        Matcher m;
        if (at.equals("www.receivesms.co/")) {
            List<String[]> rows = new ArrayList<>();
            for (String code : countries.keySet()) {
                int count = numbersOf(code).size();
                rows.add(new String[]{code, countries.get(code) + " " + count + " numbers", "" + count, "phone-numbers/" + code + "/"});
            }
            return table(rows);
        } else if ((m = match("www\\.receivesms\\.co/phone-numbers/(\\w+)/", at)) != null) {
            return numbersTable(m.group(1), "/phone-numbers/" + m.group(1) + "/%s/");
        } else if ((m = match("www\\.receivesms\\.co/phone-numbers/(\\w+)/(\\d+)/", at)) != null) {
            return m.group(1).equals(numbers.get(m.group(2))) ? messagesPage(m.group(2), page) : null;
        } else if (at.equals("sms24.me/en/countries")) {
            List<String[]> rows = new ArrayList<>();
            for (String code : countries.keySet()) {
                rows.add(new String[]{code, countries.get(code), "" + numbersOf(code).size(), "/en/countries/" + code});
            }
            return table(rows);
        } else if ((m = match("sms24\\.me/en/countries/(\\w+)", at)) != null) {
            return numbersTable(m.group(1), "/en/numbers/%s");
        } else if (at.equals("sms24.me/en/numbers")) {
            return numbersTable(null, "/en/numbers/%s");
        } else if ((m = match("sms24\\.me/en/numbers/(\\d+)(?:/page(\\d+))?", at)) != null) {
            return messagesPage(m.group(1), m.group(2) == null ? 1 : Integer.parseInt(m.group(2)));
        } else if (at.equals("mytempsms.com/receive-sms-online/country.html")) {
            List<String> codes = pageOf(new ArrayList<>(countries.keySet()), page);
            if (codes == null) {
                return null;
            }
            StringBuilder html = new StringBuilder("<html><body><div class=\"row\">");
            for (String code : codes) {
                html.append(CARD).append("<a href=\"/receive-sms-online/").append(code).append(".html\"><div class=\"card-body\"><img src=\"/flags/")
                        .append(code).append(".svg\"><p>").append(esc(countries.get(code))).append(" mobile phone number</p></div></a></div></div>");
            }
            return html.append("</div></body></html>").toString();
        } else if ((m = match("mytempsms\\.com/receive-sms-online/(\\w+)\\.html", at)) != null && countries.containsKey(m.group(1))) {
            StringBuilder html = new StringBuilder("<html><body><div class=\"row\">");
            for (String digits : numbersOf(m.group(1))) {
                // the site writes a number as "+d;d;d...": the app keeps the last character before each ';'
                html.append(CARD).append("<a href=\"/receive-sms-online/").append(m.group(1)).append("/").append(digits).append(".html\">+")
                        .append(String.join(";", digits.split(""))).append("</a></div></div>");
            }
            return html.append("</div></body></html>").toString();
        } else if ((m = match("mytempsms\\.com/receive-sms-online/(\\w+)/(\\d+)\\.html", at)) != null) {
            return m.group(1).equals(numbers.get(m.group(2))) ? messagesPage(m.group(2), page) : null;
        } else if ((m = match("mytempsms\\.com/flags/(\\w+)\\.svg", at)) != null && countries.containsKey(m.group(1))) {
            return String.format("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"30\" height=\"20\"><rect width=\"30\" height=\"20\" fill=\"#%06x\"/></svg>",
                    m.group(1).hashCode() * 2654435761L & 0xffffff);
        }
        return null;
    }

    private static Matcher match(String regex, String at) {
        Matcher m = Pattern.compile(regex).matcher(at);
        return m.matches() ? m : null;
    }

    private List<String> numbersOf(String code) {
        List<String> list = new ArrayList<>();
        numbers.forEach((digits, of) -> {
            if (code == null || code.equals(of)) {
                list.add(digits);
            }
        });
        return list;
    }

    /** Items of page n (from 1), or null past the last page; page 1 always exists. */
    private <T> List<T> pageOf(List<T> all, int n) {
        int from = (n - 1) * pageSize;
        if (n < 1 || (n > 1 && from >= all.size())) {
            return null;
        }
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    /** A country's numbers (all numbers for null), each linking to its page. */
    private String numbersTable(String code, String link) {
        if (code != null && !countries.containsKey(code)) {
            return null;
        }
        List<String[]> rows = new ArrayList<>();
        for (String digits : numbersOf(code)) {
            rows.add(new String[]{numbers.get(digits), "+" + digits, countries.get(numbers.get(digits)), String.format(link, digits)});
        }
        return table(rows);
    }

    /** A header row, then one row a item: #, code, text, detail, link. */
    private static String table(List<String[]> rows) {
        StringBuilder html = new StringBuilder("<html><body><table><tbody><tr><th>#</th><th>Code</th><th>Name</th><th>Detail</th><th>Open</th></tr>");
        int i = 0;
        for (String[] row : rows) {
            html.append("<tr><td>").append(++i).append("</td><td>").append(row[0]).append("</td><td>").append(esc(row[1]))
                    .append("</td><td>").append(esc(row[2])).append("</td><td><a href=\"").append(row[3]).append("\">Open</a></td></tr>");
        }
        return html.append("</tbody></table></body></html>").toString();
    }

    private String messagesPage(String digits, int page) {
        if (!numbers.containsKey(digits)) {
            return null;
        }
        List<String[]> shown = pageOf(messages.getOrDefault(digits, new ArrayList<>()), page);
        if (shown == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<html><body><div class=\"direct-chat-messages\">");
        for (String[] sms : shown) {
            html.append("<div class=\"direct-chat-msg left\"><div class=\"direct-chat-info clearfix\"><span class=\"direct-chat-name\">")
                    .append(esc(sms[2])).append("</span><time>").append(sms[3]).append(" minutes ago</time></div><div class=\"direct-chat-text\">")
                    .append(esc(sms[4])).append("</div></div>");
        }
        return html.append("</div></body></html>").toString();
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
