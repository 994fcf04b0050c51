/*
 * Calls RedefinirSenhaUsuario once with sample user, reference, channel and subchannel values,
 * "url" as the endpoint and an empty certificate. It prints the URL built in apiInvoke, the raw
 * reply or exception message, and four fields of the returned response.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.RedefinirSenhaUsuarioResponse;

public class RedefinirSenhaUsuarioTest {

	public RedefinirSenhaUsuarioTest() {

	}

	public static void main(String[] args) throws Exception {
		
        RedefinirSenhaUsuario api = new RedefinirSenhaUsuario();
        RedefinirSenhaUsuarioResponse response = api.apiExecute(
        		"10000000001", // idUsuario
        		"PARTICIPANTE", // referenciaUsuario
        		"SENHA_ACESSO", // referenciaCredencial
        		"Sistemas", // referenciaCanal
        		"Autorizador", // referenciaSubcanal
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
