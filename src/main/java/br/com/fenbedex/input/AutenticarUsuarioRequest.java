/*
 * Holds the four values of a user authentication call as plain strings, with the operation name
 * set once when the request is built.
 */
package br.com.fenbedex.input;

/**
 * Request for "AutenticarUsuario". Fields are null until set.
 */
public class AutenticarUsuarioRequest extends ApiRequest {

	private String idUsuario;
	private String senha;
	private String referenciaUsuario;
	private String referenciaCredencial;

	/**
	 * The operation looks up its transaction in transacoes.xml by this apiId, so it must equal a
	 * transaction's name there; a later setApiId still replaces it.
	 */
	public AutenticarUsuarioRequest() {
		super.setApiId("AutenticarUsuario");
	}

	public String getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getReferenciaUsuario() {
		return referenciaUsuario;
	}

	public void setReferenciaUsuario(String referenciaUsuario) {
		this.referenciaUsuario = referenciaUsuario;
	}

	public String getReferenciaCredencial() {
		return referenciaCredencial;
	}

	public void setReferenciaCredencial(String referenciaCredencial) {
		this.referenciaCredencial = referenciaCredencial;
	}

}
