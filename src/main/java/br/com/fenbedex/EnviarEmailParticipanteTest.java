/*
 * Sends one email request by hand with sample values, then prints the URL sent, the raw reply or
 * error text, and the parsed return fields.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.EnviarEmailParticipanteResponse;

public class EnviarEmailParticipanteTest
{
	public static void main(String[] args)
			throws Exception
	{
		EnviarEmailParticipante api = new EnviarEmailParticipante();
		EnviarEmailParticipanteResponse response = api.apiExecute("12345678909", "ESQUECI_MEU_NUMERO_FENBEDEX", "true", "url", "");
		// Empty when the call failed before the URL was built.
		System.out.println("Request: " + response.getOutMessage());
		System.out.println("Response: " + response.getInMessage());
		System.out.println("codRet: " + response.getCodRet());
		System.out.println("mensagem: " + response.getMensagem());
		System.out.println("instrucao: " + response.getInstrucao());
		System.out.println("detalhe: " + response.getDetalhe());		
	}
}
