/*
 * Runs one statement request through apiExecute with fixed arguments and an empty certificate. It
 * then prints outMessage as the request URL, inMessage as the raw reply or error text, and the
 * status and message fields of the response.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.SolicitarExtratoParticipanteResponse;

public class SolicitarExtratoParticipanteTest {

	public static void main(String[] args) throws Exception {

		SolicitarExtratoParticipante api = new SolicitarExtratoParticipante();
        
		SolicitarExtratoParticipanteResponse response = api.apiExecute("12345678901", "90", "url", "");
        
        System.out.println("Request: " + response.getOutMessage());
        System.out.println("Response: " + response.getInMessage());
        System.out.println("codRet: " + response.getCodRet());
        System.out.println("mensagem: " + response.getMensagem());
        System.out.println("instrucao: " + response.getInstrucao());
        System.out.println("detalhe: " + response.getDetalhe());
	}

}
