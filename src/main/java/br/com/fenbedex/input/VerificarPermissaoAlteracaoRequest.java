/*
 * Request bean whose only parameter beyond the inherited API id and idInterface is numeroFenbedex.
 */
package br.com.fenbedex.input;

/**
 * Request for "VerificarPermissaoAlteracao". numeroFenbedex is null until set.
 */
public class VerificarPermissaoAlteracaoRequest extends ApiRequest {

	private String numeroFenbedex;

	/**
	 * The constructor fixes the API id, so getApiId returns VerificarPermissaoAlteracao.
	 */
	public VerificarPermissaoAlteracaoRequest() {
		super.setApiId("VerificarPermissaoAlteracao");
	}

	public String getNumeroFenbedex() {
		return numeroFenbedex;
	}

	public void setNumeroFenbedex(String numeroFenbedex) {
		this.numeroFenbedex = numeroFenbedex;
	}

}
