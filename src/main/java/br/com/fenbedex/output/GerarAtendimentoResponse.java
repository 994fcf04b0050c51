package br.com.fenbedex.output;

/**
 * Service ticket created: its id and protocol number, null until set.
 */
public class GerarAtendimentoResponse extends ApiResponse {

	private String idAtendimento;
	private String numeroProtocolo;

	public String getIdAtendimento() {
		return idAtendimento;
	}

	public void setIdAtendimento(String idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	public String getNumeroProtocolo() {
		return numeroProtocolo;
	}

	public void setNumeroProtocolo(String numeroProtocolo) {
		this.numeroProtocolo = numeroProtocolo;
	}

}
