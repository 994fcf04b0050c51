/*
 * Response bean for VerificarPermissaoAlteracao, adding permissaoAlteracao as a string that reads
 * null until set.
 */
package br.com.fenbedex.output;

public class VerificarPermissaoAlteracaoResponse extends ApiResponse {

	private String permissaoAlteracao;

	public String getPermissaoAlteracao() {
		return permissaoAlteracao;
	}

	public void setPermissaoAlteracao(String permissaoAlteracao) {
		this.permissaoAlteracao = permissaoAlteracao;
	}

}
