/*
 * Request bean for ConsultarSaldoParticipante, carrying numeroFenbedex and retornarProxExpiracao
 * as strings.
 */
package br.com.fenbedex.input;

public class ConsultarSaldoParticipanteRequest extends ApiRequest {

	private String numeroFenbedex;
	private String retornarProxExpiracao;

	/**
	 * Fixes the inherited API id at construction; both fields start null and are not checked.
	 */
	public ConsultarSaldoParticipanteRequest() {
		super.setApiId("ConsultarSaldoParticipante");
	}

	public String getNumeroFenbedex() {
		return numeroFenbedex;
	}

	public void setNumeroFenbedex(String numeroFenbedex) {
		this.numeroFenbedex = numeroFenbedex;
	}

	public String getRetornarProxExpiracao() {
		return retornarProxExpiracao;
	}

	public void setRetornarProxExpiracao(String retornarProxExpiracao) {
		this.retornarProxExpiracao = retornarProxExpiracao;
	}

}
