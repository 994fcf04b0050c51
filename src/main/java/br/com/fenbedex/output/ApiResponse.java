/*
 * Base for the response beans, holding the string fields every call shares: codRet and statCom,
 * the mensagem, instrucao and detalhe texts that XMLParser.verificaFault fills on a fault, and
 * outMessage and inMessage. All seven start as empty strings.
 */
package br.com.fenbedex.output;

import java.io.Serializable;

public abstract class ApiResponse implements Serializable {

	private String codRet = "";

	private String statCom = "";

	private String mensagem = "";

	private String instrucao = "";

	private String detalhe = "";

	private String outMessage = "";

	private String inMessage = "";

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public String getInstrucao() {
		return instrucao;
	}

	public void setInstrucao(String instrucao) {
		this.instrucao = instrucao;
	}

	public String getDetalhe() {
		return detalhe;
	}

	public void setDetalhe(String detalhe) {
		this.detalhe = detalhe;
	}

	/**
	 * The getters for codRet, statCom, outMessage and inMessage map null to an empty string; those
	 * for mensagem, instrucao and detalhe return whatever was set, null included.
	 */
	public String getCodRet() {
		return null == codRet ? "" : codRet;
	}

	public void setCodRet(String codRet) {
		this.codRet = codRet;
	}

	public String getStatCom() {
		return null == statCom ? "" : statCom;
	}

	public void setStatCom(String statCom) {
		this.statCom = statCom;
	}

	public String getOutMessage() {
		return null == outMessage ? "" : outMessage;
	}

	public void setOutMessage(String outMessage) {
		this.outMessage = outMessage;
	}

	public String getInMessage() {
		return null == inMessage ? "" : inMessage;
	}

	public void setInMessage(String inMessage) {
		this.inMessage = inMessage;
	}

}
