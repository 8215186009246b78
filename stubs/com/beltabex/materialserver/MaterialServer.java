// Stand-in for the material server of the online store (material_all lists, icons and zips),
// serving the files in stubs/material_files on 127.0.0.1. Point the app at it with the system
// property material_server_base (see SysConfig.getMaterialUrlBase).
package com.beltabex.materialserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class MaterialServer {
	private final HttpServer server;

	/** Serves dir (holding fun_name/list.json and the files it lists) on 127.0.0.1:port; 0 takes a free port. */
	public MaterialServer(final File dir, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				String path = ex.getRequestURI().getPath();
				String type = "application/json; charset=utf-8";
				byte[] body = null;
				if (path.endsWith("/material_all")) {
					// list request: the query is split on '&' (the app separates with "&&") and only fun_name counts
					String fun = "";
					for (String pair : String.valueOf(ex.getRequestURI().getRawQuery()).split("&")) {
						if (pair.startsWith("fun_name=")) {
							fun = pair.substring(9);
						}
					}
					File list = new File(dir, fun + "/list.json");
					body = (fun.matches("[a-z]+") && list.isFile() ? new String(Files.readAllBytes(list.toPath()), "UTF-8")
							.replace("http://HOST/", "http://" + ex.getRequestHeaders().getFirst("Host") + "/")
							: "{\"status\":1,\"list\":[]}").getBytes("UTF-8");
				} else if (path.startsWith("/material_files/")) {
					File file = new File(dir, path.substring(16)).getCanonicalFile();
					if (file.isFile() && file.getPath().startsWith(dir.getCanonicalPath() + File.separator)) {
						body = Files.readAllBytes(file.toPath());
						type = path.endsWith(".zip") ? "application/zip" : path.endsWith(".jpg") ? "image/jpeg" : "image/png";
					}
				}
				if (body == null) {
					ex.sendResponseHeaders(404, -1);
				} else {
					ex.getResponseHeaders().set("Content-Type", type);
					ex.sendResponseHeaders(200, body.length);
					OutputStream out = ex.getResponseBody();
					out.write(body);
					out.close();
				}
				ex.close();
			}
		});
		server.start();
	}

	/** The value for material_server_base, e.g. http://127.0.0.1:8080 */
	public String getBase() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** By hand: java ... MaterialServer [port, default 8080] [dir, default stubs/material_files] */
	public static void main(String[] args) throws IOException {
		MaterialServer server = new MaterialServer(new File(args.length > 1 ? args[1] : "stubs/material_files"),
				args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Material server at " + server.getBase() + " (app: -Dmaterial_server_base=" + server.getBase() + ")");
	}
}
