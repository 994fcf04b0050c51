/*
 * Request bean for the GerarAtendimento call. The constructor fixes the inherited API id, and the
 * eight string fields, numeroFenbedex, six referencia values and idAtendimento, are plain
 * properties with no defaults or validation, so each stays null until its setter runs.
 */
package br.com.fenbedex.input;

public class GerarAtendimentoRequest extends ApiRequest {

	/**
	 * numeroFenbedex has no null guard, unlike getApiId in the base class.
	 */
	private String numeroFenbedex;
	/**
	 * The six referencia fields are free strings; nothing ties them to one another or to a set of
	 * allowed values.
	 */
	private String referenciaTipoAtendimento;
	private String referenciaAreaAtendimento;
	private String referenciaSubareaAtendimento;
	private String referenciaCanal;
	private String referenciaSubcanal;
	private String referenciaSituacao;
	private String idAtendimento;

	/**
	 * Only the API id is set here, so a caller must call the setters it needs before the request
	 * is used.
	 */
	public GerarAtendimentoRequest() {
		super.setApiId("GerarAtendimento");
	}

	public String getNumeroFenbedex() {
		return numeroFenbedex;
	}

	public void setNumeroFenbedex(String numeroFenbedex) {
		this.numeroFenbedex = numeroFenbedex;
	}

	public String getReferenciaTipoAtendimento() {
		return referenciaTipoAtendimento;
	}

	public void setReferenciaTipoAtendimento(String referenciaTipoAtendimento) {
		this.referenciaTipoAtendimento = referenciaTipoAtendimento;
	}

	public String getReferenciaAreaAtendimento() {
		return referenciaAreaAtendimento;
	}

	public void setReferenciaAreaAtendimento(String referenciaAreaAtendimento) {
		this.referenciaAreaAtendimento = referenciaAreaAtendimento;
	}

	public String getReferenciaSubareaAtendimento() {
		return referenciaSubareaAtendimento;
	}

	public void setReferenciaSubareaAtendimento(String referenciaSubareaAtendimento) {
		this.referenciaSubareaAtendimento = referenciaSubareaAtendimento;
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

	public String getReferenciaSituacao() {
		return referenciaSituacao;
	}

	public void setReferenciaSituacao(String referenciaSituacao) {
		this.referenciaSituacao = referenciaSituacao;
	}

	public String getIdAtendimento() {
		return idAtendimento;
	}

	public void setIdAtendimento(String idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

}
