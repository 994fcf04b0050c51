package br.com.fenbedex.config.beans;

/**
 * One transaction of a legacy. The name is the request's apiId, and uri is the service's path
 * followed by the request envelope, with one "$" for each value.
 */
public class TransactionConfigBean {

	private String name;
	private String protocol;
	private String host;
	private String port;
	private String uri;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

}
