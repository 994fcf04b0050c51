package br.com.fenbedex.beans;

/**
 * One e-mail of a participant, with its type.
 */
public class Email {

	private String email;
	private String tipo;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

}
