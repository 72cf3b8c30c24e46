// Stand-in for the event web service, which can't be had here: a small working replacement that
// answers its SOAP 1.2 operations over HTTP on 127.0.0.1, from a JSON data file kept in memory.
package eventservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Parses each request body as XML, takes the first element inside the envelope's first child as
 * the operation and that element's child elements as named parameters, then dispatches by name in
 * answer and escapes the returned text into a <name>Result element; any exception becomes an HTTP
 * 500 SOAP fault. State is held only in maps and is never written back to the data file.
 * AplicaCodigoEuVou must run for an app code before the event, map, programme and notification
 * calls find anything, since those look up the links it creates by app code or keycode.
 */
public class EventService {
	static final String NS = "https://www.eventapp.example/";
	private final HttpServer server;
	private final JSONArray events, credentials;
	private final Map<String, String> keysByDevice = new HashMap<>();
	private final Map<String, String> userByApp = new HashMap<>();
	private final Map<String, List<Link>> linksByApp = new HashMap<>();
	private final Map<String, String> statusByKeycode = new HashMap<>();
	private int nextLinkId = 1;
	/** One line per request: operation, parameters and content type. */
	public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

	/** One event that an app is linked to through a user's credential. */
	private static class Link {
		int id;
		String keycode, user;
		JSONObject event;

		JSONObject json() throws Exception {
			return new JSONObject().put("eventoapp_id", id).put("eventoapp_KEYCODE", keycode).put("evento_nome", event.getString("name"));
		}
	}

