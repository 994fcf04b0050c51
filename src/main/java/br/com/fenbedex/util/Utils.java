package br.com.fenbedex.util;

import java.net.MalformedURLException;
import java.net.URL;

import br.com.fenbedex.config.beans.TransactionConfigBean;

public class Utils {

	/**
	 * An endpoint written as protocol://host[:port] replaces the configured address; any other
	 * value, such as "url" or "", keeps it. Without a port, the protocol's default is used.
	 */
	public static void setarEndpoint(TransactionConfigBean transactionConfigBean, String endpoint)
			throws MalformedURLException {

		if (endpoint == null || !endpoint.matches("\\w+://[^/]+/?")) {
			return;
		}
		URL url = new URL(endpoint);
		transactionConfigBean.setProtocol(url.getProtocol());
		transactionConfigBean.setHost(url.getHost());
		transactionConfigBean.setPort(String.valueOf(url.getPort() == -1 ? url.getDefaultPort() : url.getPort()));
	}

	/**
	 * Escapes a value for the envelope. "&" is replaced first so the entities added by later
	 * replacements are not escaped again. Null is returned as is, and the caller's concatenation
	 * then writes the text "null".
	 */
	public static String escapeXml(String valor) {
		if (valor == null) {
			return valor;
		}
		return valor.replace("&", "&amp;")
				.replace("<", "&lt;")
				.replace(">", "&gt;")
				.replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

}
