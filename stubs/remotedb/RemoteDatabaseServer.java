// Stand-in for the game's remote-database connector server (a server that is not rebuilt here): a
// small HTTP server that runs each named command's SQL from its config, with the values as
// parameters, on an embedded H2 database, and answers with the update count.
package remotedb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class RemoteDatabaseServer {
	private final Properties commands = new Properties();
	private final Connection db;
	private final HttpServer http;

	/** Serves POST /rdc on 127.0.0.1:port; the body is name=COMMAND&param=VALUE&param=... */
	public RemoteDatabaseServer(int port, String configFile, String databaseUrl) throws Exception {
		try (FileInputStream in = new FileInputStream(configFile)) {
			commands.load(in);
		}
		db = DriverManager.getConnection(databaseUrl);
		db.createStatement().execute(commands.getProperty("schema"));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/rdc", this::handle);
		http.start();
	}

	public Connection database() {
		return db;
	}

	public void stop() throws SQLException {
		http.stop(0);
		db.close();
	}

	/** An unknown command, or SQL that fails on a value, is an error answer with the reason. */
	private void handle(HttpExchange exchange) throws IOException {
		String name = null;
		List<String> values = new ArrayList<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] keyValue = pair.split("=", 2);
			String value = URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", StandardCharsets.UTF_8);
			if (keyValue[0].equals("name"))
				name = value;
			else
				values.add(value);
		}
		int status = 200;
		String answer;
		String sql = commands.getProperty("sql." + name);
		if (sql == null) {
			status = 400;
			answer = "Unknown command: " + name;
		} else {
			try (PreparedStatement statement = db.prepareStatement(sql)) {
				for (int i = 0; i < values.size(); i++)
					statement.setString(i + 1, values.get(i));
				answer = Integer.toString(statement.executeUpdate());
			} catch (SQLException e) {
				status = 500;
				answer = e.getMessage();
			}
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Arguments: port [config file] [JDBC URL]. */
	public static void main(String[] args) throws Exception {
		new RemoteDatabaseServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/remotedb/commands.properties",
				args.length > 2 ? args[2] : "jdbc:h2:./target/remotedb/bank");
		System.out.println("Remote-database stand-in on http://127.0.0.1:" + args[0] + "/rdc");
	}
}
