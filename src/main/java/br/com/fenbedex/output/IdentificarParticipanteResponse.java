/*
 * Response bean for IdentificarParticipante, adding three string fields to the shared ApiResponse
 * fields; each stays null until set.
 */
package br.com.fenbedex.output;

public class IdentificarParticipanteResponse extends ApiResponse {

	/**
	 * participanteIdentificado is kept as text with no conversion to a boolean, so its value is
	 * whatever the caller stored.
	 */
	private String participanteIdentificado;
	private String numeroFenbedex;
	private String referenciaSituacao;

	public String getParticipanteIdentificado() {
		return participanteIdentificado;
	}

	public void setParticipanteIdentificado(String participanteIdentificado) {
		this.participanteIdentificado = participanteIdentificado;
	}

	public String getNumeroFenbedex() {
		return numeroFenbedex;
	}

	public void setNumeroFenbedex(String numeroFenbedex) {
		this.numeroFenbedex = numeroFenbedex;
	}

	public String getReferenciaSituacao() {
		return referenciaSituacao;
	}

	public void setReferenciaSituacao(String referenciaSituacao) {
		this.referenciaSituacao = referenciaSituacao;
	}

}
