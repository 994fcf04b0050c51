/*
 * Response bean for SolicitarExtratoParticipante; its one extra field, reciboEntrega, mirrors
 * EnviarEmailParticipanteResponse but is declared separately.
 */
package br.com.fenbedex.output;

public class SolicitarExtratoParticipanteResponse extends ApiResponse {

	private String reciboEntrega;

	public String getReciboEntrega() {
		return reciboEntrega;
	}

	public void setReciboEntrega(String reciboEntrega) {
		this.reciboEntrega = reciboEntrega;
	}

}
