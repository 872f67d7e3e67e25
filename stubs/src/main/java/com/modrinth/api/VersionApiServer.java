// Stand-in for the Modrinth version API that the update check asks: an HTTP server on 127.0.0.1 answering
// GET /v2/project/<id>/version with the version list (a JSON file) it was given for that project, 404 otherwise.
// Start: java -cp stubs/target/stubs.jar com.modrinth.api.VersionApiServer <port> <project id>=<versions.json> ...
package com.modrinth.api;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class VersionApiServer {
	public static HttpServer start(int port, Map<String, Path> projects) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/v2/project/", exchange -> {
			String[] parts = exchange.getRequestURI().getPath().split("/");
			Path versions = parts.length == 5 && parts[4].equals("version") && exchange.getRequestMethod().equals("GET") ? projects.get(parts[3]) : null;
			byte[] body = versions == null ? "{\"error\":\"not_found\"}".getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(versions);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(versions == null ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		Map<String, Path> projects = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			String[] project = args[i].split("=", 2);
			projects.put(project[0], Path.of(project[1]));
		}
		HttpServer server = start(Integer.parseInt(args[0]), projects);
		System.out.println("Version API stand-in on http://127.0.0.1:" + server.getAddress().getPort());
	}
}
