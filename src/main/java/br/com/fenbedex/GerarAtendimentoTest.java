/*
 * Runs one GerarAtendimento call from the command line with sample values, passing "url" as the
 * endpoint and an empty certificate, and prints what came back.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.GerarAtendimentoResponse;

public class GerarAtendimentoTest {

	public GerarAtendimentoTest() {

	}

	public static void main(String[] args) throws Exception {
		
        GerarAtendimento api = new GerarAtendimento();
        GerarAtendimentoResponse response = api.apiExecute(
        		"100000000001", // numeroFenbedex
        		"Request for Information", // referenciaTipoAtendimento
        		"TI Subjects", // referenciaAreaAtendimento
        		"Fraud Suspected", // referenciaSubareaAtendimento
        		"Sistemas", // referenciaCanal
        		"Autorizador", // referenciaSubcanal
        		"Completed", // referenciaSituacao
        		"1-25342", // idAtendimento
        		"url", // endpoint
        		"" // certificado
        ); 
    
		// Request is the URL built in apiInvoke and Response is the raw reply or the exception
		// message; the four lines after these print fields of the returned response.
		System.out.println("Request: " + response.getOutMessage());
		System.out.println("Response: " + response.getInMessage());
		System.out.println("codRet: " + response.getCodRet());
		System.out.println("mensagem: " + response.getMensagem());
		System.out.println("instrucao: " + response.getInstrucao());
		System.out.println("detalhe: " + response.getDetalhe());
	}

}
