package br.com.fenbedex;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import com.sun.net.httpserver.HttpServer;

import stubs.ServicoFenbedex;

/**
 * Starts the stand-in of the service on a free port for the tests of a class; each call goes to
 * it through the endpoint argument.
 */
public abstract class ComServicoFenbedex {

	protected static String endpoint;
	private static HttpServer servidor;

	@BeforeClass
	public static void iniciarServico() throws Exception {
		servidor = ServicoFenbedex.iniciar(0);
		endpoint = "http://localhost:" + servidor.getAddress().getPort();
	}

	@AfterClass
	public static void pararServico() {
		servidor.stop(0);
	}

}