	/** Starts the service on 127.0.0.1 at the port (0: any free one) with the data file's state. */
	public EventService(int port, String dataFile) throws Exception {
		JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		events = data.getJSONArray("events");
		credentials = data.getJSONArray("credentials");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws java.io.IOException {
		int status = 200;
		String body;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Element envelope = f.newDocumentBuilder().parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes())).getDocumentElement();
			Element op = firstElement(firstElement(envelope));
			if (op == null)
				throw new IllegalArgumentException("No operation in the Body");
			Map<String, String> p = new LinkedHashMap<>();
			for (Element e = firstElement(op); e != null; e = nextElement(e))
				p.put(e.getLocalName(), e.getTextContent());
			String name = op.getLocalName(), line = name + " " + p + " " + exchange.getRequestHeaders().getFirst("Content-Type");
			requests.add(line);
			System.out.println("EventService: " + line);
			body = "<" + name + "Response xmlns=\"" + NS + "\"><" + name + "Result>" + escape(answer(name, p)) + "</" + name + "Result></" + name + "Response>";
		} catch (Exception e) {
			System.out.println("EventService: HTTP 500, fault " + e);
			status = 500;
			body = "<soap12:Fault><soap12:Code><soap12:Value>soap12:Sender</soap12:Value></soap12:Code><soap12:Reason><soap12:Text xml:lang=\"en\">"
					+ escape(String.valueOf(e.getMessage())) + "</soap12:Text></soap12:Reason></soap12:Fault>";
		}
		byte[] out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap12:Envelope xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\"><soap12:Body>"
				+ body + "</soap12:Body></soap12:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/soap+xml; charset=utf-8");
		exchange.sendResponseHeaders(status, out.length);
		try (OutputStream o = exchange.getResponseBody()) {
			o.write(out);
		}
	}

	private static Element firstElement(Node parent) {
		Node n = parent == null ? null : parent.getFirstChild();
		while (n != null && !(n instanceof Element))
			n = n.getNextSibling();
		return (Element) n;
	}

	private static Element nextElement(Node n) {
		do
			n = n.getNextSibling();
		while (n != null && !(n instanceof Element));
		return (Element) n;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private String answer(String op, Map<String, String> p) throws Exception {
		String app = p.getOrDefault("app_code", "");
		Link link = link(p.get("eventoapp_keycode"));
		switch (op) {
		case "GETChaveAPP":
			return keysByDevice.computeIfAbsent(p.get("deviceID"), d -> UUID.randomUUID().toString());
		case "ValidaChaveAPP":
			return String.valueOf(keysByDevice.containsValue(p.get("App_Code")));
		case "ExecutaLogin":
			for (JSONObject c : credentials(p.get("username")))
				if (c.getString("password").equals(p.get("password"))) {
					userByApp.put(app, c.getString("username"));
					return new JSONObject().put("id", c.getInt("id")).put("username", c.getString("username")).put("name", c.getString("name")).toString();
				}
			return "Usuário ou senha inválidos";
		case "EnviaSenhaAPPV2":
			return String.valueOf(!credentials(p.get("username")).isEmpty());
		case "AplicaCodigoEuVou":
			app = p.get("appcode");
			List<Link> links = linksByApp.computeIfAbsent(app, a -> new ArrayList<>());
			for (JSONObject c : credentials(p.get("username"))) {
				if (links.stream().anyMatch(l -> l.event.optInt("id") == c.optInt("event")))
					continue;
				Link l = new Link();
				l.id = nextLinkId++;
				l.keycode = UUID.randomUUID().toString();
				l.user = c.getString("username");
				l.event = event(c.getInt("event"));
				links.add(l);
				userByApp.put(app, l.user);
			}
			return links(app).toString();
		case "RetornaEventos":
			return links(app).toString();
		case "RetornaQtdeEventos":
			return String.valueOf(links(app).length());
		case "DesvinculaCPF":
			return String.valueOf((userByApp.remove(app) != null) | (linksByApp.remove(app) != null));
		case "RetornaDadosCredencial":
			for (JSONObject c : credentials(link == null ? null : link.user))
				if (c.getInt("event") == link.event.getInt("id"))
					return new JSONObject().put("id", c.getInt("id")).put("username", c.getString("username")).put("name", c.getString("name")).put("barcode", c.getString("barcode")).toString();
			return "{}";
		case "EnviarBarcodeAcao":
			JSONObject access = new JSONObject().put("acesso", false).put("portaria", link == null ? "" : link.event.getString("gate")).put("nome", "");
			for (int i = 0; link != null && i < credentials.length(); i++) {
				JSONObject c = credentials.getJSONObject(i);
				if (c.getString("barcode").equals(p.get("barcode")) && c.getInt("event") == link.event.getInt("id"))
					access.put("acesso", true).put("nome", c.getString("name"));
			}
			return access.toString();
		case "RetornaListaMapa":
			return link == null ? "[]" : link.event.getJSONArray("maps").toString();
		case "RetornaListaInformacao":
			return link == null ? "[]" : link.event.getJSONArray("information").toString();
		case "RetornaListaProgramacao":
			JSONArray items = new JSONArray();
			JSONArray all = link == null ? new JSONArray() : link.event.getJSONArray("programme");
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i).getString("status").equals(p.get("status")))
					items.put(all.getJSONObject(i));
			return items.toString();
		case "GravarFoto":
			for (int i = 0; i < credentials.length(); i++)
				if (String.valueOf(credentials.getJSONObject(i).getInt("id")).equals(p.get("credencial_id"))) {
					credentials.getJSONObject(i).put("foto", p.get("Imagem"));
					return "true";
				}
			return "false";
		case "RetornaStatusConfiguracao":
			return statusByKeycode.getOrDefault(p.get("eventoapp_keycode"), "");
		case "GravarStatusConfiguracao":
			statusByKeycode.put(p.get("eventoapp_keycode"), p.get("status"));
			return "true";
		case "RetornaConfiguracaoEvento":
			return link == null ? "{}" : link.event.getJSONObject("configuration").toString();
		case "RetornaListaNotificacao":
			JSONArray list = new JSONArray();
			for (Link l : linksByApp.getOrDefault(app, new ArrayList<>())) {
				JSONArray ns = l.event.getJSONArray("notifications");
				for (int i = 0; i < ns.length(); i++) {
					JSONObject n = ns.getJSONObject(i);
					list.put(l.json().put("notificacao_id", n.getInt("id")).put("notificacao_titulo", n.getString("title")).put("notificacao_lide", n.getString("lead"))
							.put("notificacao_mensagem", n.getString("message")).put("notificacao_data", n.getString("date")));
				}
			}
			return list.toString();
		default:
			throw new IllegalArgumentException("Unknown operation " + op);
		}
	}

	private List<JSONObject> credentials(String username) throws Exception {
		List<JSONObject> found = new ArrayList<>();
		for (int i = 0; i < credentials.length(); i++)
			if (credentials.getJSONObject(i).getString("username").equals(username))
				found.add(credentials.getJSONObject(i));
		return found;
	}

	private JSONObject event(int id) throws Exception {
		for (int i = 0; i < events.length(); i++)
			if (events.getJSONObject(i).getInt("id") == id)
				return events.getJSONObject(i);
		throw new IllegalStateException("No event " + id);
	}

	private Link link(String keycode) {
		for (List<Link> links : linksByApp.values())
			for (Link l : links)
				if (l.keycode.equals(keycode))
					return l;
		return null;
	}

	private JSONArray links(String app) throws Exception {
		JSONArray a = new JSONArray();
		for (Link l : linksByApp.getOrDefault(app, new ArrayList<>()))
			a.put(l.json());
		return a;
	}
}
