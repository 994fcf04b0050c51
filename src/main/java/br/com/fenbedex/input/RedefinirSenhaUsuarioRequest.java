/*
 * Request bean for RedefinirSenhaUsuario. Like IdentificarParticipanteRequest it carries idUsuario
 * instead of numeroFenbedex, plus four referencia strings.
 */
package br.com.fenbedex.input;

public class RedefinirSenhaUsuarioRequest extends ApiRequest {

	private String idUsuario;
	private String referenciaUsuario;
	private String referenciaCredencial;
	/**
	 * referenciaCanal and referenciaSubcanal also appear in GerarAtendimentoRequest, but the two
	 * classes share nothing beyond ApiRequest, so each declares its own copy.
	 */
	private String referenciaCanal;
	private String referenciaSubcanal;

	/**
	 * Only the API id is fixed; all five fields start null and none is checked.
	 */
	public RedefinirSenhaUsuarioRequest() {
		super.setApiId("RedefinirSenhaUsuario");
	}

	public String getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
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

	public String getReferenciaCanal() {
		return referenciaCanal;
	}

	public void setReferenciaCanal(String referenciaCanal) {
		this.referenciaCanal = referenciaCanal;
	}

	public String getReferenciaSubcanal() {
		return referenciaSubcanal;
	}

	public void setReferenciaSubcanal(String referenciaSubcanal) {
		this.referenciaSubcanal = referenciaSubcanal;
	}

}
