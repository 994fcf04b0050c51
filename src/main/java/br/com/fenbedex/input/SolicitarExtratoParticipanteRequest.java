/*
 * Request bean for SolicitarExtratoParticipante, carrying numeroFenbedex and quantidadeDias.
 */
package br.com.fenbedex.input;

public class SolicitarExtratoParticipanteRequest extends ApiRequest {

	private String numeroFenbedex;
	/**
	 * quantidadeDias is held as a string; nothing here checks that it is numeric or positive.
	 */
	private String quantidadeDias;

	public SolicitarExtratoParticipanteRequest() {
		super.setApiId("SolicitarExtratoParticipante");
	}

	public String getNumeroFenbedex() {
		return numeroFenbedex;
	}

	public void setNumeroFenbedex(String numeroFenbedex) {
		this.numeroFenbedex = numeroFenbedex;
	}

	public String getQuantidadeDias() {
		return quantidadeDias;
	}

	public void setQuantidadeDias(String quantidadeDias) {
		this.quantidadeDias = quantidadeDias;
	}

}
