package br.com.fenbedex.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import br.com.fenbedex.config.beans.TransactionConfigBean;

/**
 * Sends one SOAP request. The bean's uri holds the path up to its first "<" and the envelope
 * from there on.
 */
public class SoapClient {

	private TransactionConfigBean transactionConfigBean;
	private String certificado;

	/**
	 * certificado is the path of the server's X.509 certificate (PEM or DER) that an https call
	 * trusts. Empty or null keeps Java's default trust.
	 */
	public SoapClient(TransactionConfigBean transactionConfigBean, String certificado) {
		this.transactionConfigBean = transactionConfigBean;
		this.certificado = certificado;
	}

	/**
	 * Returns the reply's body. For an HTTP error status, such as the 500 of a SOAP fault, it
	 * returns the error body; a failed connection throws.
	 */
	public String retrieveData() throws Exception {

		String uri = transactionConfigBean.getUri();
		int inicioEnvelope = uri.indexOf('<');

		URL url = new URL(transactionConfigBean.getProtocol() + "://" + transactionConfigBean.getHost() + ":"
				+ transactionConfigBean.getPort() + uri.substring(0, inicioEnvelope));
		HttpURLConnection conexao = (HttpURLConnection) url.openConnection();
		if (conexao instanceof HttpsURLConnection && certificado != null && !certificado.isEmpty()) {
			((HttpsURLConnection) conexao).setSSLSocketFactory(confiarEm(certificado).getSocketFactory());
		}
		conexao.setRequestMethod("POST");
		conexao.setDoOutput(true);
		conexao.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");

		try (OutputStream saida = conexao.getOutputStream()) {
			saida.write(uri.substring(inicioEnvelope).getBytes(StandardCharsets.UTF_8));
		}

		try (InputStream entrada = conexao.getResponseCode() >= 400 ? conexao.getErrorStream() : conexao.getInputStream()) {
			return new String(entrada.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static SSLContext confiarEm(String certificado) throws Exception {

		KeyStore confiaveis = KeyStore.getInstance(KeyStore.getDefaultType());
		confiaveis.load(null, null);
		try (InputStream arquivo = new FileInputStream(certificado)) {
			confiaveis.setCertificateEntry("servidor",
					CertificateFactory.getInstance("X.509").generateCertificate(arquivo));
		}
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(confiaveis);

		SSLContext contexto = SSLContext.getInstance("TLS");
		contexto.init(null, tmf.getTrustManagers(), null);
		return contexto;
	}

}
