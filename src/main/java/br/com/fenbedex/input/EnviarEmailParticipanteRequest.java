/*
 * Request bean for EnviarEmailParticipante, carrying numeroFenbedex, referenciaTemplate and
 * envioAssincrono as plain strings.
 */
package br.com.fenbedex.input;

public class EnviarEmailParticipanteRequest extends ApiRequest {

	private String numeroFenbedex;
	private String referenciaTemplate;
	private String envioAssincrono;

	/**
	 * The constructor only fixes the inherited API id; envioAssincrono is held as text, so nothing
	 * here converts or checks it as a boolean.
	 */
	public EnviarEmailParticipanteRequest() {
		super.setApiId("EnviarEmailParticipante");
	}

	public String getNumeroFenbedex() {
		return numeroFenbedex;
	}

	public void setNumeroFenbedex(String numeroFenbedex) {
		this.numeroFenbedex = numeroFenbedex;
	}

	public String getReferenciaTemplate() {
		return referenciaTemplate;
	}

	public void setReferenciaTemplate(String referenciaTemplate) {
		this.referenciaTemplate = referenciaTemplate;
	}

	public String getEnvioAssincrono() {
		return envioAssincrono;
	}

	public void setEnvioAssincrono(String envioAssincrono) {
		this.envioAssincrono = envioAssincrono;
	}

}
