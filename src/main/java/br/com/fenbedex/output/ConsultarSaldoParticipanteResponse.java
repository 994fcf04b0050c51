/*
 * Response bean for ConsultarSaldoParticipante, adding nine strings to the shared ApiResponse
 * fields. Unlike the base fields they have no defaults, so an unset value reads as null rather
 * than an empty string. saldoPontos, pontosExpiracao and the date fields are stored as given, with
 * no numeric or date parsing here.
 */
package br.com.fenbedex.output;

public class ConsultarSaldoParticipanteResponse extends ApiResponse {

	private String idParticipante;
	private String numeroFenbedex;
	private String nome;
	private String sobrenome;
	private String referenciaSituacao;
	/**
	 * saldoPontos is text, so a caller that needs arithmetic must convert it and handle null or
	 * non-numeric values itself.
	 */
	private String saldoPontos;
	private String dataHoraConsulta;
	/**
	 * dataExpiracao and pontosExpiracao are set independently; nothing keeps them consistent with
	 * each other or with saldoPontos.
	 */
	private String dataExpiracao;
	private String pontosExpiracao;

	public String getIdParticipante() {
		return idParticipante;
	}

	public void setIdParticipante(String idParticipante) {
		this.idParticipante = idParticipante;
	}

	public String getNumeroFenbedex() {
		return numeroFenbedex;
	}

	public void setNumeroFenbedex(String numeroFenbedex) {
		this.numeroFenbedex = numeroFenbedex;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getSobrenome() {
		return sobrenome;
	}

	public void setSobrenome(String sobrenome) {
		this.sobrenome = sobrenome;
	}

	public String getReferenciaSituacao() {
		return referenciaSituacao;
	}

	public void setReferenciaSituacao(String referenciaSituacao) {
		this.referenciaSituacao = referenciaSituacao;
	}

	public String getSaldoPontos() {
		return saldoPontos;
	}

	public void setSaldoPontos(String saldoPontos) {
		this.saldoPontos = saldoPontos;
	}

	public String getDataHoraConsulta() {
		return dataHoraConsulta;
	}

	public void setDataHoraConsulta(String dataHoraConsulta) {
		this.dataHoraConsulta = dataHoraConsulta;
	}

	public String getDataExpiracao() {
		return dataExpiracao;
	}

	public void setDataExpiracao(String dataExpiracao) {
		this.dataExpiracao = dataExpiracao;
	}

	public String getPontosExpiracao() {
		return pontosExpiracao;
	}

	public void setPontosExpiracao(String pontosExpiracao) {
		this.pontosExpiracao = pontosExpiracao;
	}

}
