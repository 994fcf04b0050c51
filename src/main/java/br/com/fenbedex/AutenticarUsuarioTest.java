/*
 * Runs apiExecute once with fixed sample values, using "url" as the endpoint and an empty
 * certificado. It then prints the URL sent, the raw reply or error message, and the parsed fields.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.AutenticarUsuarioResponse;

public class AutenticarUsuarioTest {

	public static void main(String[] args) throws Exception{
		
		AutenticarUsuario api = new AutenticarUsuario();
		
		AutenticarUsuarioResponse response = api.apiExecute("00011122233", "1234", "url", "");
		
		System.out.println("Request: "+response.getOutMessage());
		System.out.println("Response: "+response.getInMessage());
		System.out.println("codRet: "+response.getCodRet());
		System.out.println("mensagem: "+response.getMensagem());
		System.out.println("instrucao: "+response.getInstrucao());
		System.out.println("detalhe: "+response.getDetalhe());
		
	}
	
}
