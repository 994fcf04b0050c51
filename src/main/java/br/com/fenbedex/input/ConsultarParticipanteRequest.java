/*
 * Request bean for the ConsultarParticipante call: the constructor fixes the inherited API id, and
 * the four remaining call parameters are plain strings that stay null until set.
 */
package br.com.fenbedex.input;

public class ConsultarParticipanteRequest extends ApiRequest {

	private String numeroFenbedex;
	private String idiomaDados;
	private String suporteCache;
	private String tempoMaximo;

	/**
	 * Because the id is set here, getApiId reports ConsultarParticipante unless setApiId is called
	 * later with another value.
	 */
	public ConsultarParticipanteRequest() {
		super.setApiId("ConsultarParticipante");
	}

	public String getNumeroFenbedex() {
		return numeroFenbedex;
	}

	public void setNumeroFenbedex(String numeroFenbedex) {
		this.numeroFenbedex = numeroFenbedex;
	}

	public String getIdiomaDados() {
		return idiomaDados;
	}

	public void setIdiomaDados(String idiomaDados) {
		this.idiomaDados = idiomaDados;
	}

	public String getSuporteCache() {
		return suporteCache;
	}

	public void setSuporteCache(String suporteCache) {
		this.suporteCache = suporteCache;
	}

	public String getTempoMaximo() {
		return tempoMaximo;
	}

	public void setTempoMaximo(String tempoMaximo) {
		this.tempoMaximo = tempoMaximo;
	}

}
