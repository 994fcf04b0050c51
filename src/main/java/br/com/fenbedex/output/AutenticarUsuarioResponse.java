package br.com.fenbedex.output;

/**
 * Authentication result. Only the last chave/valor pair of the reply is kept.
 */
public class AutenticarUsuarioResponse extends ApiResponse {

	private String idUsuario;
	private String chave;
	private String valor;

	public String getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

}
