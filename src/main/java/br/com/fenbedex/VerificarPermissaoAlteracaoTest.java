/*
 * Runs one permission check through apiExecute with a fixed participant number and an empty
 * certificate. It then prints the outgoing URL, the raw reply or error text, and the status and
 * message fields of the response.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.VerificarPermissaoAlteracaoResponse;

public class VerificarPermissaoAlteracaoTest {

	public static void main(String[] args) throws Exception {

		VerificarPermissaoAlteracao api = new VerificarPermissaoAlteracao();
        
		VerificarPermissaoAlteracaoResponse response = api.apiExecute("12345678901", "url", "");
        
        System.out.println("Request: " + response.getOutMessage());
        System.out.println("Response: " + response.getInMessage());
        System.out.println("codRet: " + response.getCodRet());
        System.out.println("mensagem: " + response.getMensagem());
        System.out.println("instrucao: " + response.getInstrucao());
        System.out.println("detalhe: " + response.getDetalhe());
	}

}
