package br.com.fenbedex;

import br.com.fenbedex.output.ConsultarParticipanteResponse;

public class ConsultarParticipanteTest {

	/**
	 * The arguments are numeroFenbedex, idioma, suporteCache, tempoMaximo, endpoint and
	 * certificado, in that order. Prints the URL sent, the raw reply and the parsed fields.
	 */
	public static void main(String[] args) throws Exception{
		
		ConsultarParticipante api = new ConsultarParticipante();
		
		ConsultarParticipanteResponse response = api.apiExecute("00000000000", "PTB", "true", "600", "url", "");
		
		System.out.println("Request: "+response.getOutMessage());
		System.out.println("Response: "+response.getInMessage());
		System.out.println("codRet: "+response.getCodRet());
		System.out.println("mensagem: "+response.getMensagem());
		System.out.println("instrucao: "+response.getInstrucao());
		System.out.println("detalhe: "+response.getDetalhe());
		
	}
	
}
