/*
 * Calls IdentificarParticipante once with a sample idUsuario, "url" as the endpoint and an empty
 * certificate. It then prints the request URL, the raw reply or exception message, and four
 * response fields.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.IdentificarParticipanteResponse;

public class IdentificarParticipanteTest {

	public IdentificarParticipanteTest() {

	}

	public static void main(String[] args) throws Exception {
		
        IdentificarParticipante api = new IdentificarParticipante();
        IdentificarParticipanteResponse response = api.apiExecute(
        		"10000000002", // idUsuario
        		"url", // endpoint
        		"" // certificado
        );
            
		System.out.println("Request: " + response.getOutMessage());
		System.out.println("Response: " + response.getInMessage());
		System.out.println("codRet: " + response.getCodRet());
		System.out.println("mensagem: " + response.getMensagem());
		System.out.println("instrucao: " + response.getInstrucao());
		System.out.println("detalhe: " + response.getDetalhe());
	}

}
