package br.com.fenbedex.output;

/**
 * Password reset result: the user, its e-mail, the receipt and the system that sent it.
 */
public class RedefinirSenhaUsuarioResponse extends ApiResponse {

	private String idUsuario;
	private String email;
	private String idRecibo;
	private String idSistema;

	public String getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getIdRecibo() {
		return idRecibo;
	}

	public void setIdRecibo(String idRecibo) {
		this.idRecibo = idRecibo;
	}

	public String getIdSistema() {
		return idSistema;
	}

	public void setIdSistema(String idSistema) {
		this.idSistema = idSistema;
	}

}
