/*
 * Carries the result of a participant lookup: identifiers, name, CPF and quality score as strings,
 * plus an e-mail list that has no setter and is filled in place.
 */
package br.com.fenbedex.output;

import java.util.ArrayList;
import java.util.List;

import br.com.fenbedex.beans.Email;

/**
 * Participant lookup result. The scalar fields are null until set.
 */
public class ConsultarParticipanteResponse extends ApiResponse {

	private String idParticipante;
	private String numeroFenbedex;
	private String numeroTam;
	private String nome;
	private String sobrenome;
	private String cpf;
	/**
	 * Kept as text, not a number: the test reads it back as "87".
	 */
	private String scoreQualidade;
	/**
	 * Never null: the converter appends one Email per ebo:email.
	 */
	private List<Email> emails = new ArrayList<Email>();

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

	public String getNumeroTam() {
		return numeroTam;
	}

	public void setNumeroTam(String numeroTam) {
		this.numeroTam = numeroTam;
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

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getScoreQualidade() {
		return scoreQualidade;
	}

	public void setScoreQualidade(String scoreQualidade) {
		this.scoreQualidade = scoreQualidade;
	}

	/**
	 * Returns the field itself, not a copy, so callers add each Email straight into the response;
	 * the list starts empty, so a reply with no e-mail gives size 0 rather than null.
	 */
	public List<Email> getEmails() {
		return emails;
	}

}
