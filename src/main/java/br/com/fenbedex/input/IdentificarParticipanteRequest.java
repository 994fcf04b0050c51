/*
 * Request bean for IdentificarParticipante, keyed by idUsuario rather than numeroFenbedex;
 * idUsuario starts null.
 */
package br.com.fenbedex.input;

public class IdentificarParticipanteRequest extends ApiRequest {

	private String idUsuario;

	public IdentificarParticipanteRequest() {
		super.setApiId("IdentificarParticipante");
	}

	public String getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(String idUsuario) {
		this.idUsuario = idUsuario;
	}

}
